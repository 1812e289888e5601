/*
 * Actions that the file list view model forwards from its click command to the hosting screen.
 */
package com.xj.tool.trans.ui.fragment.file;

public interface FileFragmentCommands {
    void toImportAudio();
    void clearSearch();
    void toBatchFiles();
    void sortFiles();
}
