/*
 * Turns integer click codes from data-bound views into calls on the commands object that the
 * activity registers through setCommands.
 */
package com.xj.tool.trans.ui.activity.cancelaccount;

import android.os.Handler;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;

public class CancelAccountActivityModel extends BaseViewModel {
    /**
     * These are the codes that arrive as the Integer argument of clickedManager; for example, a
     * view bound with 2 ends in cancel_account, and any other number does nothing.
     */
    public static final int SET_BACK = 1;
    public static final int CANCEL_ACCOUNT = 2;
    public static final int CHECK_CHOICE = 3;

    /**
     * Layout bindings call this command with a code, and the lambda passes it on to dispatchClick
     * after unboxing the Integer.
     */
    public BindingCommand clickedManager = new BindingCommand<>((BindingConsumer<Integer>) clickedCommand -> dispatchClick(clickedCommand));

    private Handler safeHandler;
    private CancelAccountActivityCommands cancelAccountActivityCommands;

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    public void setCommands(CancelAccountActivityCommands commands) {
        this.cancelAccountActivityCommands = commands;
    }

    /**
     * Unknown codes are ignored. So is any click that arrives before setCommands has
     * been called.
     */
    private void dispatchClick(int clickedCommand) {
        switch (clickedCommand) {
            case SET_BACK:
                if (cancelAccountActivityCommands != null) {
                    cancelAccountActivityCommands.account_back();
                }
                break;

            case CANCEL_ACCOUNT:
                if (cancelAccountActivityCommands != null) {
                    cancelAccountActivityCommands.cancel_account();
                }
                break;
            case CHECK_CHOICE:
                if(cancelAccountActivityCommands!=null){
                    cancelAccountActivityCommands.check_choice();
                }
                break;
        }
    }



}
