/*
 * Builds a full-width dialog anchored to the bottom of the screen from the dialog_online_service
 * layout. One button copies a fixed number to the clipboard and closes the dialog, and the other
 * only closes it. The constructor inflates and configures everything, so show, cancel and
 * isShowing work straight away. joinQQ separately opens a chat link in an external app when that
 * app's package is installed, and shows a toast otherwise.
 */
package com.xj.tool.trans.ui.activity.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.xj.tool.trans.R;
import com.xj.tool.trans.tool.CopyUtil;
import com.xj.tool.trans.ui.toast.ToastUtils;

public class CustomDialog implements View.OnClickListener {

    private Dialog mDialog;
    private Context mContext;
    private View content;
    private TextView btn_qq_txt;
    private TextView outCancelButton_txt;
    private int width;


    public CustomDialog(Context Context) {
        mContext = Context;
        width = mContext.getResources().getDisplayMetrics().widthPixels;
        init();
    }

    public void init() {
        content = LayoutInflater.from(mContext).inflate(R.layout.dialog_online_service, null);
        mDialog = new Dialog(mContext, R.style.bottom_dialog);
        mDialog.setContentView(content);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        btn_qq_txt = content.findViewById(R.id.btn_qq);
        outCancelButton_txt = content.findViewById(R.id.outCancelButton);
        btn_qq_txt.setOnClickListener(this);
        outCancelButton_txt.setOnClickListener(this);

        //获得窗体对象
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        //设置窗口宽度为屏幕宽度
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        //将属性设置给窗体
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setWindowAnimations(R.style.bottom_dialog_ani);

    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    public void show() {
        if (mDialog != null) {
           mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_qq:
                // Copies the fixed number and then closes the dialog, so one tap both copies and
                // dismisses.
                CopyUtil.onCopyToClip(mContext, "123456789");
                this.cancel();
                break;
            case R.id.outCancelButton:
                this.cancel();
                break;
        }
    }

    public void joinQQ() {
        //判断是否安装手Q
        if (checkApkExist(mContext, "com.tencent.mobileqq")) {
            // Builds a deep link carrying the same fixed number and opens it with ACTION_VIEW.
            // This runs only after the package check passes; otherwise a toast says the app is
            // missing or its version does not support the link.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789" + "&version=1";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ActivityUtils.startActivity(intent);
        } else {
            ToastUtils.showSingleToast(mContext, "未安装手Q或安装的版本不支持");
        }
    }

    /**
     * 判断指定包名的应用是否已安装
     */
    public boolean checkApkExist(Context context, String packageName) {
        // Null or empty names return false without asking the package manager. Otherwise
        // getApplicationInfo throws NameNotFoundException for an unknown package, which becomes
        // false. The GET_UNINSTALLED_PACKAGES flag also counts apps that were removed but kept
        // their data.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
