/*
 * Confirm-style notice dialog from dialog_transcriber_notice, with the same structure as the exit
 * dialog. Title and button labels passed to the setters are held in fields and copied into the
 * views by initView during onCreate, which runs on the first show. Setting them after that has no
 * visible effect. OK calls the close listener and then dismisses, Cancel just dismisses, and
 * outside taps are disabled so only the buttons or the back key close it.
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

public class TranscriberNoticeDialog extends Dialog implements View.OnClickListener {

    private TextView cancel, ok, titleTxt;

    private String title;


    private String positiveName;
    private String negativeName;
    /**
     * Only the three-argument constructor sets this; onClick never reads it.
     */
    private OnCloseListener listener;
    private Context mContext;
    /**
     * Read by the OK click; the three-argument constructor sets it and setCloseListener overwrites
     * it.
     */
    private OnCloseListener closeListener;

    public TranscriberNoticeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public TranscriberNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public TranscriberNoticeDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.closeListener = listener;

    }

    protected TranscriberNoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    /**
     * Takes effect only when set before the first show, because only initView reads it.
     */
    public TranscriberNoticeDialog setTitleStr(String title) {
        this.title = title;
        return this;
    }


    public TranscriberNoticeDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public TranscriberNoticeDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be requested before content is added, hence before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置进出动画
        this.getWindow().setWindowAnimations(R.style.center_dialog_ani);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_transcriber_notice);
        // Clearing the window background lets the layout draw its own rounded or custom frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //点击外边默认是可以消失的 false设置取消掉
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
        // Null values leave the layout's default title and labels in place.
        if (title != null) {
            titleTxt.setText(title);
        }
        if (positiveName != null) {
            ok.setText(positiveName);
        }
        if (negativeName != null) {
            cancel.setText(negativeName);
        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismissing here skips the listener, so the caller only hears about OK.
        if (id == R.id.cancel) {
            this.dismiss();

        } else if (id == R.id.ok) {
            // The callback fires first and the dialog is dismissed afterwards.
            if (this.closeListener != null) {
                closeListener.onClick();
            }
            this.dismiss();

        }
    }


    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface OnCloseListener {
        void onClick();
    }
}
