package com.xj.tool.trans.ui.view;

import android.os.SystemClock;

/**
 * Guards a button against a second tap within 500 ms.
 */
public class ClickUtil {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
