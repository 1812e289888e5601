package com.xj.tool.trans.data.bean;

/**
 * An entry of the province.json asset; the app reads it but uses nothing of it.
 */
public class JsonBean {
    private String name;
}
