/*
 * Holds the LiveData for the text-to-voice template screen: template categories, the templates of
 * one category, the chosen speaker and the chosen text. Each request method builds a new request
 * object with this model as its callback. Success callbacks and the two selection methods post
 * their values through the handler given to setSafeHandler, so every setValue runs on that
 * handler's thread. setSafeHandler must be called before results or selections arrive; while the
 * handler is null, results and selections are dropped.
 */
package com.xj.tool.trans.ui.activity.txt2voice;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.network.req.data.SpecificTemplate;
import com.xj.tool.trans.network.req.data.TemplateCategory;
import com.xj.tool.trans.network.req.data.VoiceSpeaker;
import com.xj.tool.trans.network.req.txt2voice.TxtTemplateListRequest;
import com.xj.tool.trans.network.req.txt2voice.VoiceColumnCategoryRequest;

import java.util.List;

public class VoiceTextTemplateModel extends BaseViewModel
        implements VoiceColumnCategoryRequest.VoiceColumnCategoryCallback, TxtTemplateListRequest.TextTemplateListReqCallback {

    public MutableLiveData<List<TemplateCategory>> templateCategoriesData = new MutableLiveData<>();

    public MutableLiveData<List<SpecificTemplate>> specificTemplateData = new MutableLiveData<>();

    public MutableLiveData<VoiceSpeaker> voiceSpeaker = new MutableLiveData<>();

    public MutableLiveData<String> tempLateText = new MutableLiveData<>();

    /**
     * Every LiveData update in this model goes through post on this handler, because setValue must
     * run on the main thread.
     */
    private Handler mSafeHandler;

    public void setSafeHandler(Handler _safeHandler) {
        this.mSafeHandler = _safeHandler;
    }

    public void requestTextTemplates() {
        VoiceColumnCategoryRequest columnCategoryRequest = new VoiceColumnCategoryRequest(this);
        columnCategoryRequest.requestTextTemplateColumns();
    }

    /**
     * This model reads column results only in onVoiceColumnCategoryReqSuccess, which stores any
     * list it gets in templateCategoriesData, the same field used by requestTextTemplates.
     */
    public void requestVoiceSpeakerColumns() {
        VoiceColumnCategoryRequest columnCategoryRequest = new VoiceColumnCategoryRequest(this);
        columnCategoryRequest.requestVoiceSpeakerColumns();
    }

    /**
     * tempCode is passed through unchanged, and the reply comes back in
     * onTextTemplateListReqSuccess.
     */
    public void requestTextTemplateById(String tempCode) {
        TxtTemplateListRequest columnCategoryRequest = new TxtTemplateListRequest(this);
        columnCategoryRequest.requestTxtTemplateList(tempCode);
    }

    @Override
    public void onVoiceColumnCategoryReqSuccess(Object data) {
        final List<TemplateCategory> textTemplateCategories;
        // data arrives untyped; null or non-list values are ignored. The cast is unchecked, so the
        // element types are not verified here.
        if (data != null && data instanceof List) {
            textTemplateCategories = (List<TemplateCategory>) data;
            if (mSafeHandler != null) {
                mSafeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        templateCategoriesData.setValue(textTemplateCategories);
                    }
                });
            }
        }
    }

    @Override
    public void onVoiceColumnCategoryReqError(String reason) {

    }

    @Override
    public void onTextTemplateListReqSuccess(List<SpecificTemplate> list) {

        // A null or empty list leaves the previous specificTemplateData value in place, so
        // observers are not told about an empty result.
        if (list != null && list.size() > 0) {
            if (mSafeHandler != null) {
                mSafeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        specificTemplateData.setValue(list);
                    }
                });
            }
        }
    }

    /**
     * Posts the value instead of setting it directly, so callers on any thread can use this
     * method.
     */
    public void selectedVoiceSpeaker(VoiceSpeaker _voiceSpeaker) {
        if (mSafeHandler != null) {
            mSafeHandler.post(new Runnable() {
                @Override
                public void run() {
                    voiceSpeaker.setValue(_voiceSpeaker);
                }
            });
        }
    }
    /**
     * Same posting rule as selectedVoiceSpeaker; the text goes to tempLateText.
     */
    public void selectText(String text) {
        if (mSafeHandler != null) {
            mSafeHandler.post(new Runnable() {
                @Override
                public void run() {
                    tempLateText.setValue(text);
                }
            });
        }
    }

    @Override
    public void onTextTemplateListReqError(String reason) {

    }
}
