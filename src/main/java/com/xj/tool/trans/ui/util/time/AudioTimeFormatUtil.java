/*
 * Turns second or millisecond durations into zero-padded HH:MM:SS text, and epoch millisecond
 * timestamps into date strings by passing a fixed pattern to TimeUtils.
 */
package com.xj.tool.trans.ui.util.time;

public class AudioTimeFormatUtil {

    private AudioTimeFormatUtil() {

    }

    public static String formatSecond(long second) {
        String formatTime;
        long hours = second / 3600;
        // Hours are not capped at 23 or at two digits: 100000 s gives 27:46:40.
        String hour = hours > 9 ? hours + "" : "0" + hours;
        long minutes = (second % 3600) / 60;
        String minute = minutes > 9 ? minutes + "" : "0" + minutes;
        long seconds = second % 60;
        String s = seconds > 9 ? seconds + "" : "0" + seconds;
        formatTime = hour + ":" + minute + ":" + s;
        return formatTime;
    }

    public static String formatMillionSecond(long mills) {
        if (mills <= 0) {
            return "00:00:00";
        }
        // Float division followed by a cast truncates: 1999 ms becomes 1.999 and shows 00:00:01.
        return formatSecond((long) (mills / 1000.0f));
    }

    public static String formatDurationMillionSecond(long mills) {
        if (mills <= 0) {
            return "00:00:00";
        }
        // Any positive duration under one second shows as one second, whereas formatMillionSecond
        // shows 500 ms as 00:00:00.
        if (mills < 1000) {
            return "00:00:01";
        }
        return formatSecond((long) (mills / 1000));
    }

    public static String formatCreateTime(long mills) {
        String formatTime = TimeUtils.getDateToString(mills, "yyyy/MM/dd HH:mm");
        return formatTime;
    }
    public static String formatCreateTime2(long mills) {
        String formatTime = TimeUtils.getDateToString(mills, "yyyy/MM/dd");
        return formatTime;
    }

    public static String formatCreateTime3(long mills) {
        String formatTime = TimeUtils.getDateToString(mills, "MM/dd HH:mm");
        return formatTime;
    }
    public static String formatCreateTime4(long mills) {
        String formatTime = TimeUtils.getDateToString(mills, "MMddHHmmss");
        return formatTime;
    }

    public static String formatCreateFileName(long mills) {
        // The hh pattern is the 12-hour clock, so 1 am and 1 pm both give 01.
        String formatTime = TimeUtils.getDateToString(mills, "hhmmss");
        return formatTime;
    }
}
