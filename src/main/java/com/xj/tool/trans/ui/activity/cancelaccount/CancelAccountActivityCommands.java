/*
 * Declares the three actions the view model forwards from bound clicks to the activity.
 */
package com.xj.tool.trans.ui.activity.cancelaccount;

public interface CancelAccountActivityCommands {
    void account_back();

    void cancel_account();
    void check_choice();
}
