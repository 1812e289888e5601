/*
 * Density conversions, and a status-bar setup applied to a given window.
 */
package com.xj.tool.trans.tool;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ScreenMgr {

    public static int dp2px(Context context, float dp) {
        // Rounds to nearest: 1.5 dp at density 3 gives 4.5 + 0.5, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2pxTwo(Context context, float dp) {
        // The cast truncates the applyDimension result: 1.5 dp at density 3 gives 4.5, which
        // becomes 4, one less than dp2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Content is laid out under a transparent status bar with dark icons.
     */
    public static void setStatusBarTransparent(Window window) {
        // The translucent flag has to be cleared and system-bar background drawing enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
