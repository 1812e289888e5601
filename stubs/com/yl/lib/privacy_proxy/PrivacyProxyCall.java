// Replacement for PrivacySentry's call proxies: each one calls the Android API it wraps.
package com.yl.lib.privacy_proxy;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Environment;

import java.io.File;
import java.util.List;

public class PrivacyProxyCall {

    /**
     * Each call goes straight to the Android API, without the call record PrivacySentry keeps.
     */
    public static class Proxy {

        public static File getExternalStorageDirectory() {
            return Environment.getExternalStorageDirectory();
        }

        public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager manager) {
            return manager.getRunningAppProcesses();
        }

        public static void setPrimaryClip(ClipboardManager manager, ClipData clip) {
            manager.setPrimaryClip(clip);
        }
    }
}
