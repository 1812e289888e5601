// Replacement for the NUI speech SDK and its cloud: recognises English on this machine (Recogniser), live from the audio the caller hands over or from a file, and answers with the SDK's events and result JSON.
package com.alibaba.idst.nui;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class NativeNui {

    private static final int SUCCESS = 0;
    private static final int NOT_INITIALIZED = 240001;
    private static final int INVALID_PARAMS = 240002;
    private static final int NOT_AUTHORIZED = 240003;
    private static final int DIALOG_RUNNING = 240004;
    private static final int DIALOG_NOT_RUNNING = 240005;
    private static final int RECOGNITION_FAILED = 240006;
    private static final int CHUNK = 3200;

    private INativeNuiCallback callback;
    private INativeFileTransCallback fileCallback;
    private volatile Thread dialog;
    private final Set<String> fileTasks = Collections.synchronizedSet(new HashSet<>());

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        int ret = authorise(parameters);
        if (ret == SUCCESS) {
            this.callback = callback;
        }
        return ret;
    }

    public int initialize(INativeFileTransCallback callback, String parameters, Constants.LogLevel level) {
        int ret = authorise(parameters);
        if (ret == SUCCESS) {
            fileCallback = callback;
        }
        return ret;
    }

    /** The cloud serves a request only with a scene's app key and a token (both from the backend). */
    private int authorise(String parameters) {
        try {
            JSONObject json = new JSONObject(parameters);
            if (TextUtils.isEmpty(json.optString("app_key")) || TextUtils.isEmpty(json.optString("token"))) {
                return NOT_AUTHORIZED;
            }
        } catch (JSONException e) {
            return INVALID_PARAMS;
        }
        Recogniser.WORKER.submit(() -> {
            Recogniser.load();
            return null;
        });
        return SUCCESS;
    }

    /**
     * The argument is ignored in this stub, which only reports whether an initialize call
     * succeeded, whereas the SDK applies the given parameters.
     */
    public int setParams(String params) {
        return callback == null && fileCallback == null ? NOT_INITIALIZED : SUCCESS;
    }

    /**
     * The VAD mode and dialog parameters are ignored here, whereas in the SDK they configure the
     * dialog; this stub instead cuts sentences with its own energy-based splitter.
     */
    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        if (callback == null) {
            return NOT_INITIALIZED;
        }
        if (dialog != null) {
            return DIALOG_RUNNING;
        }
        dialog = new Thread(new Dialog(callback), "nui-dialog");
        dialog.start();
        return SUCCESS;
    }

    /** Stops pulling audio; the sentence under way is still recognised and reported. */
    public int stopDialog() {
        Thread running = dialog;
        if (running == null) {
            return DIALOG_NOT_RUNNING;
        }
        dialog = null;
        try {
            running.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return SUCCESS;
    }

    public int startFileTranscriber(String params, byte[] taskId) {
        if (fileCallback == null) {
            return NOT_INITIALIZED;
        }
        String path;
        try {
            path = new JSONObject(params).getString("file_path");
        } catch (JSONException e) {
            return INVALID_PARAMS;
        }
        String id = newTaskId();
        System.arraycopy(id.getBytes(), 0, taskId, 0, Math.min(taskId.length, id.length()));
        INativeFileTransCallback answer = fileCallback;
        fileTasks.add(id);
        Recogniser.WORKER.execute(() -> transcribeFile(answer, path, id));
        return SUCCESS;
    }

    private void transcribeFile(INativeFileTransCallback answer, String path, String taskId) {
        AsrResult result = new AsrResult();
        try {
            JSONArray sentences = new JSONArray();
            Recogniser.Splitter splitter = new Recogniser.Splitter(new Recogniser.Splitter.Listener() {
                @Override
                public void begin(long beginMs) {
                }

                @Override
                public void end(long beginMs, long endMs, byte[] pcm) {
                    try {
                        String text = Recogniser.recognise(pcm);
                        if (!text.isEmpty()) {
                            sentences.put(new JSONObject().put("text", text).put("begin_time", beginMs).put("end_time", endMs));
                        }
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
            byte[] pcm = Recogniser.decode(new File(path));
            splitter.write(pcm, pcm.length);
            splitter.end();
            result.asrResult = new JSONObject().put("flash_result", new JSONObject().put("sentences", sentences)).toString();
        } catch (Exception e) {
            if (fileTasks.remove(taskId)) {
                answer.onFileTransEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, RECOGNITION_FAILED, 1, null, taskId);
            }
            return;
        }
        if (fileTasks.remove(taskId)) {
            answer.onFileTransEventCallback(Constants.NuiEvent.EVENT_FILE_TRANS_RESULT, SUCCESS, 1, result, taskId);
        }
    }

    public int cancelFileTranscriber(String taskId) {
        fileTasks.remove(taskId);
        return SUCCESS;
    }

    public int release() {
        stopDialog();
        callback = null;
        fileCallback = null;
        return SUCCESS;
    }

    private static String newTaskId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** One dialog: pulls audio, reports voice start and end, a partial result about every second, and each sentence. */
    private class Dialog implements Runnable, Recogniser.Splitter.Listener {
        private final INativeNuiCallback answer;
        private final String taskId = newTaskId();
        private final AtomicInteger pending = new AtomicInteger();
        private final Recogniser.Splitter splitter = new Recogniser.Splitter(this);
        private int index = 1;

        Dialog(INativeNuiCallback answer) {
            this.answer = answer;
        }

        @Override
        public void run() {
            answer.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            byte[] buffer = new byte[CHUNK];
            long partialAt = 0;
            while (dialog == Thread.currentThread()) {
                int read = answer.onNuiNeedAudioData(buffer, CHUNK);
                if (read <= 0) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                answer.onNuiAudioRMSChanged(Recogniser.db(buffer, read));
                splitter.write(buffer, read);
                if (splitter.inSentence() && splitter.nowMs() - Math.max(partialAt, splitter.beginMs()) >= 1000 && pending.get() == 0) {
                    partialAt = splitter.nowMs();
                    recognise(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, splitter.beginMs(), partialAt, splitter.soFar());
                }
            }
            splitter.end();
        }

        @Override
        public void begin(long beginMs) {
            answer.onNuiEventCallback(Constants.NuiEvent.EVENT_VAD_START, SUCCESS, 0, null, null);
        }

        @Override
        public void end(long beginMs, long endMs, byte[] pcm) {
            answer.onNuiEventCallback(Constants.NuiEvent.EVENT_VAD_END, SUCCESS, 0, null, null);
            recognise(Constants.NuiEvent.EVENT_SENTENCE_END, beginMs, endMs, pcm);
            index++;
        }

        private void recognise(Constants.NuiEvent event, long beginMs, long timeMs, byte[] pcm) {
            int sentence = index;
            pending.incrementAndGet();
            Recogniser.WORKER.execute(() -> {
                try {
                    String text = Recogniser.recognise(pcm);
                    if (!text.isEmpty()) {
                        AsrResult result = new AsrResult();
                        result.asrResult = new JSONObject()
                                .put("header", new JSONObject().put("task_id", taskId))
                                .put("payload", new JSONObject().put("index", sentence).put("begin_time", beginMs)
                                        .put("time", timeMs).put("result", text)).toString();
                        answer.onNuiEventCallback(event, SUCCESS, 0, null, result);
                    }
                } catch (Exception e) {
                    answer.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, RECOGNITION_FAILED, 0, null, null);
                } finally {
                    pending.decrementAndGet();
                }
            });
        }
    }
}
