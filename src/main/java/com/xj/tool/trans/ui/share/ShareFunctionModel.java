/*
 * Runs a share of a FileItem's link through one of three channels: WeChat, QQ, or the system text
 * share sheet. The public onShare caches the activity, item, type and URL in fields and then
 * dispatches by type to one private handler. Every handler checks ActivityUtil.isActivityRunning
 * before it touches the activity. The WeChat handler first waits for WeChatShareModel to report
 * that its API is ready.
 */
package com.xj.tool.trans.ui.share;

import android.app.Activity;

import com.xj.tool.trans.R;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.ui.util.ActivityUtil;
import com.xj.tool.trans.ui.view.progressbar.ProgressDialogB;
import com.yl.lib.privacy_replace.PrivacyFile;

/**
 * @className: ShareFunctionModel
 * @packageName: com.xj.tool.trans.ui.share
 * @description: 分享功能具体实现
 */
public class ShareFunctionModel {

    private String tag = "ShareFunctionModel";

    private Activity mActivity;
    private FileItem mCacheItem;
    private String shareUrl;

    private ProgressDialogB mProgressDialog;


    public ShareFunctionModel() {
    }

    private EnShareFunctionModelType enShareType = EnShareFunctionModelType.WECHAT;

    /**
     * The fields are written before dispatching, so they always reflect the most recent call.
     */
    public void onShare(Activity activity, FileItem item, EnShareFunctionModelType type, String sharUrl) {
        mCacheItem = item;
        mActivity = activity;
        enShareType = type;
        shareUrl = sharUrl;
        onShare(activity, item, sharUrl, type);
    }

    /**
     * QQ and SYSTEM are matched explicitly. Every other value, including null, falls through to
     * WeChat.
     */
    private void onShare(Activity activity, FileItem item, String shareUrl, EnShareFunctionModelType type) {
        if (type == EnShareFunctionModelType.QQ) {
            onQQShare(activity, item, shareUrl);
        } else if (type == EnShareFunctionModelType.SYSTEM) {
            onSystemShare(activity, item, shareUrl);
        } else {
            onWeChatShare(activity, item, shareUrl);
        }
    }

    private void onWeChatShare(Activity activity, FileItem item, String shareUrl) {
        // The callback runs at once when the WeChat API already exists, or after request
        // initialises it. The running check guards against the activity having finished in the
        // meantime.
        new WeChatShareModel(iwxapi -> {
            if (ActivityUtil.isActivityRunning(activity)) {
                // Always uses the friend-chat scene (value 0), with the file name as title and a
                // fixed description string.
                WeChatShareModel.share(activity, shareUrl, item.getFileName(), activity.getString(R.string.share_description_1), ShareType.WE_CHAT_FRIEND);
            }
        }).request(activity);
    }


    private void onQQShare(Activity activity, FileItem item, String shareUrl) {
        if (ActivityUtil.isActivityRunning(activity)) {
            PrivacyFile filePath = new PrivacyFile(item.getMp3FilePath());
            new QQShareModel().share(activity, shareUrl, item.getFileName(), activity.getString(R.string.share_description_1));
        }
    }

    private void onSystemShare(Activity activity, FileItem item, String shareUrl) {
        if (ActivityUtil.isActivityRunning(activity)) {
            // The URL is appended directly after the localised description. Example: description
            // "Link: " and URL "u" give "Link: u".
            String msg = activity.getString(R.string.system_share_description) + shareUrl;
            ShareUtil.shareTextAction(activity, item.getFileName(), msg);
        }
    }

    public enum EnShareFunctionModelType {
        WECHAT,
        QQ,
        SYSTEM
    }

}
