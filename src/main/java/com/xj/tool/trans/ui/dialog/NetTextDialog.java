/*
 * Lets a tap on the cancel button reach the caller as well. The listener is kept here for onCancel
 * and is also passed up, so the base dialog uses the same object for its own callbacks.
 */
package com.xj.tool.trans.ui.dialog;

import android.content.Context;
import android.view.View;

import com.xj.tool.trans.R;

/**
 * The two-button confirm dialog whose listener also hears the cancel button.
 */
public class NetTextDialog extends DeleteEditTextDialog {

    private OnDeleteListener listener;

    public NetTextDialog(Context context) {
        super(context);
    }

    public void setDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
        super.setDeleteListener(listener);
    }

    @Override
    public void onClick(View v) {
        // onCancel runs before the base dialog handles the same click.
        if (v.getId() == R.id.cancel && listener != null) {
            listener.onCancel();
        }
        super.onClick(v);
    }

    public interface OnDeleteListener extends DeleteEditTextDialog.OnDeleteListener {
        void onCancel();
    }
}
