/*
 * Tests the detail screen of an item that already has a transcript. Before each test, an item with
 * three stored sentences and a playable MP3 is put in the database and the detail activity is
 * opened on it. The tests then read the transcript TextView and the sentence timings parsed from
 * the item's sentences file. They check that playback and seek-bar touches move the coloured
 * sentence and that the speed dialog changes the player's speed. They also check that translating
 * and copying work for a member, while a non-member is sent to the membership screen.
 */
package com.xj.tool.trans.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.R;
import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.ActivityFileItemDetailBinding;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.ui.view.VerticalSeekBar;
import com.ywl5320.wlmedia.WlMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {
    /**
     * Each sentence keeps its trailing space, so joining them gives exactly the transcript the
     * screen should show; the tests assume index i here matches entry i of the parsed sentence
     * list.
     */
    private static final String[] SENTENCES = {"One two three. ", "Four five six. ", "Seven eight nine. "};
    private final Application app = RuntimeEnvironment.getApplication();
    private FileItemDetailActivity activity;
    private ActivityFileItemDetailBinding screen;
    private TextView transcript;
    private List<XjSentence> sentences;

    @Rule
    public final TestRule backend = AppTestSupport.backend();

    @Before
    public void openStoredTranscript() throws Exception {
        FileItem item = AppTestSupport.storeItem("standup", System.currentTimeMillis(), SENTENCES);
        AppTestSupport.playable(new File(item.getMp3FilePath()));
        AppTestSupport.setUser(true, true);
        activity = Robolectric.buildActivity(FileItemDetailActivity.class,
                new Intent(app, FileItemDetailActivity.class).putExtra("file_item", item)).setup().get();
        screen = DataBindingUtil.findBinding(activity.findViewById(R.id.transcriber_edit));
        transcript = screen.transcriberEdit;
        // Timings come from the stored file rather than SENTENCES, since only that file carries
        // each sentence's start and end time.
        sentences = new Gson().fromJson(FileUtils.readFileOnLine(item.getSentencesPath()), new TypeToken<List<XjSentence>>() {
        }.getType());
        AppTestSupport.await("the transcript", 5000, () -> transcript.getText().toString().equals(String.join("", SENTENCES)));
    }

    /**
     * Returns the text under the first ForegroundColorSpan that has the highlight colour, or null
     * when no span has it; spans in other colours are skipped.
     */
    private String highlighted() {
        Spanned text = (Spanned) transcript.getText();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == Color.parseColor("#6292FF")) {
                return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            }
        }
        return null;
    }

    /**
     * Sends a down then an up touch at x = 1 and at the given fraction of the bar's height; the
     * assertions after each call rely on 0.9 landing in the last sentence and 0.1 in the first.
     */
    private void seekTo(float fraction) {
        VerticalSeekBar bar = screen.seekBar;
        AppTestSupport.touch(bar, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * fraction);
        AppTestSupport.touch(bar, MotionEvent.ACTION_UP, 1, bar.getHeight() * fraction);
    }

    @Test
    public void playbackAndSeekingMoveTheHighlightedSentence() throws Exception {
        screen.startPauseBtn.performClick();
        XjSentence second = sentences.get(1);
        // Idling to the midpoint of the second sentence keeps playback off its boundaries; for
        // example start 1000 and end 2000 give 1500 ms.
        ShadowLooper.idleMainLooper((second.getStartTime() + second.getEndTime()) / 2, TimeUnit.MILLISECONDS);
        assertEquals(SENTENCES[1], highlighted());

        seekTo(0.9f);
        assertEquals(SENTENCES[2], highlighted());
        // A further 400 ms of playback after seeking near the end must not move the highlight off
        // the last sentence.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(SENTENCES[2], highlighted());

        seekTo(0.1f);
        assertEquals(SENTENCES[0], highlighted());

        screen.speedIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.icon_5_area).performClick();
        // The speed sits in a private WlMedia field, so it is read by reflection; the zero delta
        // means 1.5 must match exactly.
        Field speed = WlMedia.class.getDeclaredField("mSpeed");
        speed.setAccessible(true);
        assertEquals(1.5f, speed.getFloat(activity.getViewModel().mWlMedia), 0f);
    }

    /**
     * Forces a 1000 x 2000 measure and layout so the dialog's RecyclerView creates row views, then
     * clicks the first row whose name equals title. Only laid-out children are searched, and an
     * AssertionError is thrown when none matches.
     */
    private void pickRow(int listId, String title) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name.getText().toString().equals(title)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void memberTranslatesToSpanishAndCopiesBoth() throws Exception {
        // The language dialog is opened only after the view model holds at least one language, so
        // the row to pick exists.
        AppTestSupport.await("the server's languages", 5000, () -> activity.getViewModel().languageItems.size() > 0);
        screen.operation1.performClick();
        pickRow(R.id.list, "翻译成西班牙文");
        TextView translation = screen.translateResultEdit;
        AppTestSupport.await("the translation", 20000, () -> translation.getText().length() > 0);
        assertTrue(translation.getText().toString(), translation.getText().toString().contains("Cuatro cinco seis"));

        screen.operation3.performClick();
        // The copied text must start with the transcript and end with the translation; the joined
        // sentences are trimmed because the last one ends with a space.
        ShadowDialog.getLatestDialog().findViewById(R.id.type_3).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(String.join("", SENTENCES).trim()) && copied.endsWith(translation.getText().toString()));
    }

    @Test
    public void nonMemberIsSentToMembership() {
        // The user is changed after the activity is open, so this test relies on the tap reading
        // the current user.
        AppTestSupport.setUser(true, false);
        screen.operation1.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakeVipActivity.class.getName(), next.getComponent().getClassName());
    }
}
