/*
 * Int VIP flags: 1 means VIP and 0 means not VIP. The annotation is kept in source only.
 */
package com.xj.tool.trans.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EnVipStatus {

    int ISVIP = 1;
    int NOVIP = 0;
}
