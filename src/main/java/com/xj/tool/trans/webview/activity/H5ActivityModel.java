/*
 * View model that turns integer click codes from bound views into calls on H5ActivityCommands; the
 * host activity must call setCommands first, because until then a toggle-back click is ignored.
 */
package com.xj.tool.trans.webview.activity;

import android.os.Handler;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;

public class H5ActivityModel extends BaseViewModel {

    public static final int OPERATION_TOGGLE_BACK = 1;

    private H5ActivityCommands commands;
    private Handler safeHandler;

    public BindingCommand clickManager = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            // Only OPERATION_TOGGLE_BACK (1) is handled; any other code matches no case and does
            // nothing.
            switch (clickedCommand) {
                case OPERATION_TOGGLE_BACK:
                    if (commands != null) {
                        commands.toggleBack();
                    }
                    break;
            }
        }
    });

    public void setCommands(H5ActivityCommands commands) {
        this.commands = commands;
    }

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }
}
