/*
 * Actions the About model asks its screen to perform, one per click code.
 */
package com.xj.tool.trans.ui.activity.about;

public interface AboutActivityCommands {
    void back();

    void serverProtocol();

    void privateLink();

    void share();
}
