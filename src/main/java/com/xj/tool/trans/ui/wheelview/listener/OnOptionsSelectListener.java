/*
 * Reports a cancel, or a confirmed selection as three indices plus view.
 */
package com.xj.tool.trans.ui.wheelview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionCancle();
    void onOptionsSelect(int options1, int option2, int options3,View view);
}
