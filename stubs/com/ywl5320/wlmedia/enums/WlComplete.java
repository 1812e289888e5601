// Replacement for the WlMedia player's WlComplete: why playback completed.
package com.ywl5320.wlmedia.enums;

public enum WlComplete {
    WL_COMPLETE_EOF
}
