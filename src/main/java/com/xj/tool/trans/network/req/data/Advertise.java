/*
 * Carries one path string, null unless filled in.
 */
package com.xj.tool.trans.network.req.data;

public class Advertise {
    private String path;

    public String getPath() {
        return path;
    }
}
