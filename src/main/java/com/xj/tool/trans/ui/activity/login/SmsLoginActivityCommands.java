/*
 * Actions of the SMS login screen, implemented by SmsLoginActivity and handed to its view model.
 */
package com.xj.tool.trans.ui.activity.login;

/**
 * 登录页交互使用的事件
 */
public interface SmsLoginActivityCommands {
    void closeLoginActivity();
    void getSmsCode();
    void okLoginBtn();
    void okFastLogin();
    void checkRuleOne();
    void checkRuleTwo();
    void cleanphone();
    void cleancode();
}
