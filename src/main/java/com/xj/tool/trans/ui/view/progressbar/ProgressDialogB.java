package com.xj.tool.trans.ui.view.progressbar;

import android.content.Context;

import com.xj.tool.trans.ui.dialog.XjProgressDialog;

/**
 * The progress dialog of the login flow, which passes its text as a string resource.
 */
public class ProgressDialogB extends XjProgressDialog {

    public ProgressDialogB(Context context) {
        super(context);
    }

    public ProgressDialogB setContent(int strId) {
        setContent(getContext().getString(strId));
        return this;
    }
}
