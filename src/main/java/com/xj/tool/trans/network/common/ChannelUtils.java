/*
 * Looks up one manifest meta-data value by key and returns it as text, falling back to an empty
 * string.
 */
package com.xj.tool.trans.network.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {

    private static final String KEY_CHANNEL = "UMENG_CHANNEL";

    /**
     * Reads the channel from the manifest meta-data; empty when it is not set.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(KEY_CHANNEL) != null) {
                // String.valueOf turns a non-string value, such as a number, into its text.
                return String.valueOf(info.metaData.get(KEY_CHANNEL));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached when the key is missing, has no value, or the package lookup throws.
        return "";
    }
}
