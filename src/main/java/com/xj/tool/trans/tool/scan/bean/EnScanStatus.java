package com.xj.tool.trans.tool.scan.bean;

/**
 * 扫描的状态
 */
public enum EnScanStatus {

    /**
     * 需要初始化（未进行扫描）
     */
    NEED_INIT,

    /**
     * 正在扫描
     */
    SCANNING,

    /**
     * 扫描完毕
     */
    SCANNED,



}
