/*
 * Single-button tip dialog with an optional title, content and button text, set through chained
 * setters before show. onCreate inflates dialog_default_tip and binds the views. show() applies
 * the stored strings after super.show(), because the views exist only once onCreate has run. Every
 * dismissal, whether by the button, a touch outside or a cancel, goes through dismiss() and
 * reports the id given to setCallback.
 */
package com.xj.tool.trans.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.xj.tool.trans.R;

/**
 * 提示弹框
 */
public class DefaultTipDialog extends Dialog implements View.OnClickListener {
    //提示内容
    private String mContent;
    /**
     * Empty by default, so the title view is hidden unless a title is set.
     */
    private String mTitle = "";
    private String mStrBtnOk;
    /**
     * Caller-chosen id sent back to the callback; it stays 0 if setCallback is never called.
     */
    private int mEnDefaultTipDialog = 0;

    private DefaultTipDialogCallback mCallback;

    TextView mTvContent;
    TextView mTvTitle;
    TextView mBtnOk;

    public DefaultTipDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    public DefaultTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DefaultTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public DefaultTipDialog setCallback(int enDefaultTipDialog, DefaultTipDialogCallback callback) {
        this.mEnDefaultTipDialog = enDefaultTipDialog;
        mCallback = callback;
        return this;
    }

    public DefaultTipDialog setContent(String content) {
        this.mContent = content;
        return this;
    }

    public DefaultTipDialog setStrBtnOk(String strBtnOk) {
        this.mStrBtnOk = strBtnOk;
        return this;
    }

    /**
     * This takes a String and returns the dialog, so it is an overload of
     * Dialog.setTitle(CharSequence), not an override. Calling the CharSequence version sets the
     * window title, not mTitle.
     */
    public DefaultTipDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_default_tip);
        initData();
        initView();
        // These fields stay null until onCreate has run, and show() depends on them after calling
        // super.show().
        mTvContent = findViewById(R.id.tv_content);
        mBtnOk = findViewById(R.id.btn_right);
        mTvTitle = findViewById(R.id.tv_title);
        mBtnOk.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();

        if (TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        }

        // Empty content or button text leaves the text defined in the layout.
        if (!TextUtils.isEmpty(mContent)) {
            mTvContent.setText("" + mContent);
        }

        if (!TextUtils.isEmpty(mStrBtnOk)) {
            mBtnOk.setText("" + mStrBtnOk);
        }
    }

    /**
     * The callback runs on every dismissal, not only on a button press, so it cannot tell the user
     * confirmed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mCallback != null) {
            mCallback.onDefaultTipDialogOk(mEnDefaultTipDialog);
        }
    }

    private void initData() {

    }

    private void initView() {

    }

    /**
     * The button only dismisses; the callback is triggered from dismiss().
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }


    public interface DefaultTipDialogCallback {
        void onDefaultTipDialogOk(int enDefaultTipDialog);
    }
}
