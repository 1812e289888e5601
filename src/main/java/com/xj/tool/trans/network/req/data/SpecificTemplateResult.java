/*
 * Response pairing a success flag with a list of SpecificTemplate.
 */
package com.xj.tool.trans.network.req.data;

import java.util.List;

public class SpecificTemplateResult {
    private boolean success;
    private List<SpecificTemplate> data;

    public boolean isSuccess() {
        return success;
    }

    public List<SpecificTemplate> getData() {
        return data;
    }
}
