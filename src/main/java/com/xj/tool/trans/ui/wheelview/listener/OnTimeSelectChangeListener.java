/*
 * Receives the newly selected Date each time the time selection changes.
 */
package com.xj.tool.trans.ui.wheelview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
