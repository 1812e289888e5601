/*
 * An image button that shows recording state with a drawable and notifies a callback when that
 * state flips. setRecording always swaps the image, but calls the callback only when the value
 * differs from the last one reported.
 */
package com.xj.tool.trans.tool;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.xj.tool.trans.R;

public class AudioRecorderBtn extends AppCompatImageView {

    public AudioRecorderBtn(Context context) {
        super(context);
        init();
    }

    public AudioRecorderBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private boolean recording = false;
    /**
     * Last value reported to the callback; it starts false, so a first setRecording(false) changes
     * the image but does not notify.
     */
    private boolean historyRecording = false;

    private AudioRecorderBtnCallback callback;

    public void setCallback(AudioRecorderBtnCallback callback) {
        this.callback = callback;
    }

    private void init(){
        // The default image shows until the first setRecording, after which only the recording or
        // pause image is used.
        setImageResource(R.drawable.ic_recorder_default);
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        // With no callback set the change is still recorded, so a callback set later is not told
        // about it.
        if (historyRecording != recording) {
            historyRecording = recording;
            if (callback != null) {
                callback.onAudioRecorderBtnStatusChange(recording);
            }
        }
        if (recording) {
            setImageResource(R.drawable.ic_recorder_recording);
        } else {
            setImageResource(R.drawable.ic_recorder_pause);
        }
    }

    public interface AudioRecorderBtnCallback {
        void onAudioRecorderBtnStatusChange(boolean recording);
    }
}
