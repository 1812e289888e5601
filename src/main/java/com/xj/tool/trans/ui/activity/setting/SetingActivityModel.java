/*
 * Routes setting-screen clicks to an activity. The layout sends an integer code through
 * clickedManager, and dispatchClick maps each of the six codes to one SetActivityCommands method.
 * The activity must register itself with setSetActivityCommands before clicks take effect.
 */
package com.xj.tool.trans.ui.activity.setting;

import android.os.Handler;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;

public class SetingActivityModel extends BaseViewModel {
    /**
     * Click codes passed from the layout; each matches exactly one case in dispatchClick.
     */
    public static final int SET_BACK = 1;
    public static final int ACCOUNT_SAFE = 2;
    public static final int ABOUT_US = 3;
    public static final int SHOW_WIFI= 4;
    public static final int LOGIN_OUT= 5;
    public static final int CANCEL_ACCOUNT =6;
    private SetActivityCommands setActivityCommands;
    /**
     * Stored for the screen but not read anywhere in this class.
     */
    private Handler safeHandler;
    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    public void setSetActivityCommands(SetActivityCommands setActivityCommands) {
        this.setActivityCommands = setActivityCommands;
    }
    /**
     * Bound in the layout; the Integer argument is unboxed when passed to dispatchClick, so it
     * must not be null.
     */
    public BindingCommand clickedManager = new BindingCommand(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            dispatchClick(clickedCommand);
        }
    });

    /**
     * Unknown codes fall to the default case and do nothing, and every code is ignored while no
     * commands object is registered.
     */
    private void dispatchClick(int clickedCommand) {
        switch (clickedCommand) {
            case SET_BACK:
                if(setActivityCommands!=null){
                    setActivityCommands.setback();
                }
                break;
            case ACCOUNT_SAFE:
                if(setActivityCommands!=null){
                    setActivityCommands.accountSafe();
                }
                break;
            case ABOUT_US:
                if(setActivityCommands!=null){
                    setActivityCommands.aboutUs();
                }
                break;
            case SHOW_WIFI:
                if(setActivityCommands!=null){
                    setActivityCommands.cb_show_wifi();
                }
                break;
            case LOGIN_OUT:
                if(setActivityCommands!=null){
                    setActivityCommands.loginout();
                }
                break;
            case CANCEL_ACCOUNT:
                if(setActivityCommands!=null){
                    setActivityCommands.cancel_account();
                }
                break;
            default:
                break;
        }
    }
}
