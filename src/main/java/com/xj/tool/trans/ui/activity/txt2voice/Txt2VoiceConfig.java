/*
 * Holds the settings of one text-to-voice job: text, speaker, background music, volumes, speech
 * rate, music duration, speaker delay and a trial flag. Every setter except setIsTrial compares
 * the new value with the stored one and, when they differ, calls the registered
 * OnContentChangedLister before storing it. This lets the listener react to any edit that changes
 * the result. equals and hashCode cover every setting except the trial flag and the listener.
 */
package com.xj.tool.trans.ui.activity.txt2voice;

import com.xj.tool.trans.callback.OnContentChangedLister;
import com.xj.tool.trans.network.req.data.VoiceBgm;
import com.xj.tool.trans.network.req.data.VoiceSpeaker;

import java.util.Objects;

public class Txt2VoiceConfig {

    /**
     * Optional; while it is null, changes are stored without any notice.
     */
    private OnContentChangedLister contentChangedLister;

    public void setContentChangedLister(OnContentChangedLister contentChangedLister) {
        this.contentChangedLister = contentChangedLister;
    }

    public int getIsTrial() {
        return isTrial;
    }

    public void setIsTrial(int isTrial) {
        this.isTrial = isTrial;
    }

    /**
     * Trial flag; its setter sends no change notice, and equals ignores it.
     */
    private int isTrial = 0;

    /**
     * Starts as "" rather than null, so the first setContent call can run this.content.equals
     * safely.
     */
    private String content = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // For example, with content "a", setContent("a") stays silent, while setContent("b")
        // notifies and then stores "b".
        if(!this.content.equals(content)){
            if(contentChangedLister != null){
                contentChangedLister.onContentChanged();
            }
        }
        this.content = content;
    }

    public VoiceSpeaker getVoiceSpeaker() {
        return voiceSpeaker;
    }

    public void setVoiceSpeaker(VoiceSpeaker voiceSpeaker) {
        // Notifies whenever no speaker is stored yet, even if the new value is also null;
        // otherwise it notifies only when equals reports a difference.
        if(this.voiceSpeaker == null || !this.voiceSpeaker.equals(voiceSpeaker)){
            if(contentChangedLister != null){
                contentChangedLister.onContentChanged();
            }
        }
        this.voiceSpeaker = voiceSpeaker;
    }

    public int getBgmDuration() {
        return bgmDuration;
    }

    public void setBgmDuration(int bgmDuration) {
        if(this.bgmDuration != bgmDuration){
            if(contentChangedLister != null){
                contentChangedLister.onContentChanged();
            }
        }
        this.bgmDuration = bgmDuration;
    }

    public int getSpeakerDelay() {
        return speakerDelay;
    }

    public void setSpeakerDelay(int speakerDelay) {
        if(this.speakerDelay != speakerDelay){
            if(contentChangedLister != null){
                contentChangedLister.onContentChanged();
            }
        }
        this.speakerDelay = speakerDelay;
    }

    public VoiceBgm getBgm() {
        return bgm;
    }

    public void setBgm(VoiceBgm bgm) {
        // Null replacing null returns early, with no notice.
        if(this.bgm == null && bgm == null){
            return;
        }
        // Null to a value, a value to null, and one value to a different one all notify; a value
        // replaced by an equal one does not.
        if(this.bgm == null || !this.bgm.equals(bgm)){
            if(contentChangedLister != null){
                contentChangedLister.onContentChanged();
            }
        }
        this.bgm = bgm;
    }

    private VoiceSpeaker voiceSpeaker;
    private VoiceBgm bgm;
    /**
     * 朗读人语音音量相对大小
     */
    private int volume = DEFAULT_VOICE_VOLUME;
    /**
     * Defaults for the three relative levels; the setters take any int and do not check a range.
     */
    public static final int DEFAULT_VOICE_VOLUME = 10;
    /**
     * 背景音音量相对大小
     */
    private int bgmVolume = DEFAULT_BGM_VOLUME;
    public static final int DEFAULT_BGM_VOLUME = 5;
    /**
     * 朗读人语音速度相对大小
     */
    private int speechRate = DEFAULT_VOICE_SPEED;
    public static final int DEFAULT_VOICE_SPEED = 5;
    /**
     * 背景音乐时长
     */
    private int bgmDuration;
    /**
     * Defaults to 0 like bgmDuration; a change notifies through setSpeakerDelay.
     */
    private int speakerDelay;

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        if(this.volume != volume){
            if(contentChangedLister != null){
                contentChangedLister.onContentChanged();
            }
        }
        this.volume = volume;
    }

    public int getBgmVolume() {
        return bgmVolume;
    }

    public void setBgmVolume(int bgmVolume) {
        if(this.bgmVolume != bgmVolume){
            if(contentChangedLister != null){
                contentChangedLister.onContentChanged();
            }
        }
        this.bgmVolume = bgmVolume;
    }

    public int getSpeechRate() {
        return speechRate;
    }

    public void setSpeechRate(int speechRate) {
        if(this.speechRate != speechRate){
            if(contentChangedLister != null){
                contentChangedLister.onContentChanged();
            }
        }
        this.speechRate = speechRate;
    }


    /**
     * Compares every setting except isTrial and the listener; speaker, music and text go through
     * Objects.equals, so null fields compare as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Txt2VoiceConfig that = (Txt2VoiceConfig) o;
        return getVolume() == that.getVolume() &&
                getBgmVolume() == that.getBgmVolume() &&
                getSpeechRate() == that.getSpeechRate() &&
                getBgmDuration() == that.getBgmDuration() &&
                getSpeakerDelay() == that.getSpeakerDelay() &&
                Objects.equals(getVoiceSpeaker(), that.getVoiceSpeaker()) &&
                Objects.equals(getBgm(), that.getBgm()) &&
                Objects.equals(getContent(), that.getContent());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so configs that are equal also have equal
        // hash codes.
        return Objects.hash(getVoiceSpeaker(), getBgm(), getVolume(), getBgmVolume(), getSpeechRate(),
                getBgmDuration(), getSpeakerDelay(), getContent());
    }
}
