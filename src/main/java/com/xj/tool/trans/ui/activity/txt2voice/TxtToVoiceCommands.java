/*
 * Declares the commands of the text-to-voice screen: text editing, preview, saving, picking
 * speakers, templates and music, and playback progress callbacks.
 */
package com.xj.tool.trans.ui.activity.txt2voice;

public interface TxtToVoiceCommands {
    void clearText();

    void tryToListen();

    void save();

    void showVoiceSetting();

    void renameFile();

    void intentStudy();

    void exit();

    void selectVoiceSpeaker();

    void selectTextTemplate();

    void onTimePlayed(int time);

    void onPlayCompleted();

    void selectVoiceBgm();
}
