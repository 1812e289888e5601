/*
 * Actions the detail-screen view model forwards to its view: button presses dispatched by
 * clickManager, plus playback progress in milliseconds and completion reported by the player.
 */
package com.xj.tool.trans.ui.activity;

public interface FileItemDetailCommands {
    void exit();

    void tenSecondsFast();

    void onTimePlayed(int milSeconds);

    void onTimeSeek(int milSeconds);

    void toggle();

    void onPlayCompleted();

    void tenSecondsBack();

    void translate();

    void cutAudio();

    void share();

    void closeTranslate();

    void copy();

    void selectPlaySpeed();

    void changeAudioSetting();

    void audioTranscriber();

    void rename();

    void takeVip();
}
