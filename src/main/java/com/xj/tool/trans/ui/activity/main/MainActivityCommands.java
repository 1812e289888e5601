/*
 * Tab-switching and import callbacks a main screen implements.
 */
package com.xj.tool.trans.ui.activity.main;

public interface MainActivityCommands {
    void changeHome();

    void changeFile();

    void changeTool();

    void changeMine();

    void startImport();
}
