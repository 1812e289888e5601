/*
 * Response pairing an integer code with a list of XScene.
 */
package com.xj.tool.trans.network.req.data;

import com.xj.tool.trans.data.bean.XScene;

import java.util.List;

public class ScenesResult {
    private int code;
    private List<XScene> data;

    public int getCode() {
        return code;
    }

    public List<XScene> getData() {
        return data;
    }
}
