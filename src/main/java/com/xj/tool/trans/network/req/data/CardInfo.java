/*
 * Holds one boolean, isok, which is false unless filled in.
 */
package com.xj.tool.trans.network.req.data;

public class CardInfo {
    private boolean isok;

    public boolean isIsok() {
        return isok;
    }
}
