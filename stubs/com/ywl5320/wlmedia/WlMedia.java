// Replacement for the WlMedia player: plays local files and http URLs on the host's MediaPlayer and reports its events in seconds.
package com.ywl5320.wlmedia;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import com.ywl5320.wlmedia.enums.WlBufferType;
import com.ywl5320.wlmedia.enums.WlComplete;
import com.ywl5320.wlmedia.enums.WlPlayModel;
import com.ywl5320.wlmedia.enums.WlSampleRate;
import com.ywl5320.wlmedia.listener.WlOnMediaInfoListener;

public class WlMedia {

    private static final long TIME_INFO_INTERVAL = 200;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private WlOnMediaInfoListener mListener;
    private String mSource;
    private float mSpeed = 1f;
    private boolean mLoop;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mPause;

    private final Runnable mTimeInfo = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying || mPause) {
                return;
            }
            mListener.onTimeInfo(mPlayer.getCurrentPosition() / 1000.0, mPlayer.getDuration() / 1000.0);
            if (mPlaying && !mPause) {
                mHandler.postDelayed(this, TIME_INFO_INTERVAL);
            }
        }
    };

    /**
     * These five setters ignore their arguments: MediaPlayer keeps the media's own sample rate and
     * its own buffering, and speed goes only through PlaybackParams.
     */
    public void setSampleRate(WlSampleRate sampleRate) {
    }

    public void setPlayModel(WlPlayModel playModel) {
    }

    public void setUseSoundTouch(boolean useSoundTouch) {
    }

    public void setSmoothTime(boolean smoothTime) {
    }

    public void setBufferSize(WlBufferType type, double size) {
    }

    public void setOnMediaInfoListener(WlOnMediaInfoListener listener) {
        mListener = listener;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public void setLoopPlay(boolean loop) {
        mLoop = loop;
        if (mPlayer != null) {
            mPlayer.setLooping(loop);
        }
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mPlaying && !mPause) {
            applySpeed();
        }
    }

    public void prepared() {
        setState(false, false);
        mPrepared = false;
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(mp -> {
                mPrepared = true;
                mListener.onPrepared();
            });
            mPlayer.setOnCompletionListener(mp -> {
                setState(false, false);
                mListener.onComplete(WlComplete.WL_COMPLETE_EOF, "");
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                setState(false, false);
                mPrepared = false;
                mListener.onError(what, "media error " + what + "/" + extra);
                return true;
            });
            mPlayer.setOnSeekCompleteListener(mp -> mListener.onSeekFinish());
        } else {
            mPlayer.reset();
        }
        try {
            mPlayer.setDataSource(mSource);
            mPlayer.setLooping(mLoop);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            mListener.onError(-1, e.toString());
        }
    }

    public void start() {
        if (mPrepared) {
            mPlayer.start();
            applySpeed();
            setState(true, false);
        }
    }

    public void pause() {
        if (mPlaying && !mPause) {
            mPlayer.pause();
            setState(true, true);
            mListener.onPause(true);
        }
    }

    public void resume() {
        if (mPlaying && mPause) {
            mPlayer.start();
            applySpeed();
            setState(true, false);
            mListener.onPause(false);
        }
    }

    public void seek(double seconds) {
        if (mPrepared) {
            mPlayer.seekTo((int) (seconds * 1000));
        }
    }

    /**
     * seekingFinished is ignored, so every call seeks at once.
     */
    public void seek(double seconds, boolean seekingFinished) {
        seek(seconds);
    }

    public void stop() {
        setState(false, false);
        mPrepared = false;
        if (mPlayer != null) {
            mPlayer.reset();
        }
    }

    public void release() {
        stop();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isPause() {
        return mPause;
    }

    private void applySpeed() {
        mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
    }

    private void setState(boolean playing, boolean pause) {
        mPlaying = playing;
        mPause = pause;
        mHandler.removeCallbacks(mTimeInfo);
        if (playing && !pause) {
            mHandler.post(mTimeInfo);
        }
    }
}
