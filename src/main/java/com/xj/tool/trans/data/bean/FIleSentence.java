package com.xj.tool.trans.data.bean;

/**
 * One sentence of a file recognition result, times in ms.
 */
public class FIleSentence {
    private String text;
    private long begin_time;
    private long end_time;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }
}
