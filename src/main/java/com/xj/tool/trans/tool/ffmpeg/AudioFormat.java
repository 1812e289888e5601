package com.xj.tool.trans.tool.ffmpeg;

/**
 * The formats audio can be converted to; getFormat is the file extension, which tells ffmpeg the
 * codec.
 */
public enum AudioFormat {
    MP3("mp3"), WAV("wav"), M4A("m4a"), AAC("aac");

    private final String format;

    AudioFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
