/*
 * Response pairing a success flag with a TextToVoiceInfo in data.
 */
package com.xj.tool.trans.network.req.data;

public class TextToVoiceResult {
    private boolean success;
    private TextToVoiceInfo data;

    public boolean isSuccess() {
        return success;
    }

    public TextToVoiceInfo getData() {
        return data;
    }
}
