/*
 * Shows the account-cancellation agreement page in a WebView and sends the cancellation request
 * once the user has ticked the consent box. initData links the view model, which turns bound
 * clicks into the three command methods, and then configures and loads the WebView. Consent is the
 * consent view's selected flag: check_choice flips it, and cancel_account reads it before posting
 * a lazily created request. On success the screen broadcasts a user-data refresh and logs out.
 */
package com.xj.tool.trans.ui.activity.cancelaccount;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.Utils;
import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.databinding.ActivityCancelH5Binding;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.exitlogin.CancelLoginReq;
import com.xj.tool.trans.network.req.smslogin.DefaultResultBean;
import com.xj.tool.trans.tool.BroadcastMessageMgr;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.webview.js.JavaScriptInterface;

public class CancelAccountActivity extends BaseActivity<ActivityCancelH5Binding, CancelAccountActivityModel>
        implements CancelAccountActivityCommands, CancelLoginReq.CancelLoginReqCallback {
    //加载注销协议的WEB页面
    //注销申请页

    private CancelLoginReq cancelLoginReq;
    public static void start(Context context) {
        Intent intent = new Intent(context, CancelAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_h5;
    }

    @Override
    public void initData() {
        // Commands must be set before the model is bound, because the model drops any click that
        // arrives while no commands are set.
        getViewModel().setCommands(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
        binding().yyCheck.setOnClickListener(this);

        binding().webview.clearCache(true);
        String userAgentString = binding().webview.getSettings().getUserAgentString();

        // Appends a fixed marker to the default user agent instead of replacing it, so the page
        // still receives the normal browser string.
        binding().webview.getSettings().setUserAgentString(userAgentString + ";app/renyu");
        //add JavaScript。
        binding().webview.getSettings().setJavaScriptEnabled(true);
        //加入js和android绑定交互接口。
        binding().webview.addJavascriptInterface(new JavaScriptInterface(this), "android");
        binding().webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding().webview.setPadding(0, 0, 0, 0);
        binding().webview.getSettings().setSupportZoom(true);
        binding().webview.getSettings().setBuiltInZoomControls(true);
        binding().webview.getSettings().setUseWideViewPort(true);
        binding().webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding().webview.requestFocus(View.FOCUS_DOWN);
        binding().webview.setBackgroundColor(Utils.getApp().getColor(R.color.transparent));
        final String pageUrl = NetworkConfig.CANCEL_ACCOUNT();
        // The host of the agreement URL decides which links stay inside the WebView; if the URL
        // has no host, getHost returns null and every link is sent out to other apps.
        final String pageHost = Uri.parse(pageUrl).getHost();
        binding().webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never loads the URL by itself. An http
                // or https link whose host matches pageHost, ignoring case, is loaded here. Any
                // other link, such as a mailto link or a page on another host, goes to the system
                // as ACTION_VIEW and is dropped silently if no app can handle it.
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                boolean isWeb = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
                if (isWeb && pageHost != null && pageHost.equalsIgnoreCase(uri.getHost())) {
                    binding().webview.loadUrl(url);
                    return true;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    // no application can open this link
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        binding().webview.loadUrl(pageUrl);

    }

    @Override
    public void safeHandleMessage(Message msg) {

    }

    @Override
    public void account_back() {
        finish();
    }

    @Override
    public void cancel_account() {
        // Consent lives in the view's selected flag rather than a checked property; while it is
        // unset, a toast asks the user to tick the box below and nothing is sent.
        if (!binding().yyCheck.isSelected()) {
            ToastUtils.showToast(this, "请到下方勾选以同意上述内容");
            return;
        }
        if (cancelLoginReq == null) {
            cancelLoginReq = new CancelLoginReq();
        }
        // The request object is created on the first confirmed tap and reused afterwards; its
        // result comes back through onCancelReqComplete or onCancelReqFail.
        cancelLoginReq.postRequest(this);
    }

    @Override
    public void check_choice() {
        // Flips the selected flag that cancel_account reads as consent.
        binding().yyCheck.setSelected(!binding().yyCheck.isSelected());
    }

    @Override
    public void onCancelReqComplete(DefaultResultBean bean) {
        ToastUtils.showToast(this, "注销申请已提交成功，请您耐心等待处理");
        // Tells other screens to refresh the shown user data, then logs out through UserManage;
        // the screen itself stays open.
        BroadcastMessageMgr.getMgr(this).sendAppMessage("UPDATE_MINE_FRAGMENT_USER_MSG");
        UserManage.ins().logout(this);
    }

    @Override
    public void onCancelReqFail(String errorMsg) {
        ToastUtils.showToast(this, "注销失败");
    }
}
