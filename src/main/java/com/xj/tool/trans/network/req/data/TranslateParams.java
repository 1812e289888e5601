/*
 * Immutable once built, since no setter changes content or language.
 */
package com.xj.tool.trans.network.req.data;

import java.util.Objects;

/**
 * A translation request: the text and the target language id. Equal requests reuse the cached
 * result.
 */
public class TranslateParams {
    private String content;
    private int language;

    public TranslateParams(String content, int language) {
        this.content = content;
        this.language = language;
    }

    public String getContent() {
        return content;
    }

    public int getLanguage() {
        return language;
    }

    /**
     * Both fields must match; Objects.equals lets two null contents count as equal, so ("hi", 2)
     * equals ("hi", 2) but not ("hi", 3).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TranslateParams that = (TranslateParams) o;
        return language == that.language && Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal objects land in the same hash
        // bucket.
        return Objects.hash(content, language);
    }
}
