/*
 * Response pairing a success flag with a list of LanguageItem, null unless filled in.
 */
package com.xj.tool.trans.network.req.data;

import com.xj.tool.trans.data.bean.LanguageItem;

import java.util.List;

public class LanguageListResult {
    private boolean success;
    private List<LanguageItem> data;

    public boolean isSuccess() {
        return success;
    }

    public List<LanguageItem> getData() {
        return data;
    }
}
