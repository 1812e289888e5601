/*
 * Wraps NetworkTool's availability check, either as a boolean or as the inverted int flag
 * described below.
 */
package com.xj.tool.trans.ui.share;

import com.xj.tool.trans.network.tool.NetworkTool;

public class NetStatusUtil {

    public static boolean isNetworkAvailable() {
        return NetworkTool.isNetworkAvailable();
    }

    /**
     * 1 when no network is available, 0 otherwise.
     */
    public static int isNetworkAvailable2() {
        return NetworkTool.isNetworkAvailable() ? 0 : 1;
    }
}
