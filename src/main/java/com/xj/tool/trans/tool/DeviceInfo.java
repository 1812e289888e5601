/*
 * Converts dp to px using the system-wide density, rounded to nearest: 10 dp at density 2.75 gives
 * 28.
 */
package com.xj.tool.trans.tool;

import android.content.res.Resources;

public class DeviceInfo {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
