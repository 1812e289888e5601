// Replacement for the WlMedia player's WlSampleRate: the output sample rate; the host's MediaPlayer keeps the media's own.
package com.ywl5320.wlmedia.enums;

public enum WlSampleRate {
    SAMPLE_RATE_48000
}
