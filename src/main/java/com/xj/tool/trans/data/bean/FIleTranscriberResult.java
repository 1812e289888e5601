/*
 * Root of a file recognition response; flash_result carries the sentence list.
 */
package com.xj.tool.trans.data.bean;

/**
 * A file recognition result: {"flash_result":{"sentences":[...]}}.
 */
public class FIleTranscriberResult {
    private FileFlashResult flash_result;

    public FileFlashResult getFlash_result() {
        return flash_result;
    }
}
