// Replacement for the NUI speech SDK: a recognition result, its JSON as the SDK gives it.
package com.alibaba.idst.nui;

public class AsrResult {

    public String asrResult;
}
