/*
 * Maps integer operation codes from the layout's binding command to actions. Only OPERATION_EXIT
 * does anything: it calls exit on the AudioCommands set by setCommands.
 */
package com.xj.tool.trans.ui.activity.voicetool;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;

public class AudioModel extends BaseViewModel {

    public static final int OPERATION_EXIT = 2;
    private AudioCommands commands;


    /**
     * Codes other than OPERATION_EXIT do nothing, and exit is skipped until setCommands has been
     * called.
     */
    public BindingCommand<Integer> clickedManager = new BindingCommand<>((BindingConsumer<Integer>) clickedCommand -> {
        if(clickedCommand == OPERATION_EXIT && commands != null){
            commands.exit();
        }
    });

    public void setCommands(AudioCommands commands) {
        this.commands = commands;
    }
}
