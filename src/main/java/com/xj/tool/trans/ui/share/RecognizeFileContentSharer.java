/*
 * Shares a local file through ShareUtil.shareFile, or shows a "file not exist" toast when there is
 * nothing to share.
 */
package com.xj.tool.trans.ui.share;

import android.app.Activity;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.toast.ToastUtils;

import java.io.File;

public class RecognizeFileContentSharer {

    /**
     * 分享文件，文件不存在时提示
     *
     * @param context
     * @param file    分享的文件
     * @param title   分享的标题
     */
    public void onShare(Activity context, File file, String title) {
        // A null file and a path that does not exist both take the toast branch; an existing file
        // goes to ShareUtil.shareFile with the given title whatever its extension.
        if (file != null && file.exists()) {
            if (file.getName().endsWith(".txt")) {
                ShareUtil.shareFile(context, file, title);
            } else {
                ShareUtil.shareFile(context, file, title);
            }
        } else {
            ToastUtils.showToast(context, context.getString(R.string.toast_share_file_not_exist));
        }
    }
}
