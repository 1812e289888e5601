/*
 * Int login flags: 1 means logged in and 0 means logged out. The annotation is kept in source
 * only.
 */
package com.xj.tool.trans.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EnLoginStatus {

    int LOGIN = 1; //已登录
    int LOGOUT = 0; //未登录

}
