/*
 * Read-only background-music item that compares by value, so two separately built copies of one
 * track count as the same.
 */
package com.xj.tool.trans.network.req.data;

import java.util.Objects;

/**
 * Background music: content is its audio URL; type -1 stands for no music.
 */
public class VoiceBgm {
    private String title;
    private String content;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoiceBgm that = (VoiceBgm) o;
        // Equal only when title, content and type all match; Objects.equals lets a null title or
        // content match only another null, and hashCode hashes the same three fields.
        return type == that.type && Objects.equals(title, that.title) && Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, content, type);
    }
}
