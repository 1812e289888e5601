package com.xj.tool.trans.core.player;

import android.content.Context;

import com.xj.tool.trans.data.database.FileItem;

import java.util.Objects;

/**
 * Row playback for the file library.
 */
public class FileItemPlayerMgr extends ItemPlayerMgr<FileItem> {

    public FileItemPlayerMgr(Context context, FilePlayModelCallback callback) {
        super(callback);
    }

    @Override
    protected String getSource(FileItem item) {
        return item.getMp3FilePath();
    }

    /**
     * Stops only if item is the one playing, e.g. when that file was just deleted.
     */
    public void forceStop(FileItem item) {
        if (mItem != null && Objects.equals(mItem.getId(), item.getId())) {
            onStop();
        }
    }

    public interface FilePlayModelCallback extends PlayCallback<FileItem> {
    }
}
