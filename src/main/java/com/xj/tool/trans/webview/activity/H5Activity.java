/*
 * Shows a titled web page: start() packs the title and URL into the launch intent, and initData
 * reads them back, configures the WebView and loads the URL. The activity registers itself with
 * H5ActivityModel as its commands target, so a back action routed through the model's clickManager
 * reaches toggleBack, which walks back through page history before closing the screen.
 */
package com.xj.tool.trans.webview.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.databinding.ActivityWebBinding;
import com.xj.tool.trans.webview.js.JavaScriptInterface;

public class H5Activity extends BaseActivity<ActivityWebBinding, H5ActivityModel> implements H5ActivityCommands {

    private String web_url = "";

    static final String TITLE = "title";
    static final String URL = "url";

    /**
     * Title and URL travel under the TITLE and URL extra keys that initData reads back, and the
     * given context starts the activity directly.
     */
    public static void start(Context context, String titleName, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(TITLE, titleName);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        // Commands and handler are handed to the model before it is bound to the layout, so a
        // click dispatched through clickManager already finds this activity as its target.
        getViewModel().setCommands(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
        web_url = getIntent().getStringExtra(URL);
        String title = getIntent().getStringExtra(TITLE);
        binding().h5TitleSub.setText(title);
        WebSettings settings1 = binding().webview.getSettings();
        // Safe Browsing settings exist only from API 26 and mixed-content mode only from API 21,
        // hence the version guards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings1.setSafeBrowsingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks HTTP subresources on an HTTPS page.
            binding().webview.getSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings1.setJavaScriptEnabled(true);
        // Every request goes to the network instead of the HTTP cache.
        binding().webview.getSettings()
                .setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach the bridge object as window.android.
        binding().webview.addJavascriptInterface(new JavaScriptInterface(this), "android");
        settings1.setDomStorageEnabled(true);
        binding().webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with invalid certificates are not loaded
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        binding().webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

        });
        binding().webview.loadUrl(web_url);
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }

    @Override
    public void toggleBack() {
        // Example: after two link taps, two back actions step through history and the third closes
        // the activity.
        if (binding().webview != null && binding().webview.canGoBack()) {
            binding().webview.goBack();
        } else {
            finish();
        }
    }
}
