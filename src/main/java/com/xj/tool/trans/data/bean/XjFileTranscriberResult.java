/*
 * Holds two file paths from a file transcription: one to the result file and one to the sentences
 * file. Both stay null until set.
 */
package com.xj.tool.trans.data.bean;

public class XjFileTranscriberResult {
    private String fileResultPath;
    private String sentencesPath;

    public String getFileResultPath() {
        return fileResultPath;
    }

    public void setFileResultPath(String fileResultPath) {
        this.fileResultPath = fileResultPath;
    }

    public String getSentencesPath() {
        return sentencesPath;
    }

    public void setSentencesPath(String sentencesPath) {
        this.sentencesPath = sentencesPath;
    }
}
