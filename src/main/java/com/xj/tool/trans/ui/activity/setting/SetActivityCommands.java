package com.xj.tool.trans.ui.activity.setting;

/**
 * Setting-screen actions an activity implements for its click dispatcher.
 */
public interface SetActivityCommands {
     void setback();
     void loginout();
     void cancel_account();
     void accountSafe();
     void aboutUs();
     void cb_show_wifi();
}
