package com.xj.tool.trans.tool;

import com.xj.tool.trans.data.bean.AsrPayload;
import com.xj.tool.trans.data.bean.AudioAsr;
import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.data.sp.UserManage;

public class SentenceParser {

    /**
     * Times are in ms from the start of the recording: a task counts from 0, so the time recorded
     * before it (UserManage's end time, stored at each pause) is added. The id is the task id plus
     * the sentence index, so every result for the same sentence of one task carries the same id.
     */
    public static XjSentence getSentence(AudioAsr audio) {
        AsrPayload payload = audio.getPayload();
        XjSentence sentence = new XjSentence();
        sentence.setSentence(payload.getResult());
        long recordedBefore = UserManage.ins().getEndTime();
        sentence.setStartTime(recordedBefore + payload.getBegin_time());
        sentence.setEndTime(recordedBefore + payload.getTime());
        String taskId = audio.getHeader() == null ? "" : audio.getHeader().getTask_id();
        sentence.setSentenceId(taskId + "_" + payload.getIndex());
        return sentence;
    }
}
