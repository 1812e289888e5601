/*
 * The caller sets the text mode, the button layout and the callback through chained setters, and
 * these are stored in fields. onCreate only finds the views and wires both buttons, and show()
 * copies the fields onto the views each time it runs. A click dismisses first and then reports ok
 * or cancel.
 */
package com.xj.tool.trans.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xj.tool.trans.R;

/**
 * Explains why a permission is asked before the system prompt or the settings page. "1" shows the
 * microphone reason with the storage one, "2" only the storage one. The setters may be chained and
 * are applied on every show, so one dialog can be reused with other text and callback.
 */
public class PermissionDescribeDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Defaults to "2", so the microphone line stays hidden unless "1" is set.
     */
    private String isVisible = "2";
    private boolean singleBtn;
    private String rightBtnText;
    private PermissionDescribeDialogCallback callback;

    private View micText;
    private TextView leftBtn;
    private TextView rightBtn;

    public PermissionDescribeDialog(Context context) {
        super(context, R.style.dialog);
    }

    public PermissionDescribeDialog setIsVisible(String isVisible) {
        this.isVisible = isVisible;
        return this;
    }

    public PermissionDescribeDialog setSingleBtn(boolean singleBtn) {
        this.singleBtn = singleBtn;
        return this;
    }

    public PermissionDescribeDialog setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    public PermissionDescribeDialog setCallback(PermissionDescribeDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_describe);
        setCanceledOnTouchOutside(false);
        micText = findViewById(R.id.tv_mic);
        leftBtn = findViewById(R.id.btn_left);
        rightBtn = findViewById(R.id.btn_right);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show() has to come first because the views are found in onCreate, which the first
        // show triggers; before that call they are null.
        super.show();
        micText.setVisibility("1".equals(isVisible) ? View.VISIBLE : View.GONE);
        leftBtn.setVisibility(singleBtn ? View.GONE : View.VISIBLE);
        // Null keeps the layout's own label. A text once set stays for later shows until it is
        // replaced.
        if (rightBtnText != null) {
            rightBtn.setText(rightBtnText);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any callback runs, and it is dismissed even when no
        // callback is set.
        dismiss();
        if (callback == null) {
            return;
        }
        if (v.getId() == R.id.btn_right) {
            callback.onPermissionDescribeDialogOk();
        } else {
            callback.onPermissionDescribeDialogCancel();
        }
    }

    public interface PermissionDescribeDialogCallback {
        void onPermissionDescribeDialogOk();

        void onPermissionDescribeDialogCancel();
    }
}
