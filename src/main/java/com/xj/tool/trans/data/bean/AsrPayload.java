package com.xj.tool.trans.data.bean;

/**
 * Payload of a real-time recognition result: the sentence's index in the task, its text, and
 * its begin and current end in ms.
 */
public class AsrPayload {
    private int index;
    private long begin_time;
    private long time;
    private String result;

    public int getIndex() {
        return index;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public long getTime() {
        return time;
    }

    public String getResult() {
        return result;
    }
}
