// Replacement for the WlMedia player's listener: the player's events, times in seconds.
package com.ywl5320.wlmedia.listener;

import com.ywl5320.wlmedia.enums.WlComplete;

public interface WlOnMediaInfoListener {
    void onPrepared();

    void onError(int code, String msg);

    void onComplete(WlComplete type, String msg);

    void onTimeInfo(double currentTime, double totalTime);

    void onSeekFinish();

    void onLoopPlay(int loopCount);

    void onLoad(boolean load);

    byte[] decryptBuffer(byte[] encryptBuffer);

    byte[] readBuffer(int readSize);

    void onPause(boolean pause);
}
