// Replacement for the NUI speech SDK: keyword-spotting result (the replacement spots none).
package com.alibaba.idst.nui;

public class KwsResult {
}
