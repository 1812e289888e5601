/*
 * Callback that receives an audio duration given in milliseconds.
 */
package com.xj.tool.trans.callback;

public interface LoadAudioTimeCallBack {
    void onDuration(long millis);
}
