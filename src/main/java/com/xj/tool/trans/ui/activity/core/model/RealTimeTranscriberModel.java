/*
 * Drives a real-time audio transcription screen. It owns an XjAudioTranscriber, receives that
 * transcriber's callbacks, and publishes transcript text, voice-level warnings, recorder status
 * and saved files through LiveData. Clicks bound to clickedManager arrive as OPERATION_ codes and
 * are passed to the RealTimeTranscriberCommands host. On save it stops the transcriber and
 * converts the recorded PCM to MP3 with FFmpeg. It then writes the transcript and the sentence
 * JSON beside the MP3 and inserts a FileItem. setSafeHandler must be called before starting,
 * because callbacks and the save result are posted through that handler.
 */
package com.xj.tool.trans.ui.activity.core.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.hudun.mediakits.fftools.FFmpegCmd;
import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;
import com.xj.tool.trans.callback.RealTimeTranscriberReceiver;
import com.xj.tool.trans.core.audio.XjAudioTranscriber;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.ffmpeg.FFmpegCmdUtil;
import com.xj.tool.trans.tool.ffmpeg.FFmpegExUtil;
import com.xj.tool.trans.ui.activity.core.data.TranscriberText;
import com.xj.tool.trans.ui.share.NetStatusUtil;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.ArrayList;
import java.util.List;

public class RealTimeTranscriberModel extends BaseViewModel implements RealTimeTranscriberReceiver {

    /**
     * Codes the bound view passes to clickedManager; dispatchClick maps each code to one commands
     * method, and an unknown code does nothing.
     */
    public static final int OPERATION_TRANSCRIBER_CLICKED = 0x01;
    public static final int OPERATION_SHOW_SETTING_DIALOG = 0x02;
    public static final int OPERATION_SAVE = 0x03;
    public static final int OPERATION_EXIT = 0x04;
    public static final int OPERATION_EDIT_FILE_NAME = 0x05;
    public static final int OPERATION_SELECT_SCENE = 0x06;
    public static final int OPERATION_TAKE_VIP = 0x07;



    /**
     * Recorder states as reported to onRecordStatusChanged; the first start runs only in
     * STATUS_INITIAL, and low-voice checks run only in STATUS_STATED.
     */
    public static final int STATUS_INITIAL = 0;
    public static final int STATUS_STATED = 1;
    public static final int STATUS_PAUSE = 2;

    private Handler safeHandler;//安全handler

    private RealTimeTranscriberCommands commands;

    /**
     * startAgain replaces this with a fresh instance when the language switches; every other
     * method works on whichever instance is current.
     */
    XjAudioTranscriber audioTranscriber = new XjAudioTranscriber();

    /**
     * Hold the committed transcript text and the latest partial sentence; the partial one is
     * cleared each time a sentence ends.
     */
    private volatile String transcriberCache = "";
    private volatile String transcriberPartialCache = "";

    /**
     * Separator put in front of a sentence that starts a new paragraph; tempLineBreakWords gathers
     * the text since the last break, and lastEndSentenceTime records when the previous sentence
     * finished.
     */
    private final String LINE_BREAK = "\n\n";
    private volatile String tempLineBreakWords = "";
    private volatile long lastEndSentenceTime = 0;

    /**
     * One shared instance is changed and pushed to both result LiveData, so observers of either
     * one receive the same object in its latest state.
     */
    private volatile TranscriberText transcriberText = new TranscriberText();
    private int recorderStatus = STATUS_INITIAL;
    public volatile MutableLiveData<TranscriberText> transcriberResult = new MutableLiveData<>();
    public volatile MutableLiveData<TranscriberText> transcriberPartialResult = new MutableLiveData<>();
    /**
     * Takes 1 when the voice has stayed quiet for too long, and 0 once a loud enough reading
     * arrives.
     */
    public volatile MutableLiveData<Integer> lowerVoiceResult = new MutableLiveData<>();
    public MutableLiveData<FileItem> saveSuccess = new MutableLiveData<>();
    public MutableLiveData<Integer> statusChanged = new MutableLiveData<>();

    /**
     * Finished sentences in the order they arrive, saved as JSON on save.
     */
    private volatile List<XjSentence> sentences = new ArrayList<>();
    public BindingCommand clickedManager;

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    public void setCommands(RealTimeTranscriberCommands commands) {
        this.commands = commands;
    }

    /**
     * Wraps dispatchClick in a BindingCommand so that layouts can trigger an operation by its
     * code.
     */
    public RealTimeTranscriberModel(){
        clickedManager = new BindingCommand<>(new BindingConsumer<Integer>() {
            @Override
            public void call(Integer clickedCommand) {
                dispatchClick(clickedCommand);
            }
        });
    }

    private void dispatchClick(int clickedCommand) {

        switch (clickedCommand){
            case OPERATION_TRANSCRIBER_CLICKED:
                if(commands != null){
                    commands.onTranscriberClicked();
                }
                break;
            case OPERATION_SHOW_SETTING_DIALOG:
                if(commands != null){
                    commands.showSizeSetting();
                }
                break;
            case OPERATION_SAVE:

                if(commands != null){
                    commands.save();
                }
                break;
            case OPERATION_EDIT_FILE_NAME:
                if(commands != null){
                    commands.editFileName();
                }
                break;
            case OPERATION_EXIT:
                if(commands != null){
                    commands.exit();
                }
                break;
            case OPERATION_SELECT_SCENE:
                if(commands != null){
                    commands.selectScene();
                }
                break;
            case OPERATION_TAKE_VIP:
                if(commands!=null){
                    commands.takeVip();
                }
                break;
            default:
                break;
        }
    }


    /**
     * First start: names the PCM output, sets up the audio SDK with the handler, registers this
     * model for callbacks and begins recording. It does nothing unless the recorder is still in
     * STATUS_INITIAL, and it resets the low-voice timer so the 5 second window counts from now.
     */
    public void start(Context context, String dirPath, String fileName) {

        if (recorderStatus == STATUS_INITIAL) {
            mLatestLowTime = System.currentTimeMillis();

            audioTranscriber.setPcmName(context,dirPath, fileName);
            audioTranscriber.initAudioSdk(context,safeHandler);
            audioTranscriber.addTranscriberReceiver(this);
            audioTranscriber.startTranscriber();
        }
    }
    public void updateFileName(Context context,String fileName) {
        if(audioTranscriber!=null) {
            audioTranscriber.updateFileName(fileName);
        }
    }
    /**
     * Stops the transcriber, and also calls not_net_type when NetStatusUtil.isNetworkAvailable2
     * returns 1.
     */
    public void pause(){
        if(audioTranscriber!=null){
            audioTranscriber.stopTranscriber();
            if(NetStatusUtil.isNetworkAvailable2()==1){
                audioTranscriber.not_net_type();
            }
        }

    }
    public void start_no_net_recoard(){
        if(audioTranscriber!=null){
            audioTranscriber.no_net_recoard();
        }
    }
    /**
     * Resumes the current transcriber without setting it up again, and restarts the low-voice
     * timer.
     */
    public void start(){
        if(audioTranscriber!=null){
            mLatestLowTime = System.currentTimeMillis();
            audioTranscriber.startTranscriber();
        }
    }
    /**
     * type must not be null, since equals is called on it; type "2" also calls not_net_type first.
     * When isSwitchLanguage is true, the old transcriber is released and replaced by one set up
     * like the first start, with this model registered again. Otherwise the current transcriber
     * simply restarts.
     */
    public void startAgain(Context context,String dirPath, String fileName,boolean isSwitchLanguage,String type){
        if(audioTranscriber!=null){
            mLatestLowTime = System.currentTimeMillis();
            if(type.equals("2")){
                audioTranscriber.not_net_type();
                if (isSwitchLanguage) {
                    //语言改变重新建立链接然后录制
                    audioTranscriber.release();
                    audioTranscriber = new XjAudioTranscriber();
                    audioTranscriber.setPcmName(context,dirPath, fileName);
                    audioTranscriber.initAudioSdk(context,safeHandler);
                    audioTranscriber.addTranscriberReceiver(this);
                    audioTranscriber.startTranscriber();
                }else{
                    audioTranscriber.startTranscriber();
                }

            }else{
                if (isSwitchLanguage) {
                    //语言改变重新建立链接然后录制
                    audioTranscriber.release();
                    audioTranscriber = new XjAudioTranscriber();
                    audioTranscriber.setPcmName(context,dirPath, fileName);
                    audioTranscriber.initAudioSdk(context,safeHandler);
                    audioTranscriber.addTranscriberReceiver(this);
                    audioTranscriber.startTranscriber();
                }else{
                    audioTranscriber.startTranscriber();
                }

            }

        }
    }


    /**
     * Stop and release run before the PCM path is read, and nothing is saved unless that path is
     * non-empty and ends in .pcm. The other paths swap the extension: /d/rec.pcm gives /d/rec.mp3,
     * /d/rec.txt and /d/rec_sentence.txt.
     */
    public void save() {
        if (audioTranscriber != null) {
            audioTranscriber.stopTranscriber();
            audioTranscriber.release();
            final String pcmPath = audioTranscriber.getPcmPath();
            if (!TextUtils.isEmpty(pcmPath) && pcmPath.endsWith(".pcm")) {
                final String mp3Path = pcmPath.substring(0, pcmPath.lastIndexOf(".pcm")) + ".mp3";
                final String transcriberPath = pcmPath.substring(0, pcmPath.lastIndexOf(".pcm")) + ".txt";
                final String sentencePath = pcmPath.substring(0, pcmPath.lastIndexOf(".pcm")) + "_sentence.txt";
                // The conversion is scheduled through ThreadManager's UI-thread executor, and the
                // final result reaches observers through saveSuccess.
                ThreadManager.getInstance().executeOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pcmToMp3(pcmPath, mp3Path, transcriberPath, sentencePath);
                    }
                });
            }
        }

    }

    public void release() {
        audioTranscriber.release();
    }

    /**
     * Appends a finished sentence to the transcript. The sentence's text is added to
     * tempLineBreakWords before the check. A paragraph break goes in front of it once that total
     * passes 100 characters (e.g. 95 + 10 = 105), or when at least 10 seconds have passed since
     * the previous sentence ended. Either break resets the total. The setValue calls here require
     * this callback to run on the main thread.
     */
    @Override
    public void onReceiveTranscriberSentenceEnd(XjSentence _sentence) {
        tempLineBreakWords = tempLineBreakWords + _sentence.getSentence();

        if (tempLineBreakWords.length() > 100) {
            _sentence.setSentence(LINE_BREAK + _sentence.getSentence());
            tempLineBreakWords = "";
        } else if (lastEndSentenceTime > 0 && (System.currentTimeMillis() - lastEndSentenceTime >= 10000)) {
            _sentence.setSentence(LINE_BREAK + _sentence.getSentence());
            tempLineBreakWords = "";
        }
        transcriberCache = transcriberCache + _sentence.getSentence();
        transcriberText.setTranscriberResult(transcriberCache);
        transcriberText.setHighlightWords(_sentence.getSentence());
        // The partial text belonged to the sentence that just finished, so it is dropped and not
        // shown after the committed text.
        transcriberPartialCache = "";
        transcriberResult.setValue(transcriberText);
        lastEndSentenceTime = System.currentTimeMillis();

        // This duplicate check depends on XjSentence equality and guards only the list;
        // transcriberCache has already been extended.
        if (!sentences.contains(_sentence)) {
            sentences.add(_sentence);
        }
    }

    /**
     * Shows the committed text followed by the current partial sentence and highlights the
     * partial; each new partial replaces the last one instead of adding to it.
     */
    @Override
    public void onReceiveTranscriberSentencePartial(XjSentence sentence) {
        transcriberPartialCache = sentence.getSentence();
        transcriberText.setTranscriberResult(transcriberCache + transcriberPartialCache);
        transcriberText.setHighlightWords(transcriberPartialCache);
        transcriberPartialResult.setValue(transcriberText);

    }

    /**
     * Stores the status for the start and low-voice checks, and pushes it to statusChanged through
     * setValue.
     */
    @Override
    public void onRecordStatusChanged(int status) {
        recorderStatus = status;
        statusChanged.setValue(status);
    }


    /**
     * Time of the last loud enough reading or of the latest start; the low-voice check measures
     * quiet time from this point.
     */
    private long mLatestLowTime;

    /**
     * @param isLower 是否经过检测过低了
     */
    @Override
    public void onReceiveLowerVoice(boolean isLower) {

        if (recorderStatus != STATUS_STATED) return;
        // Example: recording started at t and every reading is low; at t+6000 ms diff is 6000,
        // which is over 5000, so 1 is posted. It is posted again on each later low reading until a
        // loud one resets the timer and posts 0.
        long diff = System.currentTimeMillis() - mLatestLowTime;
        Log.e("check_lower", "isLower:" + isLower + ",time:" + diff);
        if (isLower) {
            //如果5秒没有超过阈值 则认为声音较低
            if (diff > 5000) {
                safeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        lowerVoiceResult.setValue(1);
                    }
                });

            }
        } else {
            mLatestLowTime = System.currentTimeMillis();
            safeHandler.post(new Runnable() {
                @Override
                public void run() {
                    lowerVoiceResult.setValue(0);
                }
            });

        }
    }

    /**
     * RMS values reach the host through the handler; commands is checked when the runnable runs,
     * not when it is posted.
     */
    @Override
    public void onAudioRMSChanged(final double val) {
        safeHandler.post(new Runnable() {
            @Override
            public void run() {
                if (commands != null) {
                    commands.onVolumeChanged(val);
                }
            }
        });

    }

    /**
     * @param audioMp3Path      音频路 mp3
     * @param translateResult   结果
     * @param translateJsonPath 转写结果文本路径
     */
    private void doSave(final String fileName, final String audioMp3Path, final String translateResult, List<XjSentence> sentences, final String translateJsonPath, final String sentencePath) {
        // Writes the transcript text and the sentence list as JSON to their paths, records a
        // FileItem of type RECORD_AND_TRANSLATING, then reads it back by the returned id, so
        // saveSuccess carries the stored row.
        FileItem item = new FileItem();
        new PrivacyFile(audioMp3Path).getName();

        item.setFileName(fileName);
        item.setMp3FilePath(audioMp3Path);
        item.setCreateTime(System.currentTimeMillis());
        FileUtils.saveTxt2File(translateResult, new PrivacyFile(translateJsonPath));
        FileUtils.saveTxt2File(new Gson().toJson(sentences), new PrivacyFile(sentencePath));
        item.setTranslateResultPath(translateJsonPath);
        item.setSentencesPath(sentencePath);
        item.setFileType(FileType.RECORD_AND_TRANSLATING);
        // The insert must come before the lookup, which uses the id the insert returns.
        final long itemId = DbManager.getInstance().insert(item);//插入item
        final FileItem queryItem = DbManager.getInstance().getFileItem(itemId);
        Log.e("check_file_item","file_item:"+queryItem);
        safeHandler.post(new Runnable() {
            @Override
            public void run() {
                saveSuccess.setValue(queryItem);
            }
        });


    }

    /**
     * Builds an FFmpeg command that encodes the PCM file into the MP3 path and runs it; the begin
     * and progress callbacks only log.
     */
    private void pcmToMp3(final String mPath, final String destFilePath, final String transcriberPath, final String sentencePath) {


        String command = FFmpegExUtil.mergePcmToMp3(mPath, destFilePath);

        FFmpegCmdUtil.runCmd(command, new FFmpegCmd.OnCmdListener() {
            @Override
            public void onFfmpegHandlerBegin() {
                Log.e("check_merge","onFfmpegHandlerBegin");
            }

            @Override
            public void onProgress(int progress, int duration) {
                Log.e("check_merge","onProgress:"+progress);
            }

            @Override
            public void onFfmpegHandlerEnd(int code, String msg) {
                // Saving starts in this end callback, which reads transcriberCache, sentences and
                // the transcriber's file name at that moment, so a name set through updateFileName
                // before conversion ends is the one used.
                final String fileName = audioTranscriber.getFileName();
                doSave(fileName, destFilePath, transcriberCache, sentences, transcriberPath, sentencePath);

            }
        });
    }

}
