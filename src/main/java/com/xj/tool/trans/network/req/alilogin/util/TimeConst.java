package com.xj.tool.trans.network.req.alilogin.util;

public class TimeConst {

    /**
     * Whole seconds, the fraction dropped: 59999 gives 59.
     */
    public static long millionSecondToSecond(long millionSecond) {
        return millionSecond / 1000;
    }
}
