/*
 * Shows a centered confirmation dialog using the dialog_transcriber_exit layout: ok calls
 * OnDeleteListener.onDelete and closes, and cancel only closes. The title and button views are
 * looked up in initView, which runs from onCreate on the first show. The label setters write
 * straight into those views, so they must be called after show, or they throw NullPointerException
 * on a null view field.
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

public class DeleteEditTextDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView cancel;
    private TextView ok;
    private String title;
    private TextView titleTxt;
    private String negativeName;
    private String positiveName;
    private OnDeleteListener listener;
    /**
     * The listener ok calls; it is set by the three-argument constructor or by setDeleteListener,
     * and null is allowed.
     */
    private OnDeleteListener onDeleteListener;

    public DeleteEditTextDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public DeleteEditTextDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    public DeleteEditTextDialog(Context context, int theme, OnDeleteListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.onDeleteListener = listener;
    }

    protected DeleteEditTextDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Writes to the view at once, so it also changes a dialog that is already showing.
     */
    public DeleteEditTextDialog setTitleStr(String title) {
        this.title = title;
        this.titleTxt.setText(title);
        return this;
    }

    /**
     * The positive label goes on ok and the negative label goes on cancel.
     */
    public DeleteEditTextDialog setPositiveButton(String name) {
        this.positiveName = name;
        this.ok.setText(name);
        return this;
    }

    public DeleteEditTextDialog setNegativeButton(String name) {
        this.negativeName = name;
        this.cancel.setText(name);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before any content view is set, as the framework
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setWindowAnimations(R.style.center_dialog_ani);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_transcriber_exit);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps do not close the dialog; the back key still cancels it without calling the
        // delete listener.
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
            // Cancel only closes the dialog; no listener is called.
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // ok closes the dialog whether or not a listener is set; the listener runs first.
                // The listener passed to the constructor is called here unless setDeleteListener
                // replaces it.
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete();
                }
                dismiss();
                break;
        }
    }

    /**
     * Passing null removes the callback, so ok then only closes the dialog.
     */
    public void setDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        public void onDelete();
    }
}
