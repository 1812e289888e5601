/*
 * Callbacks a real-time transcriber uses to report record status, audio RMS level, partial and
 * final sentences, and low-voice changes.
 */
package com.xj.tool.trans.callback;

import com.xj.tool.trans.data.bean.XjSentence;

public interface RealTimeTranscriberReceiver {

    void onRecordStatusChanged(int status);

    void onAudioRMSChanged(double val);

    void onReceiveTranscriberSentencePartial(XjSentence xjTranscriberSentence);

    void onReceiveTranscriberSentenceEnd(XjSentence xjTranscriberSentence);

    void onReceiveLowerVoice(boolean isLower);
}
