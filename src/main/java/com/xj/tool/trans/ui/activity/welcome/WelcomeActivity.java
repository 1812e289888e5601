/*
 * Shows PolicyView in initData and then acts only on its four listener callbacks. Declining
 * finishes the activity; agreeing loads the demo audio, starts MainActivity and finishes; the two
 * links open H5Activity with the document's address.
 */
package com.xj.tool.trans.ui.activity.welcome;

import android.os.Message;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.databinding.ActivityWelcomeBinding;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.dialog.PolicyView;
import com.xj.tool.trans.ui.util.LoadDemoAudioModel;
import com.xj.tool.trans.webview.activity.H5Activity;

/**
 * Launch screen: asks for consent until it is given, adds the demo file on first start, then
 * opens the main screen.
 */
public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, BaseViewModel> implements PolicyView.PolicyListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {
        PolicyView.with(this).setPrivacyListener(this).show();
    }

    @Override
    public void onExit() {
        finish();
    }

    @Override
    public void onAgreed() {
        new LoadDemoAudioModel().initDemoAudio(this);
        // Finishing after the start keeps the launch screen off the back stack, so back from the
        // main screen does not return here.
        MainActivity.start(this);
        finish();
    }

    @Override
    public void onUserAgreementClick() {
        // Addresses come from NetworkConfig, and this screen stays open underneath.
        H5Activity.start(this, "用户协议", NetworkConfig.USER_PROTOCOL());
    }

    @Override
    public void onPrivacyPolicyClick() {
        H5Activity.start(this, "隐私政策", NetworkConfig.PRIVACY_POLICY());
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }
}
