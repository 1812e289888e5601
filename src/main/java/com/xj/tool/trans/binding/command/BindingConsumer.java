/*
 * Callback taking one value, run by a binding command's execute(T).
 */
package com.xj.tool.trans.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
