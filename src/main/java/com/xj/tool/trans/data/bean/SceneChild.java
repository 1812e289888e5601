package com.xj.tool.trans.data.bean;

/**
 * A leaf of the recognition scene tree: its appKey picks the recognition model.
 */
public class SceneChild {
    private String title;
    private String appKey;

    public String getTitle() {
        return title;
    }

    public String getAppKey() {
        return appKey;
    }
}
