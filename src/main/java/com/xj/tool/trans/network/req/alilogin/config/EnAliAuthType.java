/*
 * Distinguishes one-key bind flows from one-key login flows in callbacks.
 */
package com.xj.tool.trans.network.req.alilogin.config;

public enum EnAliAuthType {
    OneKeyBind,
    OneKeyLogin,
}
