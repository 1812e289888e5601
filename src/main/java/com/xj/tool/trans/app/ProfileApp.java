/*
 * Holds app-wide settings in the private SharedPreferences file named profile, behind a lazily
 * created singleton. init must run first: it opens the preferences and loads the login status and
 * file sort style into memory. Every setter writes through to the file with apply. Login status
 * and sort style are then read from the cached fields, while the VIP and first-start flags are
 * read from the file on each call.
 */
package com.xj.tool.trans.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.xj.tool.trans.ui.dialog.SortStyleSelectDialog;

/**
 * Android 常用的轻量级存储方式之SharedPreferences
 */

public class ProfileApp {
    private String tag = "ProfileApp";

    private static final String PROFILE = "profile";
    private SharedPreferences sp;

    private static final String KEY_IS_LOGIN = "key_is_login";
    /**
     * Starts at 1, so isLogin returns true until init replaces it with the stored value, which
     * defaults to 0 when no key exists.
     */
    private Integer mEnLoginStatus = 1;

    private static final String KEY_IS_VIP = "key_is_vip";
    private Integer mEnVipStatus = 0;

    private static final String KEY_EN_FILE_SORT_STYLE = "KEY_EnFileSortStyle";
    private SortStyleSelectDialog.EnFileSortStyle mEnFileSortStyle = SortStyleSelectDialog.EnFileSortStyle.CREATE_TIME_DESC;

    public static ProfileApp getInstance() {
        return ProfileApp.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Created when the holder class is first loaded, which happens on the first getInstance
         * call.
         */
        private static ProfileApp instance = new ProfileApp();
    }

    private ProfileApp() {
    }

    public void init(Context context) {
        sp = context.getSharedPreferences(PROFILE, Context.MODE_PRIVATE);
        mEnLoginStatus = sp.getInt(KEY_IS_LOGIN, 0);
        // The current field value is the fallback, so with no stored key the style stays
        // CREATE_TIME_DESC; a stored value that matches no constant also leaves the field
        // unchanged.
        int sortValue = sp.getInt(KEY_EN_FILE_SORT_STYLE, mEnFileSortStyle.getValue());
        for (SortStyleSelectDialog.EnFileSortStyle style : SortStyleSelectDialog.EnFileSortStyle.values()) {
            if (style.getValue() == sortValue) {
                mEnFileSortStyle = style;
                break;
            }
        }
    }

    public SharedPreferences getSp() {
        return sp;
    }

    public void setEnLoginStatus(int enLoginStatus) {
        mEnLoginStatus = enLoginStatus;
        sp.edit().putInt(KEY_IS_LOGIN, enLoginStatus).apply();
    }

    public boolean isLogin() {
        return mEnLoginStatus == 1;
    }

    public void setIsVip(int enVipStatus) {
        mEnVipStatus = enVipStatus;
        sp.edit().putInt(KEY_IS_VIP, enVipStatus).apply();
    }

    public boolean isVip() {
        // Reads the file rather than mEnVipStatus, so the result reflects the last stored value.
        return sp.getInt(KEY_IS_VIP, 0) == 1;
    }


    //设置是否为第一次启动app
    private static final String KEY_IS_FIRST_START = "is_first_start";

    public void setFirstStart(boolean isFirstStart) {
        sp.edit().putBoolean(KEY_IS_FIRST_START, isFirstStart).apply();
    }

    public boolean isFirstStart() {
        // Defaults to true when the key was never written.
        return sp.getBoolean(KEY_IS_FIRST_START, true);
    }

    public void setEnFileSortStyle(SortStyleSelectDialog.EnFileSortStyle enFileSortStyle) {
        mEnFileSortStyle = enFileSortStyle;
        // Stored as the enum's int value. getEnFileSortStyle returns the in-memory field,
        // which init restores from this stored value after each process start.
        sp.edit().putInt(KEY_EN_FILE_SORT_STYLE, mEnFileSortStyle.getValue()).apply();
    }

    public SortStyleSelectDialog.EnFileSortStyle getEnFileSortStyle() {
        return mEnFileSortStyle;
    }
}
