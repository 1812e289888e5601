/*
 * Sends a web-link share to QQ through the Tencent SDK. share packs the title, summary and target
 * URL into a Bundle and passes it to Tencent.shareToQQ, with this object as the result listener.
 * The Tencent instance is built from the activity's application context on the first share and
 * then reused by later shares on the same object.
 */
package com.xj.tool.trans.ui.share;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * @className: QQShareModel
 * @packageName: com.xj.tool.trans.ui.share
 * @description: 分享到QQ
 */
public class QQShareModel implements IUiListener {
    private final String TAG = "QQShareModel";
    private Tencent mTencent = null;

    public QQShareModel() {
    }

    @Override
    public void onComplete(Object response) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int code) {

    }

    public void share(Activity activity, String targetUrl, String title, String desc) {
        // The instance is created only once per QQShareModel, so the application context and app
        // id from the first call stay in effect for every later share.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary",  desc);
        params.putString("targetUrl", targetUrl);
        params.putString("cflag", "其它附加功能");
        // Posting to the main looper makes shareToQQ run on the UI thread even when share is
        // called from a worker thread; params and activity are captured by the lambda.
        new Handler(Looper.getMainLooper()).post(() -> {
            mTencent.shareToQQ(activity, params, this);
        });
    }

}
