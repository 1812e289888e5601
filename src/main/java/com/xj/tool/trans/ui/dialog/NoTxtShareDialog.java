package com.xj.tool.trans.ui.dialog;

import android.content.Context;

/**
 * Tells that an export needs the text first; ok hands the item back to transcribe it.
 */
public class NoTxtShareDialog extends DeleteSingleFileDialog {

    public NoTxtShareDialog(Context context) {
        super(context);
    }
}
