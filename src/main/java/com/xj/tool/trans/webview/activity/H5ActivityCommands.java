/*
 * Single action the view model calls on its host activity.
 */
package com.xj.tool.trans.webview.activity;

public interface H5ActivityCommands {
    void toggleBack();
}
