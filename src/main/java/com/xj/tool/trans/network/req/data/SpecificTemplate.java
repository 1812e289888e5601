/*
 * Template with a title and content read through getters.
 */
package com.xj.tool.trans.network.req.data;

public class SpecificTemplate {
    private String title;
    private String content;
    /**
     * Transient, so serialization leaves it out; every new instance starts false.
     */
    private transient boolean expanded;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
