package com.xj.tool.trans.data.bean;

/**
 * A translation target: id is sent as languageId, title is shown.
 */
public class LanguageItem {
    private String id;
    private String title;

    public LanguageItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
