// Replacement for the WlMedia player's WlPlayModel: what the player plays; the host's MediaPlayer is used for audio only.
package com.ywl5320.wlmedia.enums;

public enum WlPlayModel {
    PLAYMODEL_ONLY_AUDIO
}
