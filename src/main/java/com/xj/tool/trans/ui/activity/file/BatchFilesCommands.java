/*
 * Actions the batch file screen's view model hands to its activity.
 */
package com.xj.tool.trans.ui.activity.file;

public interface BatchFilesCommands {
    void exit();
    void toggleAll() ;
    void deleteFiles();
}
