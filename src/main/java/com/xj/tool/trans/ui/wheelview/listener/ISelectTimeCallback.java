/*
 * Callback with one no-argument notice that a time selection changed.
 */
package com.xj.tool.trans.ui.wheelview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
