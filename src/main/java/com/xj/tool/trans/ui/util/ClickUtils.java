/*
 * Debounces clicks with one static timestamp shared by every caller, so a click anywhere counts
 * against the next click everywhere.
 */
package com.xj.tool.trans.ui.util;

import android.os.SystemClock;

public class ClickUtils {

    private static long lastClickTime;

    // 防止连续点击
    private static long distance = 500;

    private ClickUtils() {
    }

    public static boolean isNotFastClick() {
        return isNotFastClick(distance);
    }

    /**
     * Returns true and records the time only when more than distance ms have passed; a rejected
     * click does not move the timestamp. With 500 ms, clicks at 1000, 1300 and 1600 are accepted,
     * rejected and accepted (600 ms since 1000).
     */
    public static boolean isNotFastClick(long distance) {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        long nowDuration = currentTimeMillis - lastClickTime;
        if (nowDuration > distance) {
            lastClickTime = currentTimeMillis;
            return true;
        }
        return false;
    }

    /**
     * An accepted click still records the time here, since this is only the negation.
     */
    public static boolean isFastClick() {
        return !isNotFastClick(distance);
    }

    public static boolean isFastClick(int distance) {
        return !isNotFastClick(distance);
    }

}
