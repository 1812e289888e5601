// Replacement backend's speech synthesis: Debian's espeak-ng, sentence by sentence, mixed with the chosen music by ffmpeg.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * tool/v1/synthesize/textToVoice starts a task and returns its ids; rest/v1/tts/async is the task poll the app makes,
 * answering error_code 20000000 with an empty audio_address while it runs, then the wav's address and the sentences.
 */
public class Synthesis {

    private static final Logger LOG = Logger.getLogger("backend");
    static final int OK = 20000000;
    static final int TRIAL_CHARS = 100;
    /** Synthesis voice for a code the server hasn't got (the app sends "aiqian" when no voice was chosen). */
    static final String DEFAULT_VOICE = "cmn";
    private static final Pattern SENTENCE = Pattern.compile("[^。！？!?.;；\\n]+[。！？!?.;；]*");
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        return thread;
    });

    static final class Task {
        volatile String audio;
        volatile List<Map<String, Object>> sentences;
        volatile String error;
    }

    private static final Map<String, Task> TASKS = new ConcurrentHashMap<>();
    private static volatile File lastAudio;

    /** The last audio it made (tests give the player its length). */
    public static File lastAudio() {
        return lastAudio;
    }

    static Map<String, Object> textToVoice(BackendServer.Req req) {
        String text = req.get("text");
        if (text == null || text.trim().isEmpty()) return BackendServer.fail(400, "文本为空");
        if ("1".equals(req.get("isTrial")) && text.length() > TRIAL_CHARS) text = text.substring(0, TRIAL_CHARS);
        String taskId = UUID.randomUUID().toString().replace("-", "");
        Task task = new Task();
        TASKS.put(taskId, task);
        String input = text;
        WORKERS.execute(() -> {
            try {
                synthesize(task, taskId, input, req);
            } catch (Exception e) {
                LOG.warning("synthesis " + taskId + ": " + e);
                task.error = String.valueOf(e.getMessage());
            }
        });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("taskId", taskId);
        data.put("requestId", UUID.randomUUID().toString().replace("-", ""));
        return BackendServer.ok(data);
    }

    static Map<String, Object> poll(BackendServer.Req req) {
        Task task = TASKS.get(String.valueOf(req.get("task_id")));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("request_id", req.get("request_id"));
        if (task == null || task.error != null) {
            body.put("error_code", task == null ? 40000004 : 50000000);
            body.put("error_message", task == null ? "TASK_NOT_EXIST" : task.error);
            return body;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("task_id", req.get("task_id"));
        data.put("audio_address", task.audio == null ? "" : req.baseUrl() + "download/" + task.audio);
        if (task.audio != null) data.put("sentences", task.sentences);
        body.put("error_code", OK);
        body.put("error_message", task.audio == null ? "RUNNING" : "SUCCESS");
        body.put("data", data);
        return body;
    }

    /** The voice list, each voice's sample made first. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> voices(BackendServer.Req req) throws Exception {
        List<Object> voices = AppData.voices(req.get("sceneId"), req.baseUrl());
        for (Object voice : voices) {
            String code = (String) ((Map<String, Object>) voice).get("code");
            sample(code, code.startsWith("en") ? "Hello, welcome to text to speech." : "您好，欢迎使用文字转语音。");
        }
        return BackendServer.ok(voices);
    }

    private static synchronized void sample(String code, String text) throws Exception {
        File file = new File(BackendServer.files, "voice_" + code + ".wav");
        if (file.isFile()) return;
        Files.write(file.toPath(), espeak(code, 175, 100, text));
        file.deleteOnExit();
    }

    /**
     * Speed, volume and music volume are levels 0..10 (5, 10 and 5 by default); with music the speech starts
     * delay seconds into it, and the music goes on bgmDuration seconds after it.
     */
    private static void synthesize(Task task, String taskId, String text, BackendServer.Req req) throws Exception {
        String voice = voiceOf(req.get("voiceCode"));
        int wpm = 80 + 19 * level(req.get("speechRate"), 5);
        int amplitude = 10 * level(req.get("volume"), 10);
        String bgm = req.get("bgm");
        int rate = 0;
        long before = bgm == null ? 0 : level(req.get("delay"), 0) * 1000L;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        List<Map<String, Object>> sentences = new ArrayList<>();
        Matcher m = SENTENCE.matcher(text);
        while (m.find()) {
            String sentence = m.group().trim();
            if (sentence.isEmpty()) continue;
            byte[] wav = espeak(voice, wpm, amplitude, sentence);
            rate = ByteBuffer.wrap(wav, 24, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (pcm.size() == 0) pcm.write(new byte[(int) (before * rate / 1000) * 2]);
            long begin = pcm.size() / 2 * 1000L / rate;
            pcm.write(wav, 44, wav.length - 44);
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("text", sentence);
            s.put("begin_time", begin);
            s.put("end_time", pcm.size() / 2 * 1000L / rate);
            sentences.add(s);
        }
        if (sentences.isEmpty()) throw new IOException("nothing to read in the text");
        if (bgm != null) pcm.write(new byte[level(req.get("bgmDuration"), 0) * rate * 2]);
        String name = "tts_" + taskId + ".wav";
        File out = new File(BackendServer.files, name);
        if (bgm == null) {
            Files.write(out.toPath(), wav(pcm.toByteArray(), rate));
        } else {
            File speech = new File(BackendServer.files, "speech_" + name);
            Files.write(speech.toPath(), wav(pcm.toByteArray(), rate));
            File music = new File(BackendServer.files, new File(URI.create(bgm).getPath()).getName());
            run("ffmpeg", "-y", "-v", "error", "-i", speech.getPath(), "-stream_loop", "-1", "-i", music.getPath(),
                    "-filter_complex", "[1:a]volume=" + level(req.get("bgmVolume"), 5) / 10.0
                            + "[m];[0:a][m]amix=inputs=2:duration=first:normalize=0",
                    "-ar", String.valueOf(rate), "-ac", "1", out.getPath());
            speech.delete();
        }
        out.deleteOnExit();
        lastAudio = out;
        task.sentences = sentences;
        task.audio = name;
        LOG.info("synthesis " + taskId + ": " + sentences.size() + " sentences, voice " + voice);
    }

    private static String voiceOf(String code) {
        for (String scene : new String[]{"21", "22"}) {
            for (Object voice : AppData.voices(scene, "")) {
                if (((Map<?, ?>) voice).get("code").equals(code)) return code;
            }
        }
        return DEFAULT_VOICE;
    }

    private static int level(String value, int otherwise) {
        try {
            return Math.max(0, Math.min(10, Integer.parseInt(value)));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A 16-bit mono WAV file of espeak-ng's speech. */
    private static byte[] espeak(String voice, int wpm, int amplitude, String text) throws Exception {
        File wav = File.createTempFile("espeak", ".wav");
        try {
            Process p = new ProcessBuilder("espeak-ng", "-b", "1", "-v", voice, "-s", String.valueOf(wpm),
                    "-a", String.valueOf(amplitude), "-w", wav.getPath(), "--stdin").redirectErrorStream(true).start();
            try (OutputStream in = p.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("espeak-ng: " + log);
            return Files.readAllBytes(wav.toPath());
        } finally {
            wav.delete();
        }
    }

    private static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(cmd[0] + ": " + log);
    }

    static byte[] wav(byte[] pcm, int rate) {
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length).put(pcm);
        return wav.array();
    }
}
