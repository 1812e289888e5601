/*
 * Callbacks the tool screen's view model calls, one for each tool action, plus startImport and
 * stopShow, which onActivityResult calls around an import.
 */
package com.xj.tool.trans.ui.fragment.tool;

public interface ToolFragmentCommands {

    void videoToText();

    void videoToSpeech();

    void formatConversion();

    void audioMerging();

    void audioCropping();

    void audioSegmentation();

    void textToSpeech();

    void audioToText();

    void openVip();

    void manyLanguageTrans();

    void stopShow();

    void startImport();

    void audioImport();

}
