package com.xj.tool.trans.ui.activity.importfile;

/**
 * Actions ImportFileModel forwards to the import screen.
 */
public interface ImportAudioCommands {
    void toFileSystem();

    void exit();

    void clearSearch();

    void startImport();
}
