/*
 * Shows a content-sized progress dialog that cannot be cancelled by the user, with a message and a
 * progress area that can be hidden. Its views exist only after onCreate, which the platform runs
 * on the first show. Until then, setContent and setProgressVisible only store their values and
 * apply them to views while the dialog is showing. init and show apply the stored values later.
 */
package com.xj.tool.trans.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.xj.tool.trans.R;

public class XjProgressDialog extends ProgressDialog {

    private String tag = "ProgressDialogB";

    private TextView mTvContent;
    /**
     * Holds the message until the text view exists, after which init copies it onto the view.
     */
    private String mContent;
    private View mLayoutProgress;
    private boolean mProgressVisible = true;

    private ImageView loadlayout;


    public XjProgressDialog(Context context) {
        super(context, R.style.ProgressDialogBStyle);
    }

    public XjProgressDialog setContent(String message) {
        mContent = message;
        // When the dialog is not showing, the message is only stored here and reaches the view
        // through init or a later call.
        if (isShowing() && mTvContent != null) {
            mTvContent.setText(mContent);
        }
        return this;
    }

    public void setProgressVisible(boolean visible) {
        mProgressVisible = visible;
        // The flag is applied right away only while showing, because mLayoutProgress is null
        // before onCreate; show applies the stored flag again each time.
        if (isShowing()) {
            if (mProgressVisible) {
                mLayoutProgress.setVisibility(View.VISIBLE);
            } else {
                mLayoutProgress.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Back presses and taps outside cannot close it, so callers must dismiss it in code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_progress_b);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        mTvContent = findViewById(R.id.tv_content);
        mTvContent.setText(mContent);
        mLayoutProgress = findViewById(R.id.layout_progress);
    }

    @Override
    public void setProgress(int value) {
        super.setProgress(value);
    }

    @Override
    public void show() {
        try {
            // On the first call, super.show triggers onCreate, so mLayoutProgress is set before
            // the visibility below is applied; any exception from showing is caught and ignored.
            super.show();
            if (mProgressVisible) {
                mLayoutProgress.setVisibility(View.VISIBLE);
            } else {
                mLayoutProgress.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
