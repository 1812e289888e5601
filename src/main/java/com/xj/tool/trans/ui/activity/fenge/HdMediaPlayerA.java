/*
 * Holds only a listener interface for player events: changes in loading state, start, pause,
 * completion, and errors that carry a message.
 */
package com.xj.tool.trans.ui.activity.fenge;

public class HdMediaPlayerA {
    /**
     * 播放器监听
     */
    public interface HdMediaPlayerAListener {
        void onHdMediaPlayerLoadChanged(boolean isLoading);
        void onHdMediaPlayerACompletion();
        void onHdMediaPlayerAStart();
        void onHdMediaPlayerAPause();
        void onHdMediaPlayerAError(String msg);
    }
}
