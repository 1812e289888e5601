/*
 * Runs one-shot transcription of a local audio file through the NativeNui SDK and saves the
 * recognized text beside the file. initAudioSdk must come first: it stores the Handler on which
 * startFileTranscriber and cancel post their SDK calls, initializes the SDK with this object as
 * callback, and sets global recognition options. Started task ids are kept in task_list so cancel
 * can stop them. Results arrive in onFileTransEventCallback, which turns the sentence JSON into
 * XjSentence objects, writes a text file and a JSON sentence file next to mFilePath, and hands
 * their paths to the listener. Line-break state carries over between results on the same instance.
 */
package com.xj.tool.trans.core.audio;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeFileTransCallback;
import com.alibaba.idst.nui.NativeNui;
import com.google.gson.Gson;
import com.xj.tool.trans.data.bean.FIleSentence;
import com.xj.tool.trans.data.bean.FIleTranscriberResult;
import com.xj.tool.trans.data.bean.FileFlashResult;
import com.xj.tool.trans.data.bean.SceneData;
import com.xj.tool.trans.data.bean.XjFileTranscriberResult;
import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.tool.FileTool;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.ui.activity.importfile.FileModeUtil;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XjAudioFileTranslator implements INativeFileTransCallback {
    NativeNui nui = new NativeNui();
    /**
     * Only initAudioSdk reads or changes this; it becomes STATUS_READY once initialize returns 0,
     * which turns later init calls into no-ops.
     */
    private RecordStatus status = RecordStatus.STATUS_NO_READY;
    private AudioRecord audioRecord;
    private Handler safeHandler;
    private FileTranscriberResultListener transcriberResultListener;
    /**
     * Task ids of the current run; every access happens inside a block synchronized on the list,
     * from runnables posted to safeHandler.
     */
    private List<String> task_list = new ArrayList(); //parallel
    /**
     * Number of tasks started per startFileTranscriber call; with 1, each call starts a single
     * task.
     */
    private int MAX_TASKS = 1;
    /**
     * Path of the file being transcribed; parseResult derives its output file names from it, so it
     * must be set before the result arrives.
     */
    private String mFilePath = "";

    public void setTranscriberResultListener(FileTranscriberResultListener transcriberResultListener) {
        this.transcriberResultListener = transcriberResultListener;
    }

    /**
     * Builds per-task JSON with file_path and an nls_config whose format is mp3; on JSONException
     * the empty string is returned.
     */
    private String genDialogParams(String path) {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();
            nls_config.put("format", "mp3");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("file_path", path);
            jsonObject.put("nls_config", nls_config);
            params = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
    /**
     * Prefixed to a sentence when the running text passes 150 characters, giving a blank line
     * between paragraphs.
     */
    private final String LINE_BREAK = "\n\n"; //换行符

    /**
     * The handler is stored before initialize, so it is kept even if init fails; status then stays
     * STATUS_NO_READY and a later call retries.
     */
    public void initAudioSdk(Context context, Handler handler) {
        if (status != RecordStatus.STATUS_NO_READY) return;
        safeHandler = handler;
        int ret = nui.initialize(this, genInitParams(context), Constants.LogLevel.LOG_LEVEL_VERBOSE);
        if (ret == 0) {
            status = RecordStatus.STATUS_READY;
            nui.setParams(genParams());
        }
    }

    /**
     * mFilePath is set at once, while the SDK call runs later on safeHandler; the id list is
     * cleared first, so ids from an earlier run are no longer reachable by cancel.
     */
    public void startFileTranscriber(final String filePath) {
        mFilePath  = filePath;
        safeHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (task_list) {
                    task_list.clear();
                    for (int i = 0; i < MAX_TASKS; i++) {
                        // 32-byte buffer handed to startFileTranscriber; its contents become the
                        // id string later passed to cancelFileTranscriber.
                        byte[] task_id_bytes = new byte[32];
                        nui.startFileTranscriber(genDialogParams(filePath), task_id_bytes);
                        String taskid = new String(task_id_bytes);
                        task_list.add(taskid);
                    }
                }
            }
        });
    }

    /**
     * Posted to the same handler as startFileTranscriber, so a cancel issued after a start runs
     * after that start has recorded its ids.
     */
    public void cancel() {
        safeHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (task_list) {
                    int total = task_list.size();
                    for (int i = 0; i < total; i++) {
                        String taskid = task_list.get(i);
                        nui.cancelFileTranscriber(taskid);
                    }
                    task_list.clear();
                }
            }
        });
    }

    /**
     * Global options applied after a successful initialize: first channel only, timestamp
     * alignment for sentence times, and inverse text normalization.
     */
    private String genParams() {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();
            nls_config.put("first_channel_only", true);
            nls_config.put("enable_timestamp_alignment", true);
            nls_config.put("enable_inverse_text_normalization", true);

            JSONObject object = new JSONObject();
            object.put("nls_config", nls_config);
            params = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Init JSON holds the app key from the to-text scene data, the token from Profile, the flash
     * recognizer gateway, the device serial, the model workspace, and a new timestamped debug
     * directory created under the external cache on each call.
     */
    private String genInitParams(Context context) {
        SceneData data = Profile.get(context).getToTxtData();
        String token = Profile.get(context).getAliToken();
        String params = "";
        try {
            JSONObject object = new JSONObject();
            object.put("app_key", data.getAppKey());
            object.put("token", token);
            object.put("url", "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer");
            object.put("device_id", Build.SERIAL);
            object.put("workspace", CommonUtils.getModelPath(context));
            String debug_path = context.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
            FileTool.createDir(debug_path);
            object.put("debug_path", debug_path);
            params = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public void release() {
        if (nui != null) {
            nui.release();
        }
    }

    /**
     * A result event with a non-null result and non-empty text is parsed and reported as success;
     * a null result or EVENT_ASR_ERROR reports failure; a non-null result with empty text, and any
     * other event, report nothing.
     */
    @Override
    public void onFileTransEventCallback(Constants.NuiEvent nuiEvent, int retCode, int retFlag,
                                         AsrResult asrResult, String taskid) {
        Log.e("onFileTransEventCallback", "nuiEvent:" + nuiEvent + "taskid " + taskid);
        switch (nuiEvent) {
            case EVENT_FILE_TRANS_RESULT:
                if (asrResult != null) {
                    if (!TextUtils.isEmpty(asrResult.asrResult)) {
                        if (transcriberResultListener != null) {
                            transcriberResultListener.fileTranscriberSuccess(parseResult(asrResult.asrResult));
                        }
                    }
                } else {
                    if (transcriberResultListener != null) {
                        transcriberResultListener.fileTranscriberFailed();
                    }
                }
                break;
            case EVENT_ASR_ERROR:
                if (transcriberResultListener != null) {
                    transcriberResultListener.fileTranscriberFailed();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Characters accumulated since the last paragraph break; kept across parseResult calls.
     */
    String tempLineBreakWords = "";
    /**
     * End time of the last processed sentence, used to detect long gaps; 0 means none yet.
     */
    long lastEndSentenceTime = 0;
    /**
     * Parses with Gson into FIleTranscriberResult; if flash_result has no sentences, no files are
     * written and the returned result has no paths set.
     */
    private XjFileTranscriberResult parseResult(String asrResult) {
        List<XjSentence> xjSentences = new ArrayList<>();
        XjFileTranscriberResult result = new XjFileTranscriberResult();
        Gson gson = new Gson();
        FIleTranscriberResult transcriberResult = gson.fromJson(asrResult, FIleTranscriberResult.class);
        FileFlashResult flashResult = transcriberResult.getFlash_result();

        //处理sentence数据返回
        if (flashResult != null && flashResult.getSentences() != null && flashResult.getSentences().size() > 0) {
            String allData = "";
            for (FIleSentence sentence : flashResult.getSentences()) {
                XjSentence xjTranscriberSentence = new XjSentence();
                // The counter grows before the check, so the sentence that crosses the limit gets
                // the break. Example: 140 counted characters plus a 20-character sentence gives
                // 160, above 150, so the counter resets and this sentence starts with two
                // newlines.
                tempLineBreakWords += sentence.getText();
                if (tempLineBreakWords.length()>150){
                    tempLineBreakWords = "";
                    sentence.setText(LINE_BREAK+sentence.getText());
                }else if (lastEndSentenceTime>0){
                    long time = sentence.getBegin_time()-lastEndSentenceTime;
                    if (time>=10000){
                        tempLineBreakWords = "";
                    }
                }
                lastEndSentenceTime = sentence.getEnd_time();
                xjTranscriberSentence.setStartTime(sentence.getBegin_time());
                xjTranscriberSentence.setEndTime(sentence.getEnd_time());
                xjTranscriberSentence.setSentence(sentence.getText());
                // Each sentence gets a fresh random UUID as its id.
                xjTranscriberSentence.setSentenceId(UUID.randomUUID().toString());
                xjSentences.add(xjTranscriberSentence);
                // allData includes the inserted line breaks, so the text file keeps the
                // paragraphs.
                allData += xjTranscriberSentence.getSentence();
            }
            String fileTextName = "";
            String sentenceName = "";
            // Output names replace the extension: for /a/b.wav they are /a/b.txt and
            // /a/b_sentences.txt; only the mp3, wav and aac suffixes are handled.
            String type = FileModeUtil.getFileNameSuffix(mFilePath);
            if (type.equals("mp3")){
                fileTextName = mFilePath.substring(0, mFilePath.lastIndexOf(".mp3"))+".txt";
                sentenceName = mFilePath.substring(0, mFilePath.lastIndexOf(".mp3"))+"_sentences.txt";
            }else if (type.equals("wav")){
                fileTextName = mFilePath.substring(0, mFilePath.lastIndexOf(".wav"))+".txt";
                sentenceName = mFilePath.substring(0, mFilePath.lastIndexOf(".wav"))+"_sentences.txt";
            }else if (type.equals("aac")){
                fileTextName = mFilePath.substring(0, mFilePath.lastIndexOf(".aac"))+".txt";
                sentenceName = mFilePath.substring(0, mFilePath.lastIndexOf(".aac"))+"_sentences.txt";
            }



            FileUtils.saveTxt2File(allData,new PrivacyFile(fileTextName));//全部数据输出成一个文件存起来
            // Writes the XjSentence list as JSON, with times, text and ids.
            FileUtils.saveTxt2File(gson.toJson(xjSentences),new PrivacyFile(sentenceName));
            result.setFileResultPath(fileTextName);
            result.setSentencesPath(sentenceName);
        }
        return result;
    }

    /**
     * Receives either the saved file paths or a failure signal, called from
     * onFileTransEventCallback.
     */
    public interface FileTranscriberResultListener {
        void fileTranscriberSuccess(XjFileTranscriberResult transcriberResult);

        void fileTranscriberFailed();
    }
}
