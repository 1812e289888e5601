package com.xj.tool.trans.data.bean;

/**
 * Header of a real-time recognition result.
 */
public class AsrHeader {
    private String task_id;

    public String getTask_id() {
        return task_id;
    }
}
