/*
 * Confirms deletion of one FileItem in a centered dialog built from the dialog_transcriber_exit
 * layout. show(FileItem) stores the item and shows the dialog. Ok then passes that stored item to
 * OnDeleteListener.onDelete and closes, while cancel only closes. The views exist only after
 * onCreate, which runs on the first show, so the title and button-label setters must be called
 * after show, or they throw NullPointerException.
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
import com.xj.tool.trans.data.database.FileItem;

public class DeleteSingleFileDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView cancel;
    private TextView ok;
    private String title;
    private TextView titleTxt;
    private String negativeName;
    private String positiveName;
    private OnDeleteListener listener;
    private OnDeleteListener onDeleteListener;
    /**
     * Set only by show(FileItem) and kept after dismiss; a later plain show() reuses the previous
     * item, or null if none was ever given.
     */
    FileItem fileItem;

    public DeleteSingleFileDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public DeleteSingleFileDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    public DeleteSingleFileDialog(Context context, int theme, OnDeleteListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.onDeleteListener = listener;
    }

    protected DeleteSingleFileDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Writes into the view at once and depends on initView having run.
     */
    public DeleteSingleFileDialog setTitleStr(String title) {
        this.title = title;
        this.titleTxt.setText(title);
        return this;
    }

    /**
     * The positive label goes on ok and the negative label on cancel.
     */
    public DeleteSingleFileDialog setPositiveButton(String name) {
        this.positiveName = name;
        this.ok.setText(name);
        return this;
    }

    public DeleteSingleFileDialog setNegativeButton(String name) {
        this.negativeName = name;
        this.cancel.setText(name);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature request precedes setContentView, as the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setWindowAnimations(R.style.center_dialog_ani);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_transcriber_exit);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps do not close the dialog; the back key still cancels it without calling the
        // listener.
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Stores the item before showing, so ok reports the item given on the most recent call.
     */
    public void show(FileItem fileItem) {
        this.fileItem = fileItem;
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
            // Cancel closes the dialog and leaves fileItem untouched.
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                if (onDeleteListener != null) {
                    // fileItem can be null here if the dialog was opened only through the plain
                    // show().
                    onDeleteListener.onDelete(fileItem);
                }
                dismiss();
                break;
        }
    }

    /**
     * ok calls only this listener; it replaces the one passed to the constructor.
     */
    public void setDeleteListener(OnDeleteListener onDeleteListener) {
        // Null is allowed; ok then only dismisses.
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        public void onDelete(FileItem item);
    }
}
