/*
 * Response pairing a success flag with a list of VoiceSpeaker voices, exposed through getters
 * only.
 */
package com.xj.tool.trans.network.req.data;

import java.util.List;

public class VoiceSpeakersResult {
    private boolean success;
    private List<VoiceSpeaker> data;

    public boolean isSuccess() {
        return success;
    }

    public List<VoiceSpeaker> getData() {
        return data;
    }
}
