package com.xj.tool.trans.ui.share;

/**
 * 分享到微信或者朋友圈
 */

public enum ShareType {
    WE_CHAT_FRIEND(0),  // 0 微信朋友
    WE_CHAT_MOMENT(1);   // 1 朋友圈

    private int value = 0;

    private ShareType(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0 or 1 returns null, so callers must check the result.
     */
    public static ShareType valueOf(int value) {    //手写的从int到enum的转换函数
        switch (value) {
            case 0:
                return WE_CHAT_FRIEND;
            case 1:
                return WE_CHAT_MOMENT;
            default:
                return null;
        }
    }

    public int value() {
        return this.value;
    }
}
