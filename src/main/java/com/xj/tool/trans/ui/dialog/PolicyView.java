/*
 * Decides on launch whether the terms dialog is needed. with(activity) builds an instance holding
 * a fresh SpUtil and the activity's fragment manager, setPrivacyListener attaches the callbacks,
 * and show() reads the stored agreed flag. If the user has not agreed, it shows a PolicyDialog
 * wired to the same listener; otherwise it calls onAgreed at once, so onAgreed is reached either
 * immediately or after the user accepts.
 */
package com.xj.tool.trans.ui.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 *  是否第一次进入这个应用
 */
public class PolicyView {


    private SpUtil spUtil;
    private FragmentManager fm;
    private PolicyListener policyListener;

    /**
     * Private so instances come only from with(), which fills in both the preferences and the
     * fragment manager that show() needs.
     */
    private PolicyView() {
    }

    public void setSpUtil(SpUtil spUtil) {
        this.spUtil = spUtil;
    }

    private void setFm(FragmentManager fm) {
        this.fm = fm;
    }

    public static PolicyView with(FragmentActivity activity) {
        SpUtil spUtil = SpUtil.get(activity);
        PolicyView policyView = new PolicyView();
        policyView.setSpUtil(spUtil);
        policyView.setFm(activity.getSupportFragmentManager());
        return policyView;
    }

    public PolicyView setPrivacyListener(PolicyListener policyListener) {
        this.policyListener = policyListener;
        return this;
    }

    public void show() {

        if (!spUtil.isAgreed()) {
            //用户没有点击同意权限按钮
            PolicyDialog policyDialog = new PolicyDialog();
            policyDialog.setPolicyListener(policyListener);
            // The tag includes the current time, so each call adds a new dialog rather than
            // reusing an existing one.
            policyDialog.show(fm, System.currentTimeMillis() + "_policy");
        } else {
            //用户点击了同意权限按钮

            //执行真正业务
            if (policyListener != null) {
                policyListener.onAgreed();
            }
        }
    }

    /**
     *  协议相关接口
     */
    public interface PolicyListener {

        /**
         * Called after the user confirms disagreement with a second tap.
         */
        void onExit();

        /**
         * Called right away when agreement is already stored, or after the user taps agree.
         */
        void onAgreed();

        void onUserAgreementClick();

        void onPrivacyPolicyClick();
    }
}
