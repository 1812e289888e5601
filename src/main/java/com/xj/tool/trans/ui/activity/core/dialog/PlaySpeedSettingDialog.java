package com.xj.tool.trans.ui.activity.core.dialog;

import android.content.Context;

/**
 * The playback-speed sheet of the detail screen; the cut screen's sheet is its copy.
 */
public class PlaySpeedSettingDialog extends CutPlaySpeedSettingDialog {

    public PlaySpeedSettingDialog(Context context) {
        super(context);
    }

    public interface OnPlaySpeedChangedListener extends OnCutPlaySpeedChangedListener {
    }
}
