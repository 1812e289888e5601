package com.xj.tool.trans;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.data.enums.EnLoginStatus;
import com.xj.tool.trans.data.enums.EnVipStatus;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.tool.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** What the jobs' tests share: the backend on this machine, the user's state, permissions, real media made here. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void startBackend() throws Exception {
        System.setProperty(NetworkConfig.BASE_URL_KEY, "http://localhost:" + BackendServer.start(0) + "/");
    }

    public static void stopBackend() {
        BackendServer.stop();
    }

    /** Idles the main looper until done, background work included, or fails after the timeout. */
    public static void await(String what, long timeoutMs, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Test code alone sets the user's login and membership state. */
    public static void setUser(boolean login, boolean vip) {
        ProfileApp.getInstance().setEnLoginStatus(login ? EnLoginStatus.LOGIN : EnLoginStatus.LOGOUT);
        ProfileApp.getInstance().setIsVip(vip ? EnVipStatus.ISVIP : EnVipStatus.NOVIP);
    }

    public static void grantPermissions() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Speaks text with espeak-ng, with 0.5 s of silence around it, into any format ffmpeg writes (by extension). */
    public static File speech(String text, File out) throws Exception {
        File wav = File.createTempFile("speech", ".wav");
        run("espeak-ng", "-v", "en-us", "-s", "120", "-w", wav.getPath(), text);
        run("ffmpeg", "-y", "-v", "error", "-i", wav.getPath(), "-af", "adelay=500,apad=pad_dur=0.5",
                "-ar", "16000", "-ac", "1", out.getPath());
        wav.delete();
        return out;
    }

    /** The media's length in milliseconds, as ffprobe reads it. */
    public static long durationMs(File media) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", media.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return Math.round(Double.parseDouble(out) * 1000);
    }

    /**
     * A library item as the transcribing jobs leave it: an mp3 spoken sentence by sentence, beside it the .txt (the
     * sentences joined) and _sentences.txt (XjSentence JSON, each sentence's real times), and its DbManager row.
     */
    public static FileItem storeItem(String name, long createTime, String... sentences) throws Exception {
        String base = FileUtils.getImportFilePath(org.robolectric.RuntimeEnvironment.getApplication(), name);
        List<String> ffmpeg = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error"));
        List<XjSentence> list = new ArrayList<>();
        long start = 0;
        for (int i = 0; i < sentences.length; i++) {
            File part = speech(sentences[i], File.createTempFile("sentence", ".wav"));
            part.deleteOnExit();
            XjSentence sentence = new XjSentence();
            sentence.setSentence(sentences[i]);
            sentence.setStartTime(start);
            start += durationMs(part);
            sentence.setEndTime(start);
            sentence.setSentenceId(name + i);
            list.add(sentence);
            ffmpeg.addAll(List.of("-i", part.getPath()));
        }
        ffmpeg.addAll(List.of("-filter_complex", "concat=n=" + sentences.length + ":v=0:a=1", base + ".mp3"));
        run(ffmpeg.toArray(new String[0]));
        FileUtils.saveTxt2File(String.join("", sentences), new File(base + ".txt"));
        FileUtils.saveTxt2File(new Gson().toJson(list), new File(base + "_sentences.txt"));
        FileItem item = new FileItem();
        item.setFileName(name);
        item.setMp3FilePath(base + ".mp3");
        item.setCreateTime(createTime);
        item.setTranslateResultPath(base + ".txt");
        item.setSentencesPath(base + "_sentences.txt");
        item.setFileType(FileType.RECORD_AND_TRANSLATING);
        DbManager.getInstance().insert(item);
        return item;
    }

    public static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        assertTrue(String.join(" ", cmd), p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0);
    }
}
