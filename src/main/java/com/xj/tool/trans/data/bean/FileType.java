/*
 * String tags for the kinds of audio, video and text operations. Each value is spelled exactly
 * like its field name, so tags must be compared with equals, not by identity.
 */
package com.xj.tool.trans.data.bean;

public class FileType {
    public static String RECORD_AND_TRANSLATING = "RECORD_AND_TRANSLATING"; //录音转文字
    public static String AUDIO_IMPORT = "AUDIO_IMPORT"; //音频导入
    public static String AUDIO_CONVERSION = "AUDIO_CONVERSION"; //音频转换
    public static String AUDIO_CUT = "AUDIO_CUT"; //音频剪辑
    public static String AUDIO_MERGE = "AUDIO_MERGE";  //音频合并
    public static String AUDIO_SPLIT = "AUDIO_SPLIT"; //音频分离
    public static String VIDEO_TO_AUDIO = "VIDEO_TO_AUDIO"; //视频转音频
    public static String VIDEO_TO_TEXT = "VIDEO_TO_TEXT"; //视频转文字
    public static String TEXT_TO_VOICE = "TEXT_TO_VOICE"; //文字转语音
}
