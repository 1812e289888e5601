package com.xj.tool.trans;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
import com.xj.tool.trans.ui.util.ClickUtils;
import com.xj.tool.trans.ui.view.ClickUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** What the jobs' tests share: the backend on this machine, the user's state, permissions, real media made here. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** The backend for a test class (as its @ClassRule) or for each test (as a @Rule). */
    public static ExternalResource backend() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                startBackend();
            }

            @Override
            protected void after() {
                stopBackend();
            }
        };
    }

    /** Starts the backend on a free port of this machine and points the app at it. */
    public static void startBackend() throws Exception {
        System.setProperty(NetworkConfig.BASE_URL_KEY, "http://localhost:" + BackendServer.start(0) + "/");
    }

    /** Stops the backend. */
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

    /** Like await, also moving the main looper's clock tickMs each round, for work handed on after a delay. */
    public static void await(String what, long timeoutMs, long tickMs, BooleanSupplier done) throws InterruptedException {
        await(what, timeoutMs, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tickMs));
            return done.getAsBoolean();
        });
    }

    /** The activity's first fragment of that type; fails if it has none. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * The taps-too-fast guards keep their last tap across tests while each test's clock starts again: forgets it and
     * lets a second pass, so that the next tap counts.
     */
    public static void resetClickGuards() throws ReflectiveOperationException {
        for (Class<?> guard : List.of(ClickUtil.class, ClickUtils.class)) {
            Field last = guard.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Hands the view one touch event at (x, y), at the clock's time. */
    public static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Test code alone sets the user's login and membership state. */
    public static void setUser(boolean login, boolean vip) {
        ProfileApp.getInstance().setEnLoginStatus(login ? EnLoginStatus.LOGIN : EnLoginStatus.LOGOUT);
        ProfileApp.getInstance().setIsVip(vip ? EnVipStatus.ISVIP : EnVipStatus.NOVIP);
    }

    /** Grants the permissions the jobs ask the user for. */
    public static void grantPermissions() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Speaks text with espeak-ng, with 0.5 s of silence around it, into any format ffmpeg writes (by extension). */
    public static File speech(String text, File out) throws Exception {
        out.getParentFile().mkdirs();
        File wav = File.createTempFile("speech", ".wav");
        run("espeak-ng", "-v", "en-us", "-s", "120", "-w", wav.getPath(), text);
        run("ffmpeg", "-y", "-v", "error", "-i", wav.getPath(), "-af", "adelay=500,apad=pad_dur=0.5",
                "-ar", "16000", "-ac", "1", out.getPath());
        wav.delete();
        return out;
    }

    /** What ffprobe reads of the media's entry, e.g. format=format_name. */
    public static String probe(File media, String entry) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry,
                "-of", "default=nw=1:nk=1", media.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    /** The media's length in milliseconds, as ffprobe reads it. */
    public static long durationMs(File media) throws Exception {
        return Math.round(Double.parseDouble(probe(media, "format=duration")) * 1000);
    }

    /** Has ShadowMediaPlayer give any source the media's length; returns the media. */
    public static File playable(File media) throws Exception {
        int ms = (int) durationMs(media);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(ms, 0));
        return media;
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

    /** Runs the command; fails unless it exits with 0 within a minute. */
    public static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        assertTrue(String.join(" ", cmd), p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0);
    }
}
