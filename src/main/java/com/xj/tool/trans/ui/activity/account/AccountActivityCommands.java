/*
 * Single action the account model hands to its screen: going back.
 */
package com.xj.tool.trans.ui.activity.account;

public interface AccountActivityCommands {
    void back();
}
