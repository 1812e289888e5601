/*
 * Recorder lifecycle states; the file translator shown only moves from not-ready to ready.
 */
package com.xj.tool.trans.core.audio;

public enum  RecordStatus {
    /**
     * 没有准备
     */
    STATUS_NO_READY,
    /**
     * 准备好
     */
    STATUS_READY,
    /**
     * 正在开始
     */
    STATUS_START,
    /**
     * 暂停
     */
    STATUS_PAUSE,

    /**
     * 停止
     */
    STATUS_STOP
}
