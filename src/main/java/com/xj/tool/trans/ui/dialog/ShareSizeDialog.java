/*
 * Single-button dialog built from dialog_share_size: a title and an OK button that calls the
 * delete listener and then dismisses. The content view, and so the title and button views, only
 * exist after onCreate, which runs on the first show. setTitleStr and setPositiveButton write
 * straight into those views, so they only work once the dialog has been shown. setNegativeButton
 * just stores a name that nothing reads. The dialog cannot be closed by tapping outside it, only
 * by the button or the back key.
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

public class ShareSizeDialog extends Dialog implements View.OnClickListener {

    private TextView ok, titleTxt;

    private String title;


    private String positiveName;
    private String negativeName;
    /**
     * Set only by the three-argument constructor; clicks read onDeleteListener instead.
     */
    private OnDeleteListener listener;
    private Context mContext;
    /**
     * Listener fired by the OK button; set by the three-argument constructor or replaced by
     * setDeleteListener.
     */
    private OnDeleteListener onDeleteListener;

    public ShareSizeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ShareSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public ShareSizeDialog(Context context, int themeResId, OnDeleteListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.onDeleteListener = listener;

    }

    protected ShareSizeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    /**
     * titleTxt is assigned in initView during onCreate, so calling this before the first show
     * throws a NullPointerException.
     */
    public ShareSizeDialog setTitleStr(String title) {
        this.title = title;
        this.titleTxt.setText(title);
        return this;
    }


    /**
     * Like setTitleStr, this needs the views from onCreate and fails if called before show.
     */
    public ShareSizeDialog setPositiveButton(String name) {
        this.positiveName = name;
        this.ok.setText(name);
        return this;
    }

    /**
     * Only stored; this layout has no negative button wired up.
     */
    public ShareSizeDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, which is why this precedes
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置进出动画
        this.getWindow().setWindowAnimations(R.style.center_dialog_ani);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_size);
        // Transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //点击外边默认是可以消失的 false设置取消掉
        this.setCanceledOnTouchOutside(false);
        // Runs after setContentView so findViewById can locate the layout's views.
        initView();

    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        ok = findViewById(R.id.ok);
        titleTxt = findViewById(R.id.title);

        ok.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener runs before dismiss, so it sees the dialog still showing.
        if (id == R.id.ok) {
            if (this.onDeleteListener != null) {
                onDeleteListener.onDelete();
            }
            this.dismiss();
        }
    }


    public void setDeleteListener(OnDeleteListener closeListener) {
        this.onDeleteListener = closeListener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
