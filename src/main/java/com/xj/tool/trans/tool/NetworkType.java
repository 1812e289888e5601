/*
 * Kinds of connection reported to observers: Wi-Fi, mobile data, or anything else.
 */
package com.xj.tool.trans.tool;

public enum NetworkType {
    WIFI, MOBILE, OTHER
}
