package com.xj.tool.trans.webview.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The "android" object of the app's web pages: a page closes its screen with android.finish().
 */
public class JavaScriptInterface {

    private final Activity activity;

    public JavaScriptInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void finish() {
        activity.runOnUiThread(activity::finish);
    }
}
