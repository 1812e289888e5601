/*
 * Subclasses XjExoPlayer and supplies a callback that forwards each of the five player events
 * (load state, start, pause, error text and completion) to the matching HdMediaPlayerAListener
 * method unchanged.
 */
package com.xj.tool.trans.ui.activity.fenge;

import android.content.Context;

import com.xj.tool.trans.core.player.XjExoPlayer;
import com.xj.tool.trans.core.player.XjMediaPlayerCallback;

/**
 * The preview player of the split screen: the cut screen's player, reporting to the split
 * screen's listener.
 */
public class HdExoPlayer extends XjExoPlayer {

    public HdExoPlayer(Context context, HdMediaPlayerA.HdMediaPlayerAListener listener) {
        // The callback holds the listener passed in here and there is no setter to replace it, so
        // the split screen must supply it at construction.
        super(context, new XjMediaPlayerCallback() {
            @Override
            public void onMediaPlayerLoadChanged(boolean isLoading) {
                listener.onHdMediaPlayerLoadChanged(isLoading);
            }

            @Override
            public void onMediaPlayerStart() {
                listener.onHdMediaPlayerAStart();
            }

            @Override
            public void onMediaPlayerPause() {
                listener.onHdMediaPlayerAPause();
            }

            @Override
            public void onMediaPlayerError(String errorInfo) {
                listener.onHdMediaPlayerAError(errorInfo);
            }

            @Override
            public void onMediaPlayerCompletion() {
                listener.onHdMediaPlayerACompletion();
            }
        });
    }
}
