/*
 * Image button that switches between two drawables according to a playing flag. setPlaying stores
 * the flag and shows playingImg or pauseImg. Both image setters re-apply the current flag, so a
 * replaced drawable appears at once. The constructors set no image themselves, so the view shows
 * only what its layout attributes give until one of these methods runs.
 */
package com.xj.tool.trans.ui.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.xj.tool.trans.R;

/**
 * 播放/暂停按钮
 */
public class AudioPlayButton extends AppCompatImageView {

    private String tag = "AudioPlayButton";

    private int playingImg = R.drawable.ico_zanting_press;

    private int pauseImg = R.drawable.ico_kaishi_press;

    /**
     * Starts false and changes only through setPlaying.
     */
    private boolean isPlaying = false;

    public AudioPlayButton(@NonNull Context context) {
        super(context);
    }

    public AudioPlayButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioPlayButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calling setPlaying with the current state applies the new drawable at once when the button
     * is in the playing state.
     */
    public void setPlayingImg(int playingImg) {
        this.playingImg = playingImg;
        setPlaying(isPlaying);
    }

    public void setPauseImg(int pauseImg) {
        this.pauseImg = pauseImg;
        setPlaying(isPlaying);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Sets the flag before the image, so isPlaying already matches the drawable once this returns.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
        if (playing) {
            this.setImageResource(playingImg);
        } else {
            this.setImageResource(pauseImg);
        }
    }
}
