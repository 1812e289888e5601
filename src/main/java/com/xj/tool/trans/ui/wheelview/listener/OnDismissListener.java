/*
 * Callback invoked with an untyped object when something is dismissed.
 */
package com.xj.tool.trans.ui.wheelview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
