/*
 * Drives record-and-transcribe end to end under Robolectric against the local backend. A fake
 * microphone plays a spoken phrase once, then silence, at the speed of real audio.
 * ShadowAudioRecord calls hear on the recording thread. hear, sayAgain and heardMs share position
 * and heard under the instance lock, so the test thread can read how much audio was handed over.
 * Each test opens the recorder from Home, starts recording, then moves the looper clock, either in
 * step with that audio or by fixed amounts, to reach the screen's timed behavior.
 */
package com.xj.tool.trans.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.R;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.bean.XScene;
import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.databinding.ActivityAudioRealtimeTranscriberBinding;
import com.xj.tool.trans.databinding.FragmentHomeBinding;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.core.AudioRealTimeTranscriberActivity;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.ui.fragment.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RecordTranscribeTest {

    /**
     * Raw 16-bit little-endian PCM of the phrase at 16 kHz mono, as speech writes it. That is 32
     * bytes per ms, so a 3 s phrase is 96000 bytes.
     */
    private static byte[] speech;
    /**
     * Counts microphone reads, so a test can tell whether recording has stopped pulling audio.
     */
    private final AtomicInteger reads = new AtomicInteger();
    /**
     * Byte offset into speech of the next audio to hand out; once past the end, the microphone
     * gives only silence.
     */
    private int position;
    /**
     * All bytes handed over, silence included.
     */
    private long heard;
    /**
     * The heardMs value the looper clock was last moved to by step.
     */
    private long stepped;

    @BeforeClass
    public static void speak() throws Exception {
        File wav = AppTestSupport.speech("one two three four five", File.createTempFile("count", ".wav"));
        File pcm = File.createTempFile("count", ".pcm");
        // -f s16le drops the WAV header, so the bytes can be copied straight into the recorder's
        // buffers.
        AppTestSupport.run("ffmpeg", "-y", "-v", "error", "-i", wav.getPath(), "-f", "s16le", pcm.getPath());
        speech = Files.readAllBytes(pcm.toPath());
        wav.delete();
        pcm.delete();
    }

    private synchronized long heardMs() {
        // For example, 64000 bytes / 32 = 2000 ms.
        return heard / 32;
    }

    /** The microphone hears the phrase again from now on; returns the ms of audio it handed over before. */
    private synchronized long sayAgain() {
        position = 0;
        return heardMs();
    }

    private synchronized void hear(byte[] data, int offset, int size) {
        reads.incrementAndGet();
        // The buffer is zeroed first, so whatever the phrase doesn't fill is silence rather than
        // stale data.
        Arrays.fill(data, offset, offset + size, (byte) 0);
        // n is how much of the phrase is left, capped at the read size and never negative. For
        // example, with 1000 bytes left, a 3200-byte read copies 1000 and leaves 2200 of silence.
        int n = Math.max(0, Math.min(size, speech.length - position));
        System.arraycopy(speech, position, data, offset, n);
        position += n;
        // heard grows by the full size, not by n, because the recorder receives size bytes on
        // every read.
        heard += size;
    }

    @Rule
    public final TestRule backend = AppTestSupport.backend();

    @Before
    public void setUp() {
        AppTestSupport.grantPermissions();
        // the microphone hears the phrase once, then silence, at the pace of real audio
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                hear(data, offset, size);
                try {
                    // For example, a 3200-byte read sleeps 100 ms, as a real 16 kHz microphone
                    // would take.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the code stopping the recording thread still
                    // sees it.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // The source is static, so it is cleared before the next test's AudioRecord can read from
        // this instance.
        ShadowAudioRecord.clearSource();
    }

    private MainActivity main;
    private Intent record;

    /** Opens the record screen from Home's tile (the speech token comes from the backend on the way). */
    private AudioRealTimeTranscriberActivity openRecorder() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity fetches both from the backend; the wait ends once Profile holds a non-empty
        // token and a non-empty scene list.
        AppTestSupport.await("the speech token and scenes", 10000, () -> !Profile.get(main).getAliToken().isEmpty()
                && !Profile.get(main).getDataList(main, "scenes", XScene.class).isEmpty());
        FragmentHomeBinding home = DataBindingUtil.getBinding(AppTestSupport.fragment(main, HomeFragment.class).getView());
        home.layoutMainHead.llScanPage.performClick();
        // The tile only issues the intent. It is built into an activity by hand here and kept in
        // record so the result can be handed back later.
        record = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioRealTimeTranscriberActivity.class.getName(), record.getComponent().getClassName());
        return Robolectric.buildActivity(AudioRealTimeTranscriberActivity.class, record).setup().get();
    }

    private static ActivityAudioRealtimeTranscriberBinding startRecording(AudioRealTimeTranscriberActivity screen) throws Exception {
        // findBinding walks up from the title bar to the root view that owns the layout's binding.
        ActivityAudioRealtimeTranscriberBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.title_bar));
        AppTestSupport.resetClickGuards();
        binding.ivRecordBtn.performClick();
        // cbRecordBtn's checked state is what these tests read as recording on or off.
        AppTestSupport.await("the recording", 10000, binding.cbRecordBtn::isChecked);
        return binding;
    }

    @Test
    public void recordsFromHomeShowsTheWordsAndSavesTheItem() throws Exception {
        AppTestSupport.setUser(true, true);
        AudioRealTimeTranscriberActivity screen = openRecorder();
        ActivityAudioRealtimeTranscriberBinding binding = startRecording(screen);
        // transcriberResult becomes non-null once a sentence has ended and come back from
        // recognition.
        AppTestSupport.await("a finished sentence", 60000, () -> screen.getViewModel().transcriberResult.getValue() != null);
        String shown = binding.transcriberEdit.getText().toString();
        assertTrue(shown, shown.contains("two three four"));

        // One second on the looper clock, so the save tap is not taken as too fast after the
        // record tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.saveBtn.performClick();
        AppTestSupport.await("the save", 30000, screen::isFinishing);
        ShadowActivity shadowScreen = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadowScreen.getResultCode());
        FileItem saved = (FileItem) shadowScreen.getResultIntent().getSerializableExtra("file_item");
        FileItem item = DbManager.getInstance().getFileItem(saved.getId());
        assertEquals(FileType.RECORD_AND_TRANSLATING, item.getFileType());
        assertTrue(AppTestSupport.durationMs(new File(item.getMp3FilePath())) > 3000);
        assertTrue(new String(Files.readAllBytes(new File(item.getTranslateResultPath()).toPath()), StandardCharsets.UTF_8)
                .contains("two three four"));

        ShadowActivity shadowMain = shadowOf(main);
        // Hands the recorder's result back to MainActivity for the record intent it started.
        shadowMain.receiveResult(record, Activity.RESULT_OK, shadowScreen.getResultIntent());
        // MainActivity answers the saved item by opening its detail screen for the same item.
        Intent detail = shadowMain.getNextStartedActivity();
        assertEquals(FileItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(item.getId(), ((FileItem) detail.getSerializableExtra("file_item")).getId());
    }

    /** Moves the main looper's clock on with the audio the microphone handed over since: the ticker counts on it. */
    private boolean step() {
        long heardMs = heardMs();
        // The clock moves by the audio handed over since the last step; for example, heard 5000 ms
        // and stepped 4200 ms idles 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heardMs - stepped));
        stepped = heardMs;
        // Always true, so step() && ... in an await condition steps on every round before the real
        // condition is tested.
        return true;
    }

    @Test
    public void pauseAndSceneChangeKeepTheWholeRecordingWithEachSentenceWhereItWasSpoken() throws Exception {
        AppTestSupport.setUser(true, true);
        AudioRealTimeTranscriberActivity screen = openRecorder();
        ActivityAudioRealtimeTranscriberBinding binding = startRecording(screen);
        AppTestSupport.await("the first sentence", 60000, () -> step() && screen.getViewModel().transcriberResult.getValue() != null);
        String first = screen.getViewModel().transcriberResult.getValue().getTranscriberResult();
        // Two taps: pause, then resume.
        binding.cbRecordBtn.performClick();
        binding.cbRecordBtn.performClick();
        long resumed = System.currentTimeMillis();
        // Uses wall time, because the microphone feeds audio in real time; step keeps the looper
        // clock level with it.
        AppTestSupport.await("a second more", 60000, () -> step() && System.currentTimeMillis() - resumed > 1000);
        ((View) binding.sceneName.getParent()).performClick();
        step();
        // Confirms the scene picker that the scene row opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Confirming a scene leaves recording paused, so the next tap resumes it.
        assertFalse(binding.cbRecordBtn.isChecked());
        binding.cbRecordBtn.performClick();
        // The phrase starts again from its beginning; spokenAt is where that falls on the
        // recording's timeline.
        long spokenAt = sayAgain();
        AtomicInteger ends = new AtomicInteger();
        // observeForever delivers the current value, the first sentence, at once, so ends reaches
        // 2 with the next finished sentence.
        screen.getViewModel().transcriberResult.observeForever(text -> ends.incrementAndGet());
        AppTestSupport.await("the second sentence", 60000, () -> step() && ends.get() == 2);

        binding.saveBtn.performClick();
        AppTestSupport.await("the save", 30000, screen::isFinishing);
        FileItem saved = (FileItem) shadowOf(screen).getResultIntent().getSerializableExtra("file_item");
        // The mp3 matches all the audio the microphone handed over, within 300 ms, across the
        // pause and the scene change.
        assertEquals(heardMs(), AppTestSupport.durationMs(new File(saved.getMp3FilePath())), 300);
        String text = new String(Files.readAllBytes(new File(saved.getTranslateResultPath()).toPath()), StandardCharsets.UTF_8);
        List<XjSentence> sentences = new Gson().fromJson(FileUtils.readFileOnLine(saved.getSentencesPath()),
                new TypeToken<List<XjSentence>>() {
                }.getType());
        assertEquals(2, sentences.size());
        XjSentence later = sentences.get(1);
        assertTrue(text, text.startsWith(first) && text.endsWith(later.getSentence()) && later.getSentence().contains("two three four"));
        // The second sentence must lie within the replayed phrase, give or take 500 ms;
        // speech.length / 32 is the phrase's length in ms.
        assertTrue(later.getStartTime() + " " + spokenAt, later.getStartTime() > spokenAt - 500
                && later.getEndTime() < spokenAt + speech.length / 32 + 500);
    }

    @Test
    public void nonMemberIsStoppedAfterOneMinute() throws Exception {
        AppTestSupport.setUser(true, false);
        AudioRealTimeTranscriberActivity screen = openRecorder();
        ActivityAudioRealtimeTranscriberBinding binding = startRecording(screen);
        // Waits for real reads, so recording is under way before the clock is moved.
        AppTestSupport.await("the microphone", 5000, () -> reads.get() > 0);

        // After 59 s on the looper clock, recording is still on; 2 s more crosses the one-minute
        // limit for non-members.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(binding.cbRecordBtn.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(binding.cbRecordBtn.isChecked());
        // Reaching the limit also opens the membership screen.
        assertEquals(TakeVipActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        int heard = reads.get();
        // Half a second of wall time with no new reads shows the microphone is no longer being
        // read.
        Thread.sleep(500);
        assertEquals(heard, reads.get());
        // A connectivity change is sent and handled, and still no reads follow, so it does not
        // restart recording.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        assertEquals(heard, reads.get());
    }
}
