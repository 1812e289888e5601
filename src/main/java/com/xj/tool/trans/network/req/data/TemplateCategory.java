/*
 * Category holding an id and a title, both strings.
 */
package com.xj.tool.trans.network.req.data;

public class TemplateCategory {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
