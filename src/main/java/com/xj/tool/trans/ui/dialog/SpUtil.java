/*
 * Wraps a private SharedPreferences file named "PolicyView" that holds one boolean: whether the
 * user accepted the terms. get builds a new wrapper on every call, but all of them read the same
 * file; setAgreed uses apply, so the value is visible at once and written to disk in the
 * background.
 */
package com.xj.tool.trans.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    /**
     * 是否同意协议
     */
    private static final String TAG_AGREED = "agreed";

    private String tag  = "PolicyView";

    private SharedPreferences sharedPreferences;

    private SpUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
    }

    public static SpUtil get(Context context) {
        SpUtil spUtil = new SpUtil(context);
        return spUtil;
    }

    public boolean isAgreed() {
        // Returns false until setAgreed(true) has been stored.
        return sharedPreferences.getBoolean(TAG_AGREED, false);
    }

    public void setAgreed(boolean b) {
        sharedPreferences.edit().putBoolean(TAG_AGREED, b).apply();
    }
}
