// Replacement for the NUI speech SDK (surface only for now): its recogniser comes in a later step.
package com.alibaba.idst.nui;

public class AsrResult {

    public String asrResult;
}
