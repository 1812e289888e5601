/*
 * Exercises text-to-speech: trial listening with its progress display, a member's save, the
 * membership gate for non-members, the template list and the refusal of blank text. The media
 * player shadow reports every source as lasting as long as the backend's last synthesized audio.
 * listen ties this together. It types text, taps play and waits for the pause icon and for the
 * shown duration to match that length. It then returns the length so tests can drive the looper by
 * it.
 */
package com.xj.tool.trans.ui.activity.txt2voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.R;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.ActivityFileItemDetailBinding;
import com.xj.tool.trans.databinding.ActivityTxtToVoiceBinding;
import com.xj.tool.trans.databinding.FragmentHomeBinding;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.ui.fragment.home.HomeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import backend.Synthesis;

@RunWith(RobolectricTestRunner.class)
public class TxtToVoiceJobsTest {

    /**
     * Two sentences on purpose: the save test expects exactly two stored sentences, and the trial
     * test needs this audio to run over a second longer than the first sentence alone.
     */
    private static final String TEXT = "Good morning. The weather is fine today.";

    @Rule
    public final TestRule backend = AppTestSupport.backend();

    @Before
    public void setUp() {
        AppTestSupport.grantPermissions();
        // The provider runs per data source and reads the last synthesized file each time, so each
        // trial reports the length of its own audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) lastAudioMs(), 0));
    }

    /**
     * Turns the checked exception into a RuntimeException so the call can sit inside the
     * media-info lambda and await conditions.
     */
    private static long lastAudioMs() {
        try {
            return AppTestSupport.durationMs(Synthesis.lastAudio());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * findBinding, starting from the edit text, returns the binding of the activity's whole
     * layout.
     */
    private static ActivityTxtToVoiceBinding screen(TxtToVoiceActivity activity) {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.edit_text));
    }

    /** Types the text, taps listen and waits until the trial plays with its length shown; returns that length. */
    private static long listen(ActivityTxtToVoiceBinding b, String text) throws Exception {
        b.editText.setText(text);
        b.btnPlay.performClick();
        AppTestSupport.await("the trial", 30000, () -> b.imgPause.getVisibility() == View.VISIBLE);
        // Read after the pause icon shows, by which time this text's audio is the last one
        // synthesized.
        long ms = lastAudioMs();
        AppTestSupport.await("its length", 10000,
                () -> b.duration.getText().toString().equals(TimeTool.formatDurationMillionSecond(ms)));
        return ms;
    }

    @Test
    public void trialListenPlaysTheTypedTextWithItsProgress() throws Exception {
        AppTestSupport.setUser(false, false);
        ActivityTxtToVoiceBinding b = screen(Robolectric.buildActivity(TxtToVoiceActivity.class).setup().get());
        // "..." is expected to fail synthesis; the wait ends once the latest dialog is no longer
        // showing, so the first real trial starts from a settled screen.
        b.editText.setText("...");
        b.btnPlay.performClick();
        AppTestSupport.await("the failed synthesis", 10000, () -> !ShadowDialog.getLatestDialog().isShowing());

        long shortMs = listen(b, "Good morning.");
        // Idling 500 ms past the short clip's end lets playback finish, after which the audition
        // label must show its starting text again.
        ShadowLooper.idleMainLooper(shortMs + 500, TimeUnit.MILLISECONDS);
        assertEquals("试听前100字", b.auditionText.getText().toString());

        long longMs = listen(b, TEXT);
        // Audio more than a second longer proves the second trial synthesized the new text instead
        // of replaying the first.
        assertTrue(longMs > shortMs + 1000);
        // Halfway through, e.g. 4000 ms of audio idled for 2000 ms, the play time shows the
        // formatted half length and the seek bar sits at half its max, within 5 steps.
        ShadowLooper.idleMainLooper(longMs / 2, TimeUnit.MILLISECONDS);
        assertEquals(TimeTool.formatDurationMillionSecond(longMs / 2), b.playTime.getText().toString());
        assertEquals(b.seekBar.getMax() / 2, b.seekBar.getProgress(), 5);
    }

    @Test
    public void membersSaveEndsAsAnItemWithAnMp3AndTheSentences() throws Exception {
        AppTestSupport.setUser(true, true);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        FragmentHomeBinding homeBinding = DataBindingUtil.getBinding(AppTestSupport.fragment(main, HomeFragment.class).getView());
        // llExcelPage is the Home tile this test expects to open the text-to-voice screen.
        homeBinding.layoutMainHead.llExcelPage.performClick();
        Intent toTts = shadowOf(main).getNextStartedActivity();
        TxtToVoiceActivity activity = Robolectric.buildActivity(TxtToVoiceActivity.class, toTts).setup().get();
        ActivityTxtToVoiceBinding b = screen(activity);
        // The name the screen fills in is kept so the saved item can be checked to carry it.
        String name = b.fileNameText.getText().toString();

        b.editText.setText(TEXT);
        b.saveLayout.performClick();
        AppTestSupport.await("the save", 60000, () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals("txt_to_voice_success", back.getStringExtra("action"));
        // Index 0 of the newest-first list is the item this save just stored.
        FileItem item = DbManager.getInstance().allNewFirstFileItems().get(0);
        assertEquals(FileType.TEXT_TO_VOICE, item.getFileType());
        assertEquals(name, item.getFileName());
        assertTrue(item.getMp3FilePath().endsWith(".mp3"));
        long ms = AppTestSupport.durationMs(new File(item.getMp3FilePath()));
        assertEquals(lastAudioMs(), ms, 100);
        assertEquals(TEXT, new String(Files.readAllBytes(new File(item.getTranslateResultPath()).toPath()), "UTF-8").trim());
        XjSentence[] sentences = new Gson().fromJson(
                new String(Files.readAllBytes(new File(item.getSentencesPath()).toPath()), "UTF-8"), XjSentence[].class);
        assertEquals(2, sentences.length);
        assertEquals("The weather is fine today.", sentences[1].getSentence());
        // The sentences must be contiguous, the second starting where the first ends, and the last
        // must end at the MP3's length within 100 ms.
        assertEquals(sentences[0].getEndTime(), sentences[1].getStartTime());
        assertEquals(ms, sentences[1].getEndTime(), 100);

        mainController.newIntent(back);
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        assertEquals(FileItemDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(item.getId(), ((FileItem) toDetail.getSerializableExtra("file_item")).getId());

        FileItemDetailActivity detail = Robolectric.buildActivity(FileItemDetailActivity.class, toDetail).setup().get();
        ActivityFileItemDetailBinding d = DataBindingUtil.findBinding(detail.findViewById(R.id.transcriber_edit));
        AppTestSupport.await("the text", 5000, () -> d.transcriberEdit.getText().toString().equals(TEXT));
        d.startPauseBtn.performClick();
        // Playing for half of the first sentence must leave the transcript's characters unchanged.
        ShadowLooper.idleMainLooper(sentences[0].getEndTime() / 2, TimeUnit.MILLISECONDS);
        assertEquals(TEXT, d.transcriberEdit.getText().toString());
    }

    @Test
    public void nonMembersSaveOpensTheMembershipScreen() throws Exception {
        // setUser(true, false) is the combination the non-member tests use.
        AppTestSupport.setUser(true, false);
        TxtToVoiceActivity activity = Robolectric.buildActivity(TxtToVoiceActivity.class).setup().get();
        ActivityTxtToVoiceBinding b = screen(activity);
        b.editText.setText(TEXT);
        b.saveLayout.performClick();
        AppTestSupport.await("the gate", 10000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TakeVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedTemplateRowShowsItsFullText() throws Exception {
        TxtToVoiceActivity activity = Robolectric.buildActivity(TxtToVoiceActivity.class).setup().get();
        screen(activity).btnTextSet.performClick();
        VoiceTextTemplateActivity templates = Robolectric.buildActivity(VoiceTextTemplateActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The list view may be absent until the templates load, so the condition checks for null
        // before counting children.
        AppTestSupport.await("the templates", 10000, () -> templates.findViewById(R.id.list) != null
                && ((RecyclerView) templates.findViewById(R.id.list)).getChildCount() > 0);
        RecyclerView list = templates.findViewById(R.id.list);
        // getChildAt(0) is the first laid-out row; the same child is read again to see its content
        // view become visible.
        list.getChildAt(0).performClick();
        AppTestSupport.await("the full text", 2000, () -> list.getChildAt(0).findViewById(R.id.content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        AppTestSupport.setUser(false, false);
        ActivityTxtToVoiceBinding b = screen(Robolectric.buildActivity(TxtToVoiceActivity.class).setup().get());
        // Whitespace-only text must be refused: the toast appears and playback never starts, so
        // the pause icon stays gone.
        b.editText.setText("   ");
        b.btnPlay.performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The toast carries a custom view, so its text is read from toast_txt inside that view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt);
        assertEquals("请输入需要转写的文字", toast.getText().toString());
        assertEquals(View.GONE, b.imgPause.getVisibility());
    }
}
