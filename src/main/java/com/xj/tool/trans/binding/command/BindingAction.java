/*
 * Callback with no arguments and no result, run by a binding command.
 */
package com.xj.tool.trans.binding.command;

public interface BindingAction {
    void call();
}
