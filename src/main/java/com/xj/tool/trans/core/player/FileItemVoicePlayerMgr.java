/*
 * Plugs voice samples into the shared row player by giving each one's URL as the source, so it
 * streams; ItemPlayerMgr does the playing and reports start and stop.
 */
package com.xj.tool.trans.core.player;

import android.content.Context;

import com.xj.tool.trans.network.req.data.VoiceSpeaker;

/**
 * Plays a voice's sample, streamed from its URL.
 */
public class FileItemVoicePlayerMgr extends ItemPlayerMgr<VoiceSpeaker> {

    public FileItemVoicePlayerMgr(Context context, FilePlayModelCallback callback) {
        super(callback);
    }

    @Override
    protected String getSource(VoiceSpeaker item) {
        return item.getUrl();
    }

    public interface FilePlayModelCallback extends PlayCallback<VoiceSpeaker> {
    }
}
