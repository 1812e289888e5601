// Replacement for the WlMedia player's WlBufferType: how the buffer size is counted; the host's MediaPlayer buffers by itself.
package com.ywl5320.wlmedia.enums;

public enum WlBufferType {
    BUFFER_TIME
}
