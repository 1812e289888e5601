/*
 * Response with an integer code and a nested Coupons, null unless filled in.
 */
package com.xj.tool.trans.network.req.data;

public class CouponsResult {
    private int code;
    private Coupons data;

    public int getCode() {
        return code;
    }

    public Coupons getData() {
        return data;
    }

    /**
     * Keeps duration as a string, so a countdown must parse it first.
     */
    public static class Coupons {
        /**
         * Whole seconds the offer stays open.
         */
        private String duration;

        public String getDuration() {
            return duration;
        }
    }
}
