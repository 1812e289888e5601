/*
 * Asks for confirmation in a centered dialog built from the dialog_transcriber_exit layout, with a
 * title, a cancel button that just closes, and an ok button that calls OnDeleteListener.onDelete
 * and then closes. Its views are bound in initView during onCreate, which the first show triggers.
 * So setTitleStr, setPositiveButton and setNegativeButton work only after show, because before
 * that their view fields are null.
 */
package com.xj.tool.trans.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xj.tool.trans.R;

public class DeleteFilesDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView cancel;
    private TextView ok;
    private String title;
    private TextView titleTxt;
    private String negativeName;
    private String positiveName;
    private OnDeleteListener listener;
    /**
     * Callback used by ok; null is allowed and leaves ok as a plain close.
     */
    private OnDeleteListener onDeleteListener;

    public DeleteFilesDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public DeleteFilesDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    public DeleteFilesDialog(Context context, int theme, OnDeleteListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.onDeleteListener = listener;
    }

    protected DeleteFilesDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Updates the view directly, so it needs the view lookup done by onCreate first.
     */
    public DeleteFilesDialog setTitleStr(String title) {
        this.title = title;
        this.titleTxt.setText(title);
        return this;
    }

    /**
     * ok carries the positive label and cancel carries the negative label.
     */
    public DeleteFilesDialog setPositiveButton(String name) {
        this.positiveName = name;
        this.ok.setText(name);
        return this;
    }

    public DeleteFilesDialog setNegativeButton(String name) {
        this.negativeName = name;
        this.cancel.setText(name);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requesting the window feature before setContentView is required by the framework.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setWindowAnimations(R.style.center_dialog_ani);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_transcriber_exit);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside taps are blocked from closing the dialog; the back key still cancels it and
        // skips the listener.
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        cancel = findViewById(R.id.cancel);
        ok = findViewById(R.id.ok);
        titleTxt = findViewById(R.id.title);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel dismisses without notifying anyone.
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // The listener runs before dismiss, and ok closes the dialog even without one. The
                // constructor's listener is also stored in the field that setDeleteListener sets.
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete();
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces the current callback; null leaves ok as a plain close.
     */
    public void setDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        public void onDelete();
    }
}
