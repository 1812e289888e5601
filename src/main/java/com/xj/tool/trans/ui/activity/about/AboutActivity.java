/*
 * About screen: binds its model, shows the version name and carries out the model's click
 * commands. These close the screen, open the user agreement or the privacy policy in H5Activity,
 * or share the app.
 */
package com.xj.tool.trans.ui.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.xj.tool.trans.BuildConfig;
import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.databinding.ActivityAboutBinding;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.webview.activity.H5Activity;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutActivityModel> implements AboutActivityCommands {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        // The commands are set before the binding gets the model, so clicks from the layout always
        // find them.
        getViewModel().setCommands(this);
        binding().setModel(getViewModel());
        binding().tvAppVersion.setText("V" + BuildConfig.VERSION_NAME);
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void serverProtocol() {
        // The titles are the page headings that H5Activity shows; the URLs are fetched from
        // NetworkConfig on each call.
        H5Activity.start(this, "用户协议", NetworkConfig.USER_PROTOCOL());
    }

    @Override
    public void privateLink() {
        H5Activity.start(this, "隐私政策", NetworkConfig.PRIVACY_POLICY());
    }

    /**
     * Shares the app's store link through the system share sheet.
     */
    @Override
    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " market://details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }
}
