/*
 * Plugs audio found on the device into the shared row player by giving each file's path as the
 * source; ItemPlayerMgr plays it and reports start and stop.
 */
package com.xj.tool.trans.core.player;

import android.content.Context;

import com.xj.tool.trans.tool.scan.bean.ScanFile;

/**
 * Row playback for audio found on the device.
 */
public class ScanItemPlayerMgr extends ItemPlayerMgr<ScanFile> {

    public ScanItemPlayerMgr(Context context, FilePlayModelCallback callback) {
        super(callback);
    }

    @Override
    protected String getSource(ScanFile item) {
        return item.getFilePath();
    }

    public interface FilePlayModelCallback extends PlayCallback<ScanFile> {
    }
}
