// Replacement for the NUI speech SDK (surface only for now): its recogniser comes in a later step.
package com.alibaba.idst.nui;

public interface INativeFileTransCallback {
    void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int finish, AsrResult asrResult, String taskId);
}
