// Replacement for the hudun FFmpeg kit: runs Debian's ffmpeg with the command line given and reports begin, progress and end.
package com.hudun.mediakits.fftools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public interface OnCmdListener {
        void onFfmpegHandlerBegin();

        void onProgress(int progress, int duration);

        void onFfmpegHandlerEnd(int ret, String msg);
    }

    /**
     * Blocks until ffmpeg exits. cmd is ffmpeg's argument list, with or without a leading "ffmpeg".
     * Progress is in milliseconds against the input's duration; the end reports ffmpeg's exit code
     * and its last output line.
     */
    public static int exec(String[] cmd, OnCmdListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList(cmd));
        if (args.isEmpty() || !"ffmpeg".equals(args.get(0))) {
            args.add(0, "ffmpeg");
        }
        args.add(1, "-nostdin");
        if (listener != null) {
            listener.onFfmpegHandlerBegin();
        }
        int ret;
        String last = "";
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            int duration = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                last = line;
                Matcher m = DURATION.matcher(last);
                if (duration == 0 && m.find()) {
                    duration = toMillis(m);
                }
                m = TIME.matcher(last);
                if (m.find() && listener != null) {
                    listener.onProgress(toMillis(m), duration);
                }
            }
            ret = process.waitFor();
        } catch (IOException | InterruptedException e) {
            ret = -1;
            last = e.toString();
        }
        if (listener != null) {
            listener.onFfmpegHandlerEnd(ret, last);
        }
        return ret;
    }

    private static int toMillis(Matcher m) {
        return (int) ((Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000);
    }
}
