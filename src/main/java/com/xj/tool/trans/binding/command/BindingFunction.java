/*
 * Callback with no arguments that returns a value, such as a gate.
 */
package com.xj.tool.trans.binding.command;

public interface BindingFunction<T> {
    T call();
}
