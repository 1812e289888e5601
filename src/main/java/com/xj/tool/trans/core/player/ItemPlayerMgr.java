package com.xj.tool.trans.core.player;

import android.media.MediaPlayer;

/**
 * Plays the sound of one list row at a time. The row hears onFilePlayStart once it sounds, and
 * onFilePlayStop when stopped, at its end, or when it can't be played.
 */
public abstract class ItemPlayerMgr<T> implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private final PlayCallback<T> mCallback;
    private MediaPlayer mPlayer;
    protected T mItem;
    private int mPosition;

    protected ItemPlayerMgr(PlayCallback<T> callback) {
        mCallback = callback;
    }

    protected abstract String getSource(T item);

    public void onStart(T item, int position) {
        onStop();
        mItem = item;
        mPosition = position;
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        try {
            mPlayer.setDataSource(getSource(item));
            mPlayer.prepareAsync();
        } catch (Exception e) {
            onStop();
        }
    }

    /**
     * True from onStart until the stop is reported, loading included.
     */
    public boolean isPlaying() {
        return mItem != null;
    }

    public void onStop() {
        if (mItem == null) {
            return;
        }
        mPlayer.release();
        mPlayer = null;
        T item = mItem;
        mItem = null;
        mCallback.onFilePlayStop(item, mPosition);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        mCallback.onFilePlayStart(mItem, mPosition);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onStop();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        onStop();
        return true;
    }

    public interface PlayCallback<T> {
        void onFilePlayStart(T item, int position);

        void onFilePlayStop(T item, int position);
    }
}
