/*
 * Response pairing a success flag with a list of TemplateCategory.
 */
package com.xj.tool.trans.network.req.data;

import java.util.List;

public class TextTemplatesResult {
    private boolean success;
    private List<TemplateCategory> data;

    public boolean isSuccess() {
        return success;
    }

    public List<TemplateCategory> getData() {
        return data;
    }
}
