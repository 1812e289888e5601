/*
 * Callback that lets a view model close its screen.
 */
package com.xj.tool.trans.ui.activity.voicetool;

public interface AudioCommands {
    void exit();
}
