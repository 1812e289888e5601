/*
 * Settings screen that binds SetingActivityModel and carries out the actions it dispatches.
 * initData registers this activity and its handler with the model and shows the logout and
 * account-cancel rows only for a logged-in user. Most actions open another activity or finish this
 * one. Logout first asks for confirmation in a TipDialog, then sends an ExitLoginReq. On
 * completion it broadcasts a refresh message and clears the local user.
 */
package com.xj.tool.trans.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.databinding.ActivitySetBinding;
import com.xj.tool.trans.network.req.exitlogin.ExitLoginReq;
import com.xj.tool.trans.network.req.smslogin.DefaultResultBean;
import com.xj.tool.trans.tool.BroadcastMessageMgr;
import com.xj.tool.trans.ui.activity.about.AboutActivity;
import com.xj.tool.trans.ui.activity.account.AccountSafeActivity;
import com.xj.tool.trans.ui.activity.cancelaccount.CancelAccountActivity;
import com.xj.tool.trans.ui.dialog.TipDialog;

public class SettingActivity extends BaseActivity<ActivitySetBinding, SetingActivityModel> implements SetActivityCommands, ExitLoginReq.ExitLoginReqCallback {
    private TipDialog tipDialog;
    private ExitLoginReq exitLoginReq;

    /**
     * Starts the screen from any Context; with no extra intent data, the screen relies only on the
     * stored login state.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initData() {
        getViewModel().setSetActivityCommands(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
        // Visibility is decided once here, so a login change made while the screen is open is not
        // reflected until it is recreated.
        if (ProfileApp.getInstance().isLogin()) {
            binding().exitLayout.setVisibility(View.VISIBLE);
            binding().zxLayout.setVisibility(View.VISIBLE);
        } else {
            binding().exitLayout.setVisibility(View.GONE);
            binding().zxLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void accountSafe() {
        AccountSafeActivity.start(this);
    }

    @Override
    public void aboutUs() {
        AboutActivity.start(this);
    }

    @Override
    public void loginout() {
        // The dialog and its listeners are built on first use and reused afterwards, so repeated
        // taps show the same dialog.
        if (tipDialog == null) {
            tipDialog = new TipDialog(SettingActivity.this);
            tipDialog.setPromptTitle("是否确定退出？");
            tipDialog.setButton1(new TipDialog.DialogButtonOnClickListener() {

                @Override
                public void onClick(View button, TipDialog dialog) {
                    tipDialog.dismiss();
                    // The request object is also created lazily and then reused, with this
                    // activity as its callback.
                    if (exitLoginReq == null) {
                        exitLoginReq = new ExitLoginReq();
                    }
                    exitLoginReq.postRequest(SettingActivity.this);

                }
            });
            tipDialog.setButton2(new TipDialog.DialogButtonOnClickListener() {

                @Override
                public void onClick(View button, TipDialog dialog) {
                    tipDialog.dismiss();
                }
            });

        }
        tipDialog.show();
    }

    @Override
    public void cb_show_wifi() {
    }

    @Override
    public void setback() {
        finish();
    }


    @Override
    public void cancel_account() {
        CancelAccountActivity.start(this);
    }

    /**
     * Runs when the exit request completes. The broadcast goes out before local logout, asking the
     * mine fragment to refresh its user info.
     */
    @Override
    public void onSmsCodeReqComplete(DefaultResultBean bean) {
        BroadcastMessageMgr.getMgr(this).sendAppMessage("UPDATE_MINE_FRAGMENT_USER_MSG");
        UserManage.ins().logout(SettingActivity.this);
    }

    @Override
    public void onSmsCodeReqFail(String msg) {

    }

    @Override
    public void safeHandleMessage(Message msg) {

    }

}
