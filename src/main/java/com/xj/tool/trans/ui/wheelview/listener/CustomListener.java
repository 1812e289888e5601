/*
 * Callback handed a View in customLayout to set up custom content.
 */
package com.xj.tool.trans.ui.wheelview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
