/*
 * Names the SharedPreferences file and the key strings used for user, device and network state,
 * and returns the SPUtils instance bound to that file.
 */
package com.xj.tool.trans.network.req;

import com.blankj.utilcode.util.SPUtils;

public class PreferenceHelper {

    /**
     * Every ins() call asks SPUtils for the instance with this name, so all keys share one file.
     * Renaming it points callers at a file without the values saved earlier.
     */
    static final String SHARE_NAME = "girls_tribe_share_preference";
    
    /**
     * These constants are only key names. This class never reads or writes them; callers pass them
     * to the object ins() returns.
     */
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_USER_REALNAME = "key_user_realname";
    public static final String KEY_USER_TOKEN = "key_user_token";
    public static final String KEY_USER_PHONE = "key_user_phone";
    public static final String KEY_USER_INFO = "key_user_info";
    public static final String KEY_USER_PHONE_MODEL = "key_user_phone_model";
    public static final String KEY_USER_PHONE_VERSION = "key_user_phone_version";
    public static final String KEY_USER_DEVICE_NUM = "key_user_device_num";
    public static final String KEY_USER_IMEI = "key_user_imei";
    public static final String KEY_USER_OAID = "key_user_oaid";
    public static final String KEY_USER_ANDROID_ID = "key_user_android_id";
    public static final String KEY_NO_NET_MARK = "key_no_net_mark";
    public static final String KEY_END_TIME= "key_end_time";
    public static final String KEY_NO_TO_YES= "key_no_to_yes";

    public static final String KEY_USER_READ_PHONE = "key_user_read_phone";
    public static final String KEY_USER_READ_PHONE_TWO = "key_user_read_phone_two";


    public static SPUtils ins() {
        return SPUtils.getInstance(SHARE_NAME);
    }




}
