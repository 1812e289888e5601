/*
 * Lists the actions the transcription view model forwards to its host: one for each click
 * operation, plus volume level updates.
 */
package com.xj.tool.trans.ui.activity.core.model;

public interface RealTimeTranscriberCommands {
    void onTranscriberClicked();

    void showSizeSetting();

    void save();

    void exit();

    void selectScene();

    void editFileName();

    void takeVip();


    void onVolumeChanged(double val);
}
