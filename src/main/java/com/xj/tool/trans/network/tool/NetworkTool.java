/*
 * Answers static yes/no questions about the device's current network through the system
 * ConnectivityManager: whether any usable network exists, whether it is Wi-Fi, and whether it is
 * LTE mobile data. Each check reads the active network at call time and keeps no state. The
 * no-argument variant uses the app-wide context from AppContext.
 */
package com.xj.tool.trans.network.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.xj.tool.trans.app.AppContext;

public class NetworkTool {

    private NetworkTool(){}

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(AppContext.INSTANCE.getContext());
    }

    /**
     * 检测是否连接网络
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context, a missing ConnectivityManager or no active network all count as
        // unavailable instead of throwing.
        if (null == context) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {   // 网络连接不可用
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        } else {
            // Reports availability rather than connection, whereas isWifiAvailable requires
            // isConnected.
            return activeNetwork.isAvailable();

        }
    }

    /**
     * Wifi是否可用
     * @param context
     * @return
     */
    public static boolean isWifiAvailable(Context context){
        // The context must be non-null here because it is dereferenced directly, as is the
        // returned ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when the active network is connected and of Wi-Fi type; mobile, Ethernet or
        // any other type returns false.
        if (networkInfo != null && networkInfo.isConnected()) {
            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                return true;
            }
        }
        return false;
    }

    public static boolean is4GAvailable(Context context) {

        if (context != null) {
            Context appCtx = context.getApplicationContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) appCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Requires a mobile active network, then asks TelephonyManager whether its data type
            // is LTE, so other mobile generations return false; connection state is not checked,
            // and a null context returns false.
            if (networkInfo != null
                    && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager telephonyManager = (TelephonyManager) appCtx.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
                    return true;
                }
            }
        }
        return false;
    }

}
