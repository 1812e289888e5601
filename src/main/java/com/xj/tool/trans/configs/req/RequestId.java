/*
 * Non-instantiable holder of request codes for video-to-audio and video-to-text requests.
 */
package com.xj.tool.trans.configs.req;

public class RequestId {

    private RequestId() {
    }
    public static final int VIDEO_TO_AUDIO_REQUEST = 10111;//视频解析语音请求码
    public static final int VIDEO_TO_TEXT_REQUEST = 10112;//视频解析文字请求码
}
