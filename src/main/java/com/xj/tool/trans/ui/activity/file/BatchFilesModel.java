/*
 * Turns the integer click commands sent from the layout binding into calls on BatchFilesCommands.
 * The activity must call setCommands before clicks arrive; until then, every click is dropped.
 */
package com.xj.tool.trans.ui.activity.file;

import android.os.Handler;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;

public class BatchFilesModel extends BaseViewModel {
    public static final int OPERATION_EXIT = 1;
    public static final int OPERATION_TOGGLE_ALL = 2;
    public static final int OPERATION_DELETE = 3;
    private Handler safeHandler;
    private BatchFilesCommands commands;

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    public void setCommands(BatchFilesCommands commands) {
        this.commands = commands;
    }

    /**
     * Bound from the layout with a command value; for example, a click carrying 2 ends up in
     * toggleAll.
     */
    public BindingCommand clickedManager = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            dispatchClick(clickedCommand);
        }
    });

    private void dispatchClick(int clickedCommand) {
        // Values other than the three OPERATION constants do nothing.
        switch (clickedCommand) {
            case OPERATION_EXIT:
                if (commands != null) {
                    commands.exit();
                }
                break;
            case OPERATION_TOGGLE_ALL:
                if (commands != null) {
                    commands.toggleAll();
                }
                break;
            case OPERATION_DELETE:
                if (commands != null) {
                    commands.deleteFiles();
                }
                break;
        }

    }
}
