/*
 * Wraps one MediaPlayer for the cut screen's preview: setAudioUrl loads a file synchronously, and
 * start, pause, seek and the position getters act only once that load succeeded, as tracked by
 * mPrepared. Loading, start, pause, errors and completion are reported to the callback, and the
 * chosen speed is applied again on every start.
 */
package com.xj.tool.trans.core.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

/**
 * The preview player of the cut screen, on the platform MediaPlayer. Positions are in ms.
 */
public class XjExoPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Indexed by the speed codes setSpeed takes.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f, 0.5f, 0.75f};
    protected final MediaPlayer mPlayer = new MediaPlayer();
    /**
     * True only after the latest setAudioUrl prepared without error; every call that needs a
     * prepared player checks it.
     */
    protected boolean mPrepared;
    private final XjMediaPlayerCallback mCallback;
    private float mSpeed = 1f;

    public XjExoPlayer(Context context, XjMediaPlayerCallback callback) {
        mCallback = callback;
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
    }

    /**
     * Loads the file anew: paused at 0.
     */
    public void setAudioUrl(String url) {
        // Loading is reported true first and false at the end on both success and failure, since
        // the exception is caught in between.
        mCallback.onMediaPlayerLoadChanged(true);
        mPrepared = false;
        try {
            // reset returns the player to idle so a new source can be set over one loaded earlier.
            mPlayer.reset();
            mPlayer.setDataSource(url);
            // Synchronous: blocks the calling thread until the file is ready or fails.
            mPlayer.prepare();
            mPrepared = true;
        } catch (Exception e) {
            // mPrepared stays false, so playback calls do nothing until a later load succeeds; a
            // null message is sent as "null".
            mCallback.onMediaPlayerError(String.valueOf(e.getMessage()));
        }
        mCallback.onMediaPlayerLoadChanged(false);
    }

    public void start() {
        if (mPrepared) {
            mPlayer.start();
            // Applied on every start so a speed chosen while paused or before this load takes
            // effect now.
            applySpeed();
            mCallback.onMediaPlayerStart();
        }
    }

    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            mCallback.onMediaPlayerPause();
        }
    }

    public void onRelease() {
        mPrepared = false;
        mPlayer.release();
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPrepared ? mPlayer.getDuration() : 0;
    }

    public void seek(long position) {
        if (mPrepared) {
            // seekTo takes int ms, so the long is narrowed.
            mPlayer.seekTo((int) position);
        }
    }

    public void seekPre(long distance) {
        // Clamped at 0: at 3000 ms, seekPre(5000) seeks to 0.
        seek(Math.max(0, getCurrentPosition() - distance));
    }

    public void seekNext(long distance) {
        // Clamped at the duration: at 58000 of 60000 ms, seekNext(5000) seeks to 60000.
        seek(Math.min(getDuration(), getCurrentPosition() + distance));
    }

    /**
     * 0: 1x, 1: 1.25x, 2: 1.5x, 3: 2x, 4: 0.5x, 5: 0.75x. Takes effect now if playing, else at
     * the next start.
     */
    public void setSpeed(int speed) {
        // A code outside 0 to 5 throws ArrayIndexOutOfBoundsException before anything changes.
        mSpeed = SPEEDS[speed];
        if (isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // PlaybackParams exists only from API 23; below it the speed is left as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mCallback.onMediaPlayerCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mCallback.onMediaPlayerError("what=" + what + ", extra=" + extra);
        // Returning true marks the error handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }
}
