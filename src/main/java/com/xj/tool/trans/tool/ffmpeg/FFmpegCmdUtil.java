package com.xj.tool.trans.tool.ffmpeg;

import com.hudun.mediakits.fftools.FFmpegCmd;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an ffmpeg command on the calling thread; the listener hears begin, progress and end there
 * too.
 */
public class FFmpegCmdUtil {
    /**
     * A quoted argument (a path, which may hold spaces) or a run of non-blanks.
     */
    private static final Pattern ARG = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    public static void runCmd(String cmd, FFmpegCmd.OnCmdListener listener) {
        List<String> args = new ArrayList<>();
        Matcher m = ARG.matcher(cmd);
        while (m.find()) {
            args.add(m.group(1) != null ? m.group(1) : m.group(2));
        }
        runCmd(args.toArray(new String[0]), listener);
    }

    public static void runCmd(String[] cmd, FFmpegCmd.OnCmdListener listener) {
        FFmpegCmd.exec(cmd, listener);
    }
}
