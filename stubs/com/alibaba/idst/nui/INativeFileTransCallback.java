// Replacement for the NUI speech SDK: how file recognition answers.
package com.alibaba.idst.nui;

public interface INativeFileTransCallback {
    void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int finish, AsrResult asrResult, String taskId);
}
