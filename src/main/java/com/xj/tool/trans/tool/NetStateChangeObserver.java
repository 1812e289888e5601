/*
 * Callback pair: either the connection was lost, or a connection exists and its kind is given.
 */
package com.xj.tool.trans.tool;

public interface NetStateChangeObserver {
    void onNetDisconnected();

    void onNetConnected(NetworkType networkType);
}
