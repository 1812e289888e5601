/*
 * Navigation and progress callbacks that the home view model invokes on its host, chosen by
 * clicked operation codes or by import state.
 */
package com.xj.tool.trans.ui.fragment.home;

public interface HomeFragmentCommands {
    void toRealTimeTranscriber();

    void toImportAudio();

    void toTxtToAudio();

    void toToolFragment();

    void toFileFragment();

    void toHomeOpenVip();

    void toHomeVideoToText();

    void takeVip();

    void toHomeVideoToAudio();

    void startImport();

    void stopShow();
}
