/*
 * Drives the text-to-speech screen. It turns click codes into TxtToVoiceCommands calls, loads the
 * background music list, submits synthesis jobs, polls for the finished audio and plays it through
 * WlMedia. requestTextToVoiceForTry and requestDoSave store the config and mode in shared fields
 * and send the job through TextToVoiceRequest; on success, waitLoop4Complete polls on a
 * ThreadManager worker. A trial job ends by posting the audio address to tryResultUrl. A save job
 * downloads the audio, converts a .wav download to mp3, writes text and sentence files beside it,
 * inserts a FileItem and posts it to fileSuccess. LiveData updates are posted through safeHandler,
 * and synthesis, polling and download failures post "" to tryResultUrl.
 */
package com.xj.tool.trans.ui.activity.txt2voice;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.hudun.mediakits.fftools.FFmpegCmd;
import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.network.download.FileDownloadMgr;
import com.xj.tool.trans.network.req.data.CardInfo;
import com.xj.tool.trans.network.req.data.TextToVoiceInfo;
import com.xj.tool.trans.network.req.data.VoiceBgm;
import com.xj.tool.trans.network.req.txt2voice.BgmListRequest;
import com.xj.tool.trans.network.req.txt2voice.CheckNumRequest;
import com.xj.tool.trans.network.req.txt2voice.TextToVoiceRequest;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.tool.ffmpeg.FFmpegCmdUtil;
import com.xj.tool.trans.tool.ffmpeg.FFmpegExUtil;
import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;
import com.yl.lib.privacy_replace.PrivacyFile;
import com.ywl5320.wlmedia.WlMedia;
import com.ywl5320.wlmedia.enums.WlBufferType;
import com.ywl5320.wlmedia.enums.WlComplete;
import com.ywl5320.wlmedia.enums.WlPlayModel;
import com.ywl5320.wlmedia.enums.WlSampleRate;
import com.ywl5320.wlmedia.listener.WlOnMediaInfoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class TxtToVoiceModel extends BaseViewModel implements BgmListRequest.VoiceBgmsReqCallback, TextToVoiceRequest.TextToVoiceReqCallback,
        CheckNumRequest.CheckNumReqCallback, FileDownloadMgr.FileDownloadCallback {

    /**
     * Operation codes accepted by clickManager. Each selects one TxtToVoiceCommands call, and
     * codes outside 1 to 10 fall to the default branch and do nothing.
     */
    public static final int OPERATION_VOICE_SETTING = 1;
    public static final int OPERATION_TEXT_TEMPLATE = 2;
    public static final int OPERATION_VOICE_SPEAKER = 3;
    public static final int OPERATION_VOICE_BGM = 4;
    public static final int OPERATION_TYT_TO_LISTENER = 5;
    public static final int OPERATION_EXIT = 6;
    public static final int OPERATION_SAVE = 7;
    public static final int OPERATION_CLEAR_TEXT = 8;
    public static final int OPERATION_RENAME = 9;
    public static final int OPERATION_STUDY = 10;

    // 音乐模板列表
    public MutableLiveData<List<VoiceBgm>> voiceBgmData = new MutableLiveData<>();
    /**
     * Every result is posted through this handler before a LiveData value is set. While it is
     * null, list, synthesis, check and save results are dropped without notice.
     */
    private Handler safeHandler;
    /**
     * Placed in the polling query. It must be set through setToken before a synthesis request
     * succeeds, because the worker reads the field when polling starts.
     */
    private String token;
    /**
     * Receives the trial audio address on success. It receives "" when submission, polling or the
     * save download fails, in trial and save mode alike, so observers treat "" as failure.
     */
    public MutableLiveData<String> tryResultUrl = new MutableLiveData<>();
    /**
     * Receives the CardInfo from a successful checkNoName request; checkErrorResultUrl receives
     * the error message instead.
     */
    public MutableLiveData<CardInfo> checkResultUrl = new MutableLiveData<>();
    public MutableLiveData<String> checkErrorResultUrl = new MutableLiveData<>();
    /**
     * Receives the FileItem read back from the database after a save has produced an mp3 that
     * passes the audio check.
     */
    public MutableLiveData<FileItem> fileSuccess = new MutableLiveData<>();

    /**
     * Context passed to FileUtils.getImportFilePath when a saved download is placed; only
     * requestDoSave sets it.
     */
    Activity activity;

    /**
     * Settings of the most recent synthesis request; after conversion, a save writes its content
     * to the text file.
     */
    Txt2VoiceConfig config;

    /**
     * Created anew by each play call; the playback methods act on whichever instance was created
     * last.
     */
    WlMedia mWlMedia;
    private TxtToVoiceCommands commands;
    /**
     * Maps an operation code to the matching TxtToVoiceCommands call. When no commands object is
     * set, the click does nothing. OPERATION_EXIT releases the player before asking the screen to
     * exit.
     */
    public BindingCommand clickManager = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer v) {
            switch (v) {
                case OPERATION_VOICE_SETTING:
                    if (commands != null) {
                        commands.showVoiceSetting();
                    }
                    break;
                case OPERATION_TEXT_TEMPLATE:
                    if (commands != null) {
                        commands.selectTextTemplate();
                    }
                    break;
                case OPERATION_VOICE_SPEAKER:
                    if (commands != null) {
                        commands.selectVoiceSpeaker();
                    }
                    break;
                case OPERATION_VOICE_BGM:
                    if (commands != null) {
                        commands.selectVoiceBgm();
                    }
                    break;
                case OPERATION_TYT_TO_LISTENER:
                    if (commands != null) {
                        commands.tryToListen();
                    }
                    break;
                case OPERATION_EXIT:
                    release();
                    if (commands != null) {
                        commands.exit();
                    }
                    break;
                case OPERATION_SAVE:
                    if (commands != null) {
                        commands.save();
                    }

                    break;
                case OPERATION_CLEAR_TEXT:
                    if (commands != null) {
                        commands.clearText();
                    }

                    break;

                case OPERATION_RENAME:
                    if (commands != null) {
                        commands.renameFile();
                    }
                    break;
                case OPERATION_STUDY:
                    if (commands != null) {
                        commands.intentStudy();
                    }
                    break;

                default:
                    break;
            }
        }
    });

    /**
     * Mode of the latest synthesis request, read when polling finishes. TYPE_TRY publishes the
     * address for listening, and TYPE_SAVE downloads it. Because each request overwrites type, a
     * newer request changes what a still-running poll does with its result.
     */
    private static final int TYPE_TRY = 1;

    private static final int TYPE_SAVE = 2;

    private int type;

    /**
     * Timed sentences of the latest finished synthesis. The polling worker fills the list, and the
     * save step serializes it into the sentence file; both sides lock on the list itself.
     */
    private List<XjSentence> sentences = new ArrayList<>();

    public void setToken(String token) {
        this.token = token;
    }

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    public boolean isPlaying() {
        return mWlMedia != null && mWlMedia.isPlaying();
    }

    public void pause() {
        if (mWlMedia != null) {
            mWlMedia.pause();
        }
    }

    public boolean isPause() {
        return mWlMedia != null && mWlMedia.isPause();
    }


    /**
     * Playback position in milliseconds, applied when the player becomes prepared. It keeps the
     * last value passed to start and is 0 until then.
     */
    private int currentPlayTime;

    /**
     * Needs a player created by play. If the player is not playing, prepared() restarts it and
     * onPrepared seeks to time, so start(2500) plays from 2.5 s. When isPlaying reports true and
     * the player is paused, it resumes, and time is only stored.
     */
    public void start(int time) {
        currentPlayTime = time;
        if (!mWlMedia.isPlaying()) {
            mWlMedia.prepared();

        } else {
            if (mWlMedia.isPause()) {
                mWlMedia.resume();
            }
        }
    }

    public void setCommands(TxtToVoiceCommands commands) {
        this.commands = commands;
    }


    /**
     * Seeks only when iswhole is false. A true flag returns before the player is touched, and a
     * null player is skipped.
     */
    public void playerSeek(double seconds, boolean iswhole) {
        if (iswhole) {
            return;
        }
        if (mWlMedia != null) {
            mWlMedia.seek(seconds, iswhole);
        }
    }

    /**
     * The list arrives asynchronously in onVoiceBgmsReqSuccess or onVoiceBgmsReqError.
     */
    public void getBgmList() {
        BgmListRequest request = new BgmListRequest(this);
        request.requestBgmList();
    }

    @Override
    public void onVoiceBgmsReqSuccess(List<VoiceBgm> bean) {
        // A null or empty list is ignored, so observers keep the previous list. Request errors are
        // ignored as well.
        if (bean != null && bean.size() > 0 && safeHandler != null) {
            safeHandler.post(new Runnable() {
                @Override
                public void run() {
                    voiceBgmData.setValue(bean);
                }
            });
        }
    }

    @Override
    public void onVoiceBgmsReqError(String errorMsg) {

    }

    /**
     * Marks the job as a trial (isTrial 1, TYPE_TRY). It sends the content, the bgm content as the
     * remote audio path and the numeric settings as strings. With no speaker chosen, the fixed
     * code "aiqian" is sent, and with no bgm the audio path is null.
     */
    public void requestTextToVoiceForTry(Txt2VoiceConfig config) {
        this.config = config;
        this.type = TYPE_TRY;
        config.setIsTrial(1);
        VoiceBgm voiceBgm = config.getBgm();
        String remoteAudioPath = null;
        if (voiceBgm != null) {
            remoteAudioPath = voiceBgm.getContent();
        }
        String voiceSpeaker = "aiqian";
        if (config.getVoiceSpeaker() != null) {
            voiceSpeaker = config.getVoiceSpeaker().getCode();
        }
        TextToVoiceRequest request = new TextToVoiceRequest(this);
        request.requestText2Voice(config.getContent(), remoteAudioPath, "" + config.getVolume(), "" + config.getBgmVolume(), voiceSpeaker, "" + config.getSpeechRate(),
                "" + config.getBgmDuration(), "" + config.getSpeakerDelay(), config.getIsTrial());
    }

    /**
     * Sends the same request as a trial, but with isTrial 0 and TYPE_SAVE. fileName, outputPath
     * and activity are kept for the download and database steps. The FileDownloadMgr is created
     * here so that downLoadFile has one when polling finishes.
     */
    public void requestDoSave(String fileName, Txt2VoiceConfig config, String outputPath, Activity activity) {
        this.fileName = fileName;
        this.config = config;
        this.outPutPath = outputPath;
        this.activity = activity;
        this.type = TYPE_SAVE;
        config.setIsTrial(0);
        fileDownloadMgr = new FileDownloadMgr(this);
        VoiceBgm voiceBgm = config.getBgm();
        String remoteAudioPath = null;
        if (voiceBgm != null) {
            remoteAudioPath = voiceBgm.getContent();
        }
        String voiceSpeaker = "aiqian";
        if (config.getVoiceSpeaker() != null) {
            voiceSpeaker = config.getVoiceSpeaker().getCode();
        }
        Log.e("check_code", "code:" + voiceSpeaker + "   config " + config.toString());
        TextToVoiceRequest request = new TextToVoiceRequest(this);
        request.requestText2Voice(config.getContent(), remoteAudioPath, "" + config.getVolume(), "" + config.getBgmVolume(), voiceSpeaker, "" + config.getSpeechRate(),
                "" + config.getBgmDuration(), "" + config.getSpeakerDelay(), config.getIsTrial());
    }

    /**
     * Sends the card number and name through CheckNumRequest; the outcome lands in checkResultUrl
     * or checkErrorResultUrl.
     */
    public void checkNoName(String cardNo, String name) {
        CheckNumRequest checkNumRequest = new CheckNumRequest(this);
        checkNumRequest.requestCheckNum(cardNo, name);
    }

    @Override
    public void onTextToVoiceReqError(String errorMsg) {
        if (safeHandler != null) {
            safeHandler.post(new Runnable() {
                @Override
                public void run() {
                    tryResultUrl.setValue("");
                }
            });
        }
    }

    /**
     * Polling blocks between attempts, so it runs on a ThreadManager worker. The token field is
     * read when that worker begins.
     */
    @Override
    public void onTextToVoiceReqSuccess(TextToVoiceInfo result) {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                waitLoop4Complete(token, result.getTaskId(), result.getRequestId());
            }
        });


    }


    /**
     * Last audio address from a finished poll. For trials it is set on the handler's thread, and
     * for saves on the polling worker.
     */
    private String url = "";
    /**
     * Sent as the appkey query parameter of each poll.
     */
    private String appKey = "YOUR_APP_KEY";

    /**
     * Polls the async TTS endpoint every 500 ms until a response carries an audio address. Only a
     * response with error_code 20000000 and a data object is inspected, and an address that is
     * empty or the literal text "null" counts as not ready. The loop exits after an address is
     * handled, or on any other error_code or an exception, which posts "" to tryResultUrl.
     */
    private void waitLoop4Complete(String token, String task_id, String request_id) {
        // Built once, so every attempt repeats the same GET with the same task and request ids.
        String get_json_url = com.xj.tool.trans.network.config.NetworkConfig.BASE_URL() + "rest/v1/tts/async?" + "appkey=" + appKey + "&task_id=" + task_id + "&token=" + token + "&request_id=" + request_id;
        System.out.println("query task_id = " + task_id + " request_id = " + request_id);
        while (true) {
            Request request = new Request.Builder().url(get_json_url).get().build();
            try {
                Response response = new OkHttpClient().newCall(request).execute();
                // The body is read fully into a string before the response is closed.
                String responseText = response.body().string();
                response.close();
                Log.e("OkHttp:", "waitLoop4Complete:" + responseText);
                JSONObject jsonObject = new JSONObject(responseText);
                if (jsonObject.has("error_code") && jsonObject.getInt("error_code") == 20000000 && jsonObject.has("data")) {
                    if (!TextUtils.isEmpty(jsonObject.getJSONObject("data").getString("audio_address")) && !jsonObject.getJSONObject("data").getString("audio_address").equals("null")) {
                        final String _url = jsonObject.getJSONObject("data").getString("audio_address");
                        // Holds the list lock while rebuilding, so the save step never serializes
                        // a half-filled list.
                        synchronized (sentences) {
                        // Cleared first so that a new result never carries sentences from an
                        // earlier job.
                        sentences.clear();
                        try {
                            // Any failure while reading sentences, such as a missing "sentences"
                            // array or field, is caught here. The list keeps the entries parsed so
                            // far, and the address is still used.
                            if (jsonObject.getJSONObject("data").getJSONArray("sentences") != null) {
                                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("sentences");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    XjSentence xjSentence = new XjSentence();
                                    String sentence = object.getString("text");
                                    if (!TextUtils.isEmpty(sentence)) {
                                        // Removes markup tags non-greedily, so "a<b>c</b>" becomes
                                        // "ac".
                                        sentence = sentence.replaceAll("<.+?>", "");
                                    }
                                    xjSentence.setSentence(sentence);
                                    // begin_time and end_time are stored as the response gives
                                    // them, without unit conversion.
                                    xjSentence.setStartTime(object.getLong("begin_time"));
                                    xjSentence.setEndTime(object.getLong("end_time"));
                                    // Each sentence gets a fresh random id.
                                    xjSentence.setSentenceId(UUID.randomUUID().toString());
                                    sentences.add(xjSentence);
                                }
                            }
                        } catch (Exception e) {

                        }
                        }

                        // Uses the type of the latest request, not necessarily the one that
                        // started this poll.
                        if (type == TYPE_TRY) {

                            if (safeHandler != null) {
                                safeHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // url is assigned inside the posted runnable, on the
                                        // handler's thread.
                                        url = _url;
                                        tryResultUrl.setValue(_url);
                                    }
                                });
                            }

                        } else if (type == TYPE_SAVE) {
                            // The download writes to the outPutPath stored by requestDoSave. Its
                            // result arrives in onFileDownloadSuccess or onFileDownloadFail.
                            this.url = _url;
                            downLoadFile(_url);
                        }
                        break;
                    }

                } else if (jsonObject.has("error_code") && jsonObject.getInt("error_code") != 20000000) {
                    throw new Exception("error_code " + jsonObject.getInt("error_code"));
                }
                // A response without error_code, or with 20000000 but no data or no usable address
                // yet, reaches this sleep and is polled again. An interrupt during the sleep lands
                // in the catch, which ends the loop and posts "".
                Thread.sleep(500); // 0.5s 再次获得
            } catch (Exception e) {
                if (safeHandler != null) {
                    safeHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            tryResultUrl.setValue("");
                        }
                    });
                }


                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * A null address is skipped, and then no download callback follows.
     */
    private void downLoadFile(String url) {
        if (url != null) {
            fileDownloadMgr.downLoad(url, outPutPath);
        }
    }

    /**
     * These three are set by requestDoSave and read when the download completes. fileName is the
     * display name stored on the FileItem, not the name on disk.
     */
    FileDownloadMgr fileDownloadMgr;
    String outPutPath;
    String fileName;

    /**
     * Stops and releases the current player, if one was created.
     */
    public void release() {
        if (mWlMedia != null) {
            mWlMedia.stop();
            mWlMedia.release();

        }
    }


    /**
     * Builds a fresh audio-only player at 48000 Hz for the given source. prepared() leads to
     * onPrepared, which starts playback and seeks to currentPlayTime, so a position stored by an
     * earlier start call is applied. Time updates and completion are forwarded to commands.
     */
    public void play(String url) {
        mWlMedia = new WlMedia();
        mWlMedia.setSampleRate(WlSampleRate.SAMPLE_RATE_48000);
        mWlMedia.setPlayModel(WlPlayModel.PLAYMODEL_ONLY_AUDIO);
        mWlMedia.setOnMediaInfoListener(new WlOnMediaInfoListener() {
            @Override
            public void onPrepared() {
                mWlMedia.start();
                mWlMedia.seek(currentPlayTime / 1000.0f);
            }

            @Override
            public void onLoad(boolean load) {

            }

            @Override
            public void onPause(boolean pause) {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onComplete(WlComplete type, String suc) {
                if (commands != null) {
                    commands.onPlayCompleted();
                }
            }

            @Override
            public void onTimeInfo(double currentTime, double allTime) {
                if (commands != null) {
                    // Converts seconds to whole milliseconds, e.g. 3.25 becomes 3250, truncated
                    // toward zero.
                    commands.onTimePlayed((int) (currentTime * 1000));
                }
            }

            @Override
            public byte[] decryptBuffer(byte[] encryptBuffer) {
                return new byte[0];
            }

            @Override
            public byte[] readBuffer(int readSize) {
                return new byte[0];
            }

            @Override
            public void onLoopPlay(int count) {

            }

            @Override
            public void onSeekFinish() {

            }
        });
        mWlMedia.setSmoothTime(true);
        // The buffer size is measured in time, with a value of 1.0.
        mWlMedia.setBufferSize(WlBufferType.BUFFER_TIME, 1.0d);
        mWlMedia.setSource(url);

        mWlMedia.prepared();
    }


    @Override
    public void onFileDownloadSuccess(final String url, final String outPaths) {

        // Taken before conversion and used as the record's creation time.
        long createTime = System.currentTimeMillis();
        // The file name on disk is "语音合成" plus TimeTool.getSaveFileName() plus ".mp3", independent
        // of the display name stored on the FileItem.
        final String outFileName = "语音合成" + TimeTool.getSaveFileName() + ".mp3";
        final String outPutFilePath = FileUtils.getImportFilePath(activity, outFileName);
        // Only a .wav download is converted and recorded. Any other download path, or an empty
        // one, ends here with nothing posted.
        if (!TextUtils.isEmpty(outPaths) && outPaths.endsWith(".wav")) {
            ThreadManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Conversion runs on a ThreadManager worker, not on the download callback's
                    // thread.
                    String cmds = FFmpegExUtil.transformAudio(outPaths, outPutFilePath);
                    FFmpegCmdUtil.runCmd(cmds, new FFmpegCmd.OnCmdListener() {
                        @Override
                        public void onFfmpegHandlerBegin() {

                        }

                        @Override
                        public void onFfmpegHandlerEnd(int resultCode, String resultMessage) {

                            // resultCode is not checked. The converted file is accepted when
                            // isTheAudioNormal passes; otherwise nothing is posted.
                            if (MediaPlayerFileUtils.isTheAudioNormal(new PrivacyFile(outPutFilePath))) {
                                // The side files share the mp3's base name: "x.mp3" gives "x.txt"
                                // for the content and "x_sentence.txt" for the sentence JSON.
                                String textPath = outPutFilePath.substring(0, outPutFilePath.lastIndexOf(".mp3")) + ".txt";
                                String sentencePath = outPutFilePath.substring(0, outPutFilePath.lastIndexOf(".mp3")) + "_sentence.txt";
                                FileItem fileItem = new FileItem();
                                fileItem.setFileName(fileName);
                                fileItem.setMp3FilePath(outPutFilePath);
                                fileItem.setCreateTime(createTime);
                                FileUtils.saveTxt2File(config.getContent(), new PrivacyFile(textPath));
                                synchronized (sentences) {
                                    // Gson serializes the sentence list under the same lock the
                                    // polling worker holds while filling it.
                                    FileUtils.saveTxt2File(new Gson().toJson(sentences), new PrivacyFile(sentencePath));
                                }
                                fileItem.setTranslateResultPath(textPath);
                                fileItem.setSentencesPath(sentencePath);
                                fileItem.setFileType(FileType.TEXT_TO_VOICE);
                                // The row is inserted, then read back by the returned id, so
                                // observers receive the stored row.
                                long id = DbManager.getInstance().insert(fileItem);
                                FileItem fileItem1 = DbManager.getInstance().getFileItem(id);
                                if (safeHandler != null) {
                                    safeHandler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            fileSuccess.setValue(fileItem1);
                                        }
                                    });
                                }

                            }
                        }

                        @Override
                        public void onProgress(int progress, int duration) {

                        }
                    });
                }
            });

        }
    }

    @Override
    public void onFileDownloadFail(String errorCode) {
        if (safeHandler != null) {
            safeHandler.post(new Runnable() {
                @Override
                public void run() {
                    tryResultUrl.setValue("");
                }
            });
        }
    }

    @Override
    public void onCheckNumReqError(String errorMsg) {
        if (safeHandler != null) {
            safeHandler.post(new Runnable() {

                @Override
                public void run() {
                    checkErrorResultUrl.setValue(errorMsg);
                }
            });
        }
    }

    @Override
    public void onCheckNumReqSuccess(CardInfo result) {
        if (safeHandler != null) {
            safeHandler.post(new Runnable() {

                @Override
                public void run() {
                    checkResultUrl.setValue(result);
                }
            });
        }
    }
}
