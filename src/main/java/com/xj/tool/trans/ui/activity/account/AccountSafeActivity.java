/*
 * Account screen that shows the stored phone number and has a back action that closes it.
 */
package com.xj.tool.trans.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.databinding.ActivityAccountSafeBinding;

public class AccountSafeActivity extends BaseActivity<ActivityAccountSafeBinding, AccountActivityModel> implements AccountActivityCommands {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountSafeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initData() {
        // The commands are set before binding, so clicks from the layout reach back().
        getViewModel().setCommands(this);
        binding().setModel(getViewModel());
        // Reads the phone from UserManage once at setup; a later change isn't shown until the
        // screen is opened again.
        binding().phoneNum.setText(UserManage.ins().getPhone());
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }

    @Override
    public void back() {
        // finish() closes this screen and returns to the one that started it.
        finish();
    }
}
