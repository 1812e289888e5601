package com.xj.tool.trans.ui.util;

import android.app.Dialog;
import android.content.Context;

/**
 * Shows a one-button tip, and dismisses dialogs whose window may already be gone.
 */
public class DialogUtil {

    public static void showTipsDialog(Context context, String content, String btnText) {
        new DefaultTipDialog(context).setContent(content).setStrBtnOk(btnText).show();
    }

    public static void safeDismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window was already detached
            }
        }
    }
}
