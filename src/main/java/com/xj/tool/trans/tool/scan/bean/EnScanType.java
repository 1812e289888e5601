/*
 * String constants naming the scan sources and file categories; source retention means the
 * annotation only marks String parameters at compile time.
 */
package com.xj.tool.trans.tool.scan.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EnScanType {
    String WE_CHAT = "WE_CHAT";
    String QQ = "QQ";
    String RECORD = "RECORD";
    String OTHER = "OTHER";
    String DB_SCAN = "DB_SCAN";
    String FULL_SCAN = "FULL_SCAN";
}
