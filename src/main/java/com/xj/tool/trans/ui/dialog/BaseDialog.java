/*
 * Adds two window helpers on top of Dialog: one stretches the window to its parent's width, the
 * other anchors it at the bottom and applies the sheet animation.
 */
package com.xj.tool.trans.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.xj.tool.trans.R;

/**
 * Dialog with the window helpers its subclasses call from onCreate.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected void setFullWidthScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width changes; the other attributes are written back unchanged.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    protected void setBottomDialog() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.bottom_dialog_ani);
    }
}
