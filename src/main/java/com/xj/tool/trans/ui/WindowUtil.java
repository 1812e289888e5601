/*
 * Sets FLAG_KEEP_SCREEN_ON on a window, and ignores a null window. Because setFlags is given the
 * same value and mask, only that bit changes and every other window flag is kept.
 */
package com.xj.tool.trans.ui;

import android.view.Window;
import android.view.WindowManager;

public class WindowUtil {
    private WindowUtil() {

    }

    /**
     * 保持屏幕常亮
     *
     * @param window
     */
    public static void setWindowKeepScreenOn(Window window) {
        if (window == null) {
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
