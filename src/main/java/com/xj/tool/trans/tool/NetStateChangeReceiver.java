/*
 * A single shared receiver and a static observer list: registerReceiver hooks the receiver to
 * connectivity broadcasts, and each broadcast reads the active network and calls every observer
 * once. Observers and the receiver are registered independently of each other.
 */
package com.xj.tool.trans.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered observers when the connection comes or goes. The receiver is registered
 * by a screen; the observers only hear while it is.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    /**
     * A single instance, so unRegisterReceiver removes exactly the object registerReceiver added;
     * unregistering it while it isn't registered throws IllegalArgumentException.
     */
    private static final NetStateChangeReceiver mReceiver = new NetStateChangeReceiver();
    private static final List<NetStateChangeObserver> mObservers = new ArrayList<>();

    public static void registerReceiver(Context context) {
        context.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterReceiver(Context context) {
        context.unregisterReceiver(mReceiver);
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // The contains check uses equals, so an observer that is already listed is not added a
        // second time.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Iterates over a copy so that an observer may unregister itself or others from inside its
        // callback without a ConcurrentModificationException.
        for (NetStateChangeObserver observer : new ArrayList<>(mObservers)) {
            // No active network, or one that is not connected, counts as disconnected; types other
            // than Wi-Fi and mobile, such as Ethernet, map to OTHER.
            if (info == null || !info.isConnected()) {
                observer.onNetDisconnected();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                observer.onNetConnected(NetworkType.WIFI);
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                observer.onNetConnected(NetworkType.MOBILE);
            } else {
                observer.onNetConnected(NetworkType.OTHER);
            }
        }
    }
}
