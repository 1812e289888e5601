package com.xj.tool.trans.tool;

import com.xj.tool.trans.ui.util.time.AudioTimeFormatUtil;
import com.xj.tool.trans.ui.util.time.TimeUtils;

/**
 * Time texts for the lists and players, and the names new files get from the current time.
 */
public class TimeTool {

    public static String formatCreateTime3(long mills) {
        return AudioTimeFormatUtil.formatCreateTime3(mills);
    }

    /**
     * For lengths: a clip under one second still shows "00:00:01".
     */
    public static String formatDurationMillionSecond(long mills) {
        return AudioTimeFormatUtil.formatDurationMillionSecond(mills);
    }

    /**
     * For play positions: whole seconds elapsed, so 999 ms still shows "00:00:00".
     */
    public static String formatDurationMillionSecond2(long mills) {
        return AudioTimeFormatUtil.formatMillionSecond(mills);
    }

    public static long secondToMillionSecond(long second) {
        return second * 1000;
    }

    /**
     * The suffix that keeps a saved file's name apart from its source, e.g. "_20240131093005".
     */
    public static String getSaveFileName() {
        return TimeUtils.getDateToString(System.currentTimeMillis(), "_yyyyMMddHHmmss");
    }

    public static String getImportFileName() {
        return TimeUtils.getDateToString(System.currentTimeMillis(), "yyyyMMddHHmmssSSS");
    }

    public static String getFomatFileName(long mills) {
        return TimeUtils.getDateToString(mills, "yyyyMMddHHmmss");
    }

    public static String getRecordFileName(long mills) {
        return "录音" + AudioTimeFormatUtil.formatCreateTime4(mills);
    }

    public static String getVideoFileName(long mills) {
        return "视频提取" + AudioTimeFormatUtil.formatCreateTime4(mills);
    }

    public static String getTxt2VoiceFileName(long mills) {
        return "语音合成" + AudioTimeFormatUtil.formatCreateTime4(mills);
    }

    public static String getCutFileName(long mills) {
        return "裁剪" + AudioTimeFormatUtil.formatCreateTime4(mills);
    }

    public static String getFgFileName(long mills) {
        return "分割" + AudioTimeFormatUtil.formatCreateTime4(mills);
    }
}
