/*
 * Navigation actions the user-center view model asks its fragment host to perform, such as login,
 * help, feedback and VIP.
 */
package com.xj.tool.trans.ui.fragment.mine;

public interface MineFragmentCommands {
    void toIntentLogin();

    void toIntentHelp();

    void toIntentFeedBack();

    void toIntentKeFu();

    void toIntentSetting();

    void toIntentVip();

    void toIntentQQgroup();

    void toIntentAbout();

}
