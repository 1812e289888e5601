/*
 * Callback that lets a file list clear its search.
 */
package com.xj.tool.trans.ui.activity.voicetool;

public interface FileListCommands {
    void clearSearch();
}
