/*
 * Reads the platform's status_bar_height dimension by its name.
 */
package com.xj.tool.trans.ui.util;

import android.content.Context;

/**
 * Sizes the system draws around the app.
 */
public class DisplayUtil {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the height falls back to 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
