/*
 * Model whose only click code, BACK, calls back() on the commands set by the screen.
 */
package com.xj.tool.trans.ui.activity.account;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;

public class AccountActivityModel extends BaseViewModel {
    public static final int BACK = 1;

    private AccountActivityCommands commands;

    public void setCommands(AccountActivityCommands commands) {
        this.commands = commands;
    }

    public BindingCommand clickedManager = new BindingCommand<>((BindingConsumer<Integer>) clickedCommand -> {
        // Other codes, and clicks that arrive before setCommands, are ignored.
        if (clickedCommand == BACK && commands != null) {
            commands.back();
        }
    });
}
