/*
 * Thin wrapper over the system AudioManager, obtained once from the given context.
 */
package com.xj.tool.trans.tool;

import android.content.Context;
import android.media.AudioManager;

/**
 * Volume keys and the earpiece/speaker route for playback.
 */
public class XjAudioManager {
    private final AudioManager mAudioManager;

    public XjAudioManager(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void adjustStreamVolume(int streamType, int direction, int flags) {
        mAudioManager.adjustStreamVolume(streamType, direction, flags);
    }

    public void changeToHeadset() {
        // Communication mode with the speakerphone off sends playback to the earpiece; the mode
        // stays set for the device until something changes it, which onRelease does.
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setSpeakerphoneOn(false);
    }

    public void changeToSpeaker() {
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(true);
    }

    /**
     * Back to the system's default route.
     */
    public void onRelease() {
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        // Resets both the mode and the speakerphone flag that the two route methods change.
        mAudioManager.setSpeakerphoneOn(false);
    }
}
