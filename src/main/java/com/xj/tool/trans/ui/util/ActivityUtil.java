/*
 * Lifecycle helpers for activities. isActivityRunning is the negation of isActivityFinishing,
 * which treats a null activity as finished. reloadActivity restarts an activity with its own
 * intent and without transition animations.
 */
package com.xj.tool.trans.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

public class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * 判断activity是否处于正在运行状态
     * true：正在
     * false：没有
     */
    public static boolean isActivityRunning(Activity activity) {
        return !isActivityFinishing(activity);
    }

    /**
     * 判断activity是否处于销毁状态
     *
     * true：销毁或者正在销毁
     * false：正在运行
     */
    public static boolean isActivityFinishing(Activity activity) {
        if (activity == null) {
            return true;
        }
        boolean result = false;
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check
        // isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                result = true;
            }
        } else {
            if (activity.isFinishing()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 重新加载activity
     * @param activity activity
     */
    public static void reloadActivity(Activity activity){
        if (activity == null) {
            return;
        }
        // The activity's own launch intent is reused, so the restarted instance receives the same
        // extras.
        Intent intent = activity.getIntent();
        // Zero transitions around finish, together with FLAG_ACTIVITY_NO_ANIMATION on the intent,
        // suppress both the exit and the enter animation, so the reload looks like an in-place
        // refresh.
        activity.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
    }

}
