package com.xj.tool.trans.data.bean;

import java.util.Objects;

/**
 * One recognised sentence, times in ms. Stored as JSON in the sentence files, so the field names
 * are the file format. Equal by id: the text may get a paragraph break put in front of it.
 */
public class XjSentence {
    private String sentence;
    private long startTime;
    private long endTime;
    private String sentenceId;

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof XjSentence && Objects.equals(sentenceId, ((XjSentence) o).sentenceId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(sentenceId);
    }
}
