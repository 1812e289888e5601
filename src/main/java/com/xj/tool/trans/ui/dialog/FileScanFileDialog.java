/*
 * Reuses the parent's format rows but overrides onFormatSelected to report a ScanFile through its
 * own callback type. Its setCallback overloads rather than overrides the parent's, since the
 * parameter types differ, so only this class's callback is used on selection. show(ScanFile)
 * stores the file and then calls the plain Dialog show.
 */
package com.xj.tool.trans.ui.dialog;

import android.content.Context;

import com.xj.tool.trans.tool.ffmpeg.AudioFormat;
import com.xj.tool.trans.tool.scan.bean.ScanFile;

/**
 * The format sheet for a file found on the device rather than one in the library.
 */
public class FileScanFileDialog extends FileFomatDialog {

    private ScanFile scanFile;
    private AudioFormatSelectDialogCallback callback;

    public FileScanFileDialog(Context context) {
        super(context);
    }

    public void setCallback(AudioFormatSelectDialogCallback callback) {
        this.callback = callback;
    }

    public void show(ScanFile scanFile) {
        this.scanFile = scanFile;
        show();
    }

    @Override
    protected void onFormatSelected(AudioFormat format) {
        if (callback != null) {
            callback.onAudioFormatSelectDialogSelect(format, scanFile);
        }
    }

    public interface AudioFormatSelectDialogCallback {
        void onAudioFormatSelectDialogSelect(AudioFormat audioFormat, ScanFile scanFile);
    }
}
