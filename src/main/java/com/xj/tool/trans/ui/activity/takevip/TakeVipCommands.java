/*
 * Actions the TakeVipModel click command calls for the back and buy buttons.
 */
package com.xj.tool.trans.ui.activity.takevip;

public interface TakeVipCommands {
    void backBtn();
    void mustBuy();
}
