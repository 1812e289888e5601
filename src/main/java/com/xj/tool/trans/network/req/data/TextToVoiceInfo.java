/*
 * Carries two string identifiers, taskId and requestId.
 */
package com.xj.tool.trans.network.req.data;

public class TextToVoiceInfo {
    private String taskId;
    private String requestId;

    public String getTaskId() {
        return taskId;
    }

    public String getRequestId() {
        return requestId;
    }
}
