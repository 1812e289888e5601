/*
 * Receives scanner status changes and query outcomes, each tagged with a scan-type constant; a
 * query ends in either four category lists or a failure message.
 */
package com.xj.tool.trans.tool.scan.callback;

import com.xj.tool.trans.tool.scan.bean.EnScanStatus;
import com.xj.tool.trans.tool.scan.bean.EnScanType;
import com.xj.tool.trans.tool.scan.bean.ScanFile;

import java.util.List;

public interface AudioScannerCallback {

    void onAudioScannerStatusChange(@EnScanType String scanType, EnScanStatus status);

    void onAudioScannerQueryAllResult(@EnScanType String scanType, String keyWord, List<ScanFile> listWeChat, List<ScanFile> listQQ, List<ScanFile> listRecorder, List<ScanFile> listOther);

    void onAudioScannerQueryFail(@EnScanType String scanType, String keyWord, String msg);

}
