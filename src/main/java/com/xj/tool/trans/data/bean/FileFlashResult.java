/*
 * The flash_result part of a file recognition response: the recognised sentences, text with times.
 */
package com.xj.tool.trans.data.bean;

import java.util.List;

public class FileFlashResult {
    private List<FIleSentence> sentences;

    public List<FIleSentence> getSentences() {
        return sentences;
    }
}
