/*
 * Records 16 kHz mono 16-bit audio from the microphone, streams it to the Alibaba NUI speech
 * engine for real-time transcription and appends the raw PCM to a file. The class is the engine's
 * callback: initAudioSdk sets up the engine, startTranscriber opens the file and starts a dialog,
 * the engine opens audio (which starts the recorder) and then pulls chunks through
 * onNuiNeedAudioData. Recognized sentences are parsed and posted to registered receivers on
 * safeHandler. When audio pauses, a background RecordRunnable can keep reading into the file. Both
 * readers share status, audioRecord and fileWriter, and take turns on audioLock.
 */
package com.xj.tool.trans.core.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.google.gson.Gson;
import com.xj.tool.trans.callback.RealTimeTranscriberReceiver;
import com.xj.tool.trans.data.bean.AudioAsr;
import com.xj.tool.trans.data.bean.SceneData;
import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.tool.FileTool;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.SentenceParser;
import com.xj.tool.trans.ui.share.NetStatusUtil;
import com.xj.tool.trans.ui.share.ThreadPoolWrapper;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XjAudioTranscriber implements INativeNuiCallback {

    public static final int SAMPLE_RATE = 16000;
    public static final int AUDIO_SAMPLE_RATE = 16000;

    /**
     * Tags passed from onNuiEventCallback to handleSentence to choose which receiver method gets
     * the sentence.
     */
    public static final int SENTENCE_TYPE_END = 1;
    public static final int SENTENCE_TYPE_PARTIAL = 2;
    private boolean isWriterNormal = true;
    private int bufferSizeInBytes = 0;
    volatile Gson gson = new Gson();
    /**
     * A copy-on-write list, so iterating to notify receivers does not throw if a receiver is added
     * at the same time.
     */
    volatile List<RealTimeTranscriberReceiver> transcriberReceivers = new CopyOnWriteArrayList<>();

    private Handler safeHandler;
    private AudioRecord audioRecord;

    public void initAudioSdk(Context context, Handler safeHandler) {
        // Runs only once per instance: after release the status is STOP, so this guard keeps the
        // engine from being initialized again.
        if (status != RecordStatus.STATUS_NO_READY) {
            return;
        }
        this.safeHandler = safeHandler;
        int ret = nui.initialize(this, genInitParams(context), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        // A nonzero result leaves the status at STOP_NO_READY, so startTranscriber and
        // stopTranscriber stay no-ops and a later call can retry.
        if (ret == 0) {
            status = RecordStatus.STATUS_READY;
            nui.setParams(genParams());
        }
    }

    // 识别参数配置
    private String genParams() {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();
            // 是否返回标点符号
            nls_config.put("enable_punctuation_prediction", true);
            // 是否进行文本规范化，默认false
            nls_config.put("enable_inverse_text_normalization", true);
            // 是否输出语义化断句结果
            nls_config.put("enable_semantic_sentence_detection", true);
            // 是否将词信息添加到结果中
            nls_config.put("enable_words", true);
            // 是否将中间结果传回
            nls_config.put("enable_intermediate_result", true);
            //  是否输出语义化断句结果等高级功能，默认false。
            nls_config.put("enable_semantic_sentence_detection", true);

            JSONObject parameters = new JSONObject();
            parameters.put("nls_config", nls_config);
            // The service type number is passed to the engine as is.
            parameters.put("service_type", 4);

            params = parameters.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    // 生成全局配置
    private String genInitParams(Context context) {
        SceneData sceneData = Profile.get(context).getSceneData();
        String str = "";
        try {
            String asrToken = Profile.get(context).getAliToken();
            JSONObject asrParams = new JSONObject();
            asrParams.put("app_key", sceneData.getAppKey()); // 必填 项目appkey
            asrParams.put("token", asrToken);
            // Keys other than app_key, token and url are read from the device, the engine's model
            // path and the app's external cache.
            asrParams.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");

            asrParams.put("device_id", Build.SERIAL);
            String authPath = CommonUtils.getModelPath(context);
            asrParams.put("workspace", authPath);
            String cacheDir = context.getExternalCacheDir().getAbsolutePath();
            // A timestamp suffix gives each initialization its own debug directory, which is
            // created before its path is handed to the engine.
            cacheDir += "/debug_" + System.currentTimeMillis();
            FileTool.createDir(cacheDir);
            asrParams.put("debug_path", cacheDir); // debug 音频保存目录
            str = asrParams.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    NativeNui nui = new NativeNui();// 直接初始化

    public void startTranscriber() {
        if (status == RecordStatus.STATUS_NO_READY) {
            return;
        }
        // The PCM stream must be open before the dialog starts, because the engine begins pulling
        // audio, and each pulled chunk is written through fileWriter.
        setWriter();
        nui.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
    }

    private void setWriter() {
        // With no path set by setPcmName, nothing is opened, fileWriter stays as it was, and
        // writeAudio then skips the file.
        if (!TextUtils.isEmpty(pcmFilePath)) {
            File file = new PrivacyFile(pcmFilePath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    isWriterNormal = false;
                }
            }
            try {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Opened in append mode, so a restarted dialog on the same path adds to the
                // earlier audio instead of overwriting it.
                fileWriter = new FileOutputStream(file, true);
                // The flag ends up reflecting only whether the stream opened, even if
                // createNewFile failed above.
                isWriterNormal = true;
            } catch (FileNotFoundException e) {
                isWriterNormal = false;
                e.printStackTrace();
            }
        }
    }

    // 返回空json, 即所有参数保持默认配置
    private String genDialogParams() {
        String params = "";
        try {
            JSONObject dialog_param = new JSONObject();
            params = dialog_param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    // 停止识别
    public void stopTranscriber() {
        if (status != RecordStatus.STATUS_NO_READY) {
            nui.stopDialog();
        }
    }

    public void addTranscriberReceiver(RealTimeTranscriberReceiver receiver) {
        // Duplicates are skipped, so a receiver registered twice is notified once per event.
        if (!transcriberReceivers.contains(receiver)) {
            transcriberReceivers.add(receiver);
        }
    }

    public void startRecord() {
        // The recorder is rebuilt when it is missing or failed to initialize, and a failed one is
        // released first.
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            if (audioRecord != null) {
                audioRecord.release();
            }
            audioRecord = createRecorder();
        }
        if (status == RecordStatus.STATUS_START) {
            return;
        }
        try {
            audioRecord.startRecording();
            status = RecordStatus.STATUS_START;
        } catch (Exception e) {
        }

    }

    public void forceStopRecord() {
        try {
            audioRecord.stop();
            audioRecord.release();// 释放资源
            audioRecord = null;
        } catch (Exception e) {

        }
        status = RecordStatus.STATUS_STOP;

    }

    @Override
    public void onNuiEventCallback(Constants.NuiEvent nuiEvent, int i, int i1, KwsResult kwsResult, AsrResult asrResult) {
        switch (nuiEvent) {
            case EVENT_SENTENCE_END:
                if (asrResult != null && !TextUtils.isEmpty(asrResult.asrResult)) {
                    handleSentence(asrResult.asrResult, SENTENCE_TYPE_END);
                }
                break;
            case EVENT_ASR_PARTIAL_RESULT:
                if (asrResult != null && !TextUtils.isEmpty(asrResult.asrResult)) {
                    handleSentence(asrResult.asrResult, SENTENCE_TYPE_PARTIAL);
                }
                break;
            case EVENT_VAD_START:
                Log.e("XjAudioTranscriber", "onNuiEventCallback:,nuiEvent:" + "EVENT_VAD_START");

                break;

            case EVENT_VAD_END:
                Log.e("XjAudioTranscriber", "onNuiEventCallback:,nuiEvent:" + "EVENT_VAD_END");

                break;
        }
    }

    private void handleSentence(String payload, int sentenceType) {
        // Each payload is JSON from the engine; a result with no payload section produces no
        // callback.
        AudioAsr audio = gson.fromJson(payload, AudioAsr.class);
        if (audio.getPayload() != null) {
            XjSentence sentence = SentenceParser.getSentence(audio);
            if (transcriberReceivers.size() > 0) {
                for (RealTimeTranscriberReceiver realTimeTranscriberReceiver : transcriberReceivers) {
                    // Sentence callbacks are posted to safeHandler, so receivers get them on that
                    // handler's thread, while volume callbacks in writeAudio run on the reading
                    // thread.
                    safeHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (sentenceType == SENTENCE_TYPE_END) {
                                realTimeTranscriberReceiver.onReceiveTranscriberSentenceEnd(sentence);
                            } else if (sentenceType == SENTENCE_TYPE_PARTIAL) {
                                realTimeTranscriberReceiver.onReceiveTranscriberSentencePartial(sentence);
                            }
                        }
                    });

                }
            }
        }
    }

    private String pcmFilePath;
    private String fileName;

    @Override
    public int onNuiNeedAudioData(byte[] bytes, int len) {
        // Returning -1 tells the engine no audio is available while there is no usable recorder or
        // recording has not started.
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            return -1;
        }
        if (status != RecordStatus.STATUS_START) {
            return -1;
        }
        // The lock keeps this read from interleaving with RecordRunnable's reads on the same
        // recorder and file.
        synchronized (audioLock) {
            len = audioRecord.read(bytes, 0, len);
            if (len > 0) {
                // Only the bytes actually read are copied, because the engine reuses its buffer; a
                // zero or negative read result is returned to the engine unchanged.
                writeAudio(Arrays.copyOf(bytes, len), "有网络");
            }
        }
        return len;
    }

    public void no_net_recoard() {
        // This sets START without starting the recorder; if audioRecord is null, RecordRunnable
        // sets STOP and exits on its first pass.
        status = RecordStatus.STATUS_START;
        ThreadPoolWrapper.getInstance().excuseThread(new RecordRunnable());
    }

    private void writeAudio(byte[] bytes, String netStatus) {
        if (fileWriter != null) {
            try {
                // After a failed write the flag stays false until setWriter reopens the stream;
                // the failed chunk itself is not written again.
                if (isWriterNormal) {
                    fileWriter.write(bytes);
                    // The RMS level is divided by 30; for samples 3 and -4, RMS is sqrt((9+16)/2)
                    // ≈ 3.54, giving about 0.118.
                    double db = calculateVolume(bytesToShort(bytes)) / 30.0;
                    for (RealTimeTranscriberReceiver receiver : transcriberReceivers) {
                        receiver.onAudioRMSChanged(db);
                    }
                }
            } catch (IOException e) {
                isWriterNormal = false;
                e.printStackTrace();
                setWriter();
            }
        }
    }

    /**
     * Squares fit in an int, since 32768 squared is 1073741824; an empty buffer divides zero by
     * zero and yields NaN.
     */
    private double calculateVolume(short[] buffer) {
        double v = 0;
        for (int i = 0; i < buffer.length; i++) {
            v += buffer[i] * buffer[i];
        }
        return Math.sqrt(v / buffer.length);
    }

    public short[] bytesToShort(byte[] bytes) {
        if (null == bytes) {
            return null;
        }
        // Two bytes form each little-endian sample, so bytes 0x01,0x00,0xFF,0xFF become 1 and -1;
        // an odd trailing byte is dropped.
        short[] buffers = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(buffers);
        return buffers;
    }

    @Override
    public void onNuiAudioStateChanged(Constants.AudioState audioState) {
        // When the SDK opens the audio stream, a recorder is made sure to exist and be recording.
        if (audioState == Constants.AudioState.STATE_OPEN) {
            startRecord();
        }
        if (audioState == Constants.AudioState.STATE_PAUSE) {
            // 暂停后一秒检查网络，再由后台线程继续读取录音
            safeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The local variable shadows the status field, which is why the field is set
                    // through XjAudioTranscriber.this below.
                    int status = NetStatusUtil.isNetworkAvailable2();
                    // Background reading starts only when isNetworkAvailable2 returns 1, one
                    // second after the pause.
                    if (status == 1) {
                        XjAudioTranscriber.this.status = RecordStatus.STATUS_START;
                        ThreadPoolWrapper.getInstance().excuseThread(new RecordRunnable());
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onNuiAudioRMSChanged(float db) {
        // A level below -80 reports a low voice as true to every receiver; any other level reports
        // false.
        if (db < -80) {
            for (RealTimeTranscriberReceiver receiver : transcriberReceivers) {
                receiver.onReceiveLowerVoice(true);
            }
        } else {
            for (RealTimeTranscriberReceiver receiver : transcriberReceivers) {
                receiver.onReceiveLowerVoice(false);
            }
        }
    }

    private RecordStatus status = RecordStatus.STATUS_NO_READY;
    FileOutputStream fileWriter;
    /**
     * A zero-length array used only as a monitor, shared with RecordRunnable.
     */
    private final byte[] audioLock = new byte[0];

    /**
     * Stops the dialog, then the recorder, flushes and closes the file, and frees the native
     * engine; the final STOP status also blocks a later initAudioSdk.
     */
    public void release() {
        stopTranscriber();
        forceStopRecord();
        if (fileWriter != null) {
            try {
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
            }
        }
        if (nui != null) {
            nui.release();
        }
        status = RecordStatus.STATUS_STOP;
    }

    public void setPcmName(Context context, String fileName, String pcmName) {
        this.fileName = fileName;
        // Must run before startTranscriber, since setWriter opens only the path set here.
        pcmFilePath = FileUtils.createAudioPcmFile(context, pcmName);
    }

    public String getFileName() {
        return fileName;
    }

    public void updateFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPcmPath() {
        return pcmFilePath;
    }

    @Override
    public void onNuiVprEventCallback(Constants.NuiVprEvent nuiVprEvent) {
    }


    public void not_net_type() {
        // Setting PAUSE ends RecordRunnable's loop and makes onNuiNeedAudioData return -1 until
        // something sets START again.
        status = RecordStatus.STATUS_PAUSE;

    }

    private AudioRecord createRecorder() {
        // The recorder gets twice the minimum buffer; for example, if the minimum were 1280 bytes,
        // its buffer would be 2560 and RecordRunnable would read 640-byte chunks, 20 ms at 16 kHz.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        return new AudioRecord(MediaRecorder.AudioSource.CAMCORDER,
                SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes * 2);
    }

    // 无网络时在后台线程中读取录音并写入文件
    private class RecordRunnable implements Runnable {
        /**
         * This is the same monitor that onNuiNeedAudioData locks, so only one reader uses the
         * recorder at a time.
         */
        private final byte[] lock = audioLock;

        @Override
        public void run() {
            UserManage.getIns().saveNoNetMark("noNet");
            byte[] audioData = new byte[bufferSizeInBytes / 2];
            // The loop runs until another thread changes status, through not_net_type,
            // forceStopRecord or release, or until the recorder is found null.
            while (status == RecordStatus.STATUS_START) {
                synchronized (lock) {
                    if (audioRecord == null) {
                        status = RecordStatus.STATUS_STOP;
                        break;
                    }
                    int audioRead = audioRecord.read(audioData, 0, bufferSizeInBytes / 2);
                    if (audioRead > 0) {
                        writeAudio(Arrays.copyOf(audioData, audioRead), "无网络");
                    }
                }
            }
        }

    }
}
