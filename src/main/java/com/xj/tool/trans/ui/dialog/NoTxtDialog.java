package com.xj.tool.trans.ui.dialog;

import android.content.Context;

/**
 * One-button notice that no text was recognised.
 */
public class NoTxtDialog extends ShareSizeDialog {

    public NoTxtDialog(Context context) {
        super(context);
    }
}
