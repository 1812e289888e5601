/*
 * Fetches the speaker list for an id through TxtSpeakerListRequest and publishes a non-empty
 * result to voiceSpeakersData by posting through safeHandler.
 */
package com.xj.tool.trans.ui.activity.txt2voice;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.network.req.data.VoiceSpeaker;
import com.xj.tool.trans.network.req.txt2voice.TxtSpeakerListRequest;

import java.util.List;

public class VoiceSpeakerModel extends BaseViewModel implements TxtSpeakerListRequest.TextTemplateListReqCallback {
    // 播音员模板列表
    public MutableLiveData<List<VoiceSpeaker>> voiceSpeakersData = new MutableLiveData<>();


    /**
     * Must be set before requestVoiceSpeakers; while it is null, results are dropped.
     */
    private Handler safeHandler;

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    /**
     * The id is passed unchanged to the speaker list request.
     */
    public void requestVoiceSpeakers(String id) {
        TxtSpeakerListRequest request = new TxtSpeakerListRequest(this);
        request.requestSpeakerList(id);
    }

    @Override
    public void onTextTemplateListReqError(String errorMsg) {

    }

    @Override
    public void onTextTemplateListReqSuccess(List<VoiceSpeaker> bean) {
        // Null or empty lists, like request errors, leave voiceSpeakersData unchanged.
        if (bean != null && bean.size() > 0&&safeHandler!=null) {
            safeHandler.post(new Runnable() {
                @Override
                public void run() {
                    voiceSpeakersData.setValue(bean);
                }
            });
        }
    }


}
