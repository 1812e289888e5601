/*
 * Response pairing a success flag with the list of VoiceBgm items it carries.
 */
package com.xj.tool.trans.network.req.data;

import java.util.List;

public class VoiceBgmsResult {
    private boolean success;
    private List<VoiceBgm> data;

    public boolean isSuccess() {
        return success;
    }

    public List<VoiceBgm> getData() {
        return data;
    }
}
