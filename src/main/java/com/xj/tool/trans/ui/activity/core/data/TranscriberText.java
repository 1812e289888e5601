/*
 * Holds two strings, a transcription result and its highlight words, as a plain mutable bean; the
 * no-argument constructor leaves both null so that they can be set later.
 */
package com.xj.tool.trans.ui.activity.core.data;

public class TranscriberText {
    private String transcriberResult;
    private String highlightWords;

    public String getTranscriberResult() {
        return transcriberResult;
    }

    public void setTranscriberResult(String transcriberResult) {
        this.transcriberResult = transcriberResult;
    }

    public String getHighlightWords() {
        return highlightWords;
    }

    public void setHighlightWords(String highlightWords) {
        this.highlightWords = highlightWords;
    }

    public TranscriberText(String transcriberResult, String highlightWords) {
        this.transcriberResult = transcriberResult;
        this.highlightWords = highlightWords;
    }

    public TranscriberText() {
    }
}
