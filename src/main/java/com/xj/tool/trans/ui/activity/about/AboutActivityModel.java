/*
 * Turns the integer click codes sent by the layout into calls on the commands the activity sets.
 */
package com.xj.tool.trans.ui.activity.about;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;

public class AboutActivityModel extends BaseViewModel {
    /**
     * Codes passed to clickedManager; any other value matches no case and is ignored.
     */
    public static final int BACK = 1;
    public static final int SERVER_PROTOCOL = 2;
    public static final int PRIVATE_LINK = 3;
    public static final int SHARE = 4;

    /**
     * Set by the activity; until it is set, clicks do nothing.
     */
    private AboutActivityCommands commands;

    public void setCommands(AboutActivityCommands commands) {
        this.commands = commands;
    }

    public BindingCommand clickedManager = new BindingCommand<>((BindingConsumer<Integer>) clickedCommand -> {
        if (commands == null) return;
        switch (clickedCommand) {
            case BACK:
                commands.back();
                break;
            case SERVER_PROTOCOL:
                commands.serverProtocol();
                break;
            case PRIVATE_LINK:
                commands.privateLink();
                break;
            case SHARE:
                commands.share();
                break;
        }
    });
}
