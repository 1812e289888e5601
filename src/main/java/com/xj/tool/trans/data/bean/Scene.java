package com.xj.tool.trans.data.bean;

import java.util.List;

/**
 * Second level of the recognition scene tree.
 */
public class Scene {
    private String title;
    private List<SceneChild> childList;

    public String getTitle() {
        return title;
    }

    public List<SceneChild> getChildList() {
        return childList;
    }
}
