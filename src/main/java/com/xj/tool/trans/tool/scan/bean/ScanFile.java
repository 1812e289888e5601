package com.xj.tool.trans.tool.scan.bean;

import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;
import com.xj.tool.trans.tool.scan.util.ScanUtil;

import java.io.File;
import java.util.Locale;

/**
 * An audio file found on the device. The source type comes from the folder it lies in.
 */
public class ScanFile {
    private final String filePath;
    private final String fileName;
    private final long duration;
    private final long length;
    private final long lastModification;
    private final String scanType;
    private boolean playing;

    public ScanFile(File file) {
        this(file, MediaPlayerFileUtils.getAudioDuration(file));
    }

    /**
     * With a duration already known, e.g. read back from the scan cache.
     */
    public ScanFile(File file, long duration) {
        filePath = file.getAbsolutePath();
        fileName = file.getName();
        this.duration = duration;
        length = file.length();
        lastModification = file.lastModified();
        scanType = ScanUtil.getScanTypeByFilePath(filePath.toLowerCase(Locale.getDefault()));
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Milliseconds, -1 when the file doesn't play.
     */
    public long getDuration() {
        return duration;
    }

    public long getLength() {
        return length;
    }

    public long getLastModification() {
        return lastModification;
    }

    public String getScanType() {
        return scanType;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
