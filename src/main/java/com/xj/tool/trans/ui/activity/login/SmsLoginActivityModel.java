/*
 * Turns click codes from a data-bound layout into calls on a commands object supplied by the host.
 * The layout's clickedManager command passes its Integer to dispatchClick, which finds the
 * matching constant and calls one method of smsLoginActivityCommands. Clicks have no effect until
 * the host calls setSmsLoginActivityCommands. Codes with no case, such as 7, also do nothing.
 */
package com.xj.tool.trans.ui.activity.login;

import android.os.Handler;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;

public class SmsLoginActivityModel extends BaseViewModel {
    /**
     * Receives every dispatched click. Each case checks it for null, so it can be set late or
     * never.
     */
    private SmsLoginActivityCommands smsLoginActivityCommands;
    private Handler safeHandler;
    /**
     * Click codes that the layout passes to clickedManager. Each code maps to exactly one case in
     * dispatchClick.
     */
    public static final int CLOSE_ACTIVITY_LAYOUT = 1;
    public static final int GET_SMS_CODE = 2;
    public static final int LOGIN_BTN_OK = 3;
    public static final int LOGIN_FAST_OK = 4;
    public static final int XIEYI_ONE = 5;
    public static final int XIEYI_TWO = 6;
    public static final int CLEAR_PHONE = 8;
    public static final int CLEAR_CODE = 9;

    public SmsLoginActivityModel() {
        super();
    }

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    public void setSmsLoginActivityCommands(SmsLoginActivityCommands smsLoginActivityCommands) {
        this.smsLoginActivityCommands = smsLoginActivityCommands;
    }

    /**
     * The layout binds to this command. Its Integer is unboxed when passed to dispatchClick, so
     * the binding must supply a non-null code.
     */
    public BindingCommand clickedManager = new BindingCommand<Integer>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            dispatchClick(clickedCommand);
        }
    });

    private void dispatchClick(int clickedCommand) {
        switch (clickedCommand) {
            case CLOSE_ACTIVITY_LAYOUT:
                if(smsLoginActivityCommands != null) smsLoginActivityCommands.closeLoginActivity();
                break;
            case GET_SMS_CODE:
                if(smsLoginActivityCommands != null) smsLoginActivityCommands.getSmsCode();
                break;
            case LOGIN_BTN_OK:
                if(smsLoginActivityCommands != null) smsLoginActivityCommands.okLoginBtn();
                break;
            case LOGIN_FAST_OK:
                if(smsLoginActivityCommands != null) smsLoginActivityCommands.okFastLogin();
                break;
            case XIEYI_ONE:
                if(smsLoginActivityCommands != null) smsLoginActivityCommands.checkRuleOne();
                break;
            case XIEYI_TWO:
                if(smsLoginActivityCommands != null) smsLoginActivityCommands.checkRuleTwo();
                break;
            case CLEAR_PHONE:
                if(smsLoginActivityCommands != null) smsLoginActivityCommands.cleanphone();
                break;
            case CLEAR_CODE:
                if(smsLoginActivityCommands != null) smsLoginActivityCommands.cleancode();
                break;
        }
    }
}
