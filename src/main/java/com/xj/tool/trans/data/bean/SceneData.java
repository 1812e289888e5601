/*
 * Plain holder of the chosen recognition scene, read and written field by field through its
 * getters and setters. option1 to option3 index the XScene, Scene and SceneChild levels of the
 * scene tree, so the same three numbers pick the same leaf again only while the tree keeps its
 * order; appKey is that leaf's model key.
 */
package com.xj.tool.trans.data.bean;

/**
 * The chosen scene: its shown name, appKey, and its indices on the three picker levels.
 */
public class SceneData {
    private String name;
    private String appKey;
    private int option1;
    private int option2;
    private int option3;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getOption1() {
        return option1;
    }

    public void setOption1(int option1) {
        this.option1 = option1;
    }

    public int getOption2() {
        return option2;
    }

    public void setOption2(int option2) {
        this.option2 = option2;
    }

    public int getOption3() {
        return option3;
    }

    public void setOption3(int option3) {
        this.option3 = option3;
    }
}
