package com.xj.tool.trans.data.bean;

import java.util.List;

/**
 * Top level of the recognition scene tree.
 */
public class XScene {
    private String title;
    private List<Scene> childList;

    public String getTitle() {
        return title;
    }

    public List<Scene> getChildList() {
        return childList;
    }
}
