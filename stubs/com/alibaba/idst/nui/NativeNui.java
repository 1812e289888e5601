// Replacement for the NUI speech SDK (surface only for now): its recogniser comes in a later step.
package com.alibaba.idst.nui;

public class NativeNui {

    private static final int NOT_READY = -1;

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        return NOT_READY;
    }

    public int initialize(INativeFileTransCallback callback, String parameters, Constants.LogLevel level) {
        return NOT_READY;
    }

    public int setParams(String params) {
        return NOT_READY;
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        return NOT_READY;
    }

    public int stopDialog() {
        return NOT_READY;
    }

    public int startFileTranscriber(String params, byte[] taskId) {
        return NOT_READY;
    }

    public int cancelFileTranscriber(String taskId) {
        return NOT_READY;
    }

    public int release() {
        return NOT_READY;
    }
}
