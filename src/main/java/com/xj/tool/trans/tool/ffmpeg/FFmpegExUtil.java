package com.xj.tool.trans.tool.ffmpeg;

import java.util.Locale;

/**
 * The ffmpeg command lines of the audio jobs. The output's extension picks its format; paths are
 * quoted.
 */
public class FFmpegExUtil {

    /**
     * Any audio, or the sound of a video, to the format of dst, at 44.1 kHz: a 16 kHz mp3 gets so low a
     * bit rate that the speech in it no longer transcribes.
     */
    public static String transformAudio(String src, String dst) {
        return String.format("ffmpeg -y -i \"%s\" -vn -ar 44100 \"%s\"", src, dst);
    }

    public static String translateVideoToAudio(String video, String dst) {
        return transformAudio(video, dst);
    }

    /**
     * The recorder's raw pcm: 16 kHz, mono, 16-bit little endian.
     */
    public static String mergePcmToMp3(String pcm, String mp3) {
        return String.format("ffmpeg -y -f s16le -ar 16000 -ac 1 -i \"%s\" -ar 44100 \"%s\"", pcm, mp3);
    }

    /**
     * The part from startTime to endTime, in ms; re-encoded, so the bounds hold to the sample.
     */
    public static String[] cutAudio(String src, String dst, long startTime, long endTime) {
        return new String[]{"ffmpeg", "-y", "-i", src, "-ss", seconds(startTime), "-to", seconds(endTime), "-vn", dst};
    }

    private static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }
}
