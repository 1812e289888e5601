/*
 * Two-button confirm dialog built from dialog_transcriber_exit. The chainable setters only store
 * the title and button labels; initView copies any non-null ones into the views during onCreate.
 * Since onCreate runs once, on the first show, the setters must be called before show, and later
 * calls leave the views unchanged. OK calls the close listener and then dismisses, Cancel only
 * dismisses, and tapping outside the dialog does not close it.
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

public class TranscriberExitDialog extends Dialog implements View.OnClickListener {

    private TextView cancel, ok, titleTxt;

    private String title;


    private String positiveName;
    private String negativeName;
    /**
     * Set only by the three-argument constructor; clicks read closeListener instead.
     */
    private OnCloseListener listener;
    private Context mContext;
    /**
     * Listener fired by OK; set by the three-argument constructor or replaced by setCloseListener.
     */
    private OnCloseListener closeListener;

    public TranscriberExitDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public TranscriberExitDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public TranscriberExitDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.closeListener = listener;

    }

    protected TranscriberExitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    /**
     * Only stored here; applied by initView, so it takes effect only if called before the first
     * show.
     */
    public TranscriberExitDialog setTitleStr(String title) {
        this.title = title;
        return this;
    }


    public TranscriberExitDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public TranscriberExitDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requesting the feature must come before setContentView, or the platform rejects it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置进出动画
        this.getWindow().setWindowAnimations(R.style.center_dialog_ani);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_transcriber_exit);
        // Transparent window background leaves only the layout's own shape visible.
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
        // A null label keeps whatever text the layout defines for that view.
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
        // Cancel closes without calling the listener, so only OK counts as confirmation.
        if (id == R.id.cancel) {
            this.dismiss();

        } else if (id == R.id.ok) {
            // The listener runs before dismiss, while the dialog is still showing.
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
