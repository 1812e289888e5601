/*
 * Receives the preview player's events: loading begun and ended, start, pause, an error as text,
 * and playback end.
 */
package com.xj.tool.trans.core.player;

public interface XjMediaPlayerCallback {
    void onMediaPlayerLoadChanged(boolean isLoading);

    void onMediaPlayerStart();

    void onMediaPlayerPause();

    void onMediaPlayerError(String errorInfo);

    void onMediaPlayerCompletion();
}
