/*
 * Price plan with six values, all held as strings just as received, so any arithmetic on
 * unitPrice, amount or actualAmount needs the caller to parse them first.
 */
package com.xj.tool.trans.network.req.data;

/**
 * A price plan; couponsAmount is null when no coupon applies.
 */
public class ConfigList {
    private String id;
    private String title;
    private String unitPrice;
    private String amount;
    private String actualAmount;
    private String couponsAmount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getAmount() {
        return amount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getCouponsAmount() {
        return couponsAmount;
    }
}
