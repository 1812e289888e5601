/*
 * End-to-end Robolectric tests of the audio tools reached from the main screen's Tools tab:
 * converting a device file, cutting a library item, and splitting a device file, each against a
 * backend rule applied to every test. openTool walks from MainActivity to a tile and builds the
 * AudioToolActivity that the resulting intent names. row waits until a tab's list shows a named
 * file, then lays the list out so that the row's view exists. Each job runs on real audio, waits
 * for the next activity the screen starts, and checks the stored FileItem's type plus the output's
 * format and duration against the source.
 */
package com.xj.tool.trans.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.idst.nui.CommonUtils;
import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.core.player.XjExoPlayer;
import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.ActivityAudioCutBinding;
import com.xj.tool.trans.databinding.ActivityAudioSplitBinding;
import com.xj.tool.trans.databinding.ActivityMainBinding;
import com.xj.tool.trans.databinding.FragmentTool2Binding;
import com.xj.tool.trans.databinding.ToolsAudioBinding;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.ffmpeg.AudioFormat;
import com.xj.tool.trans.tool.scan.bean.ScanFile;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.cut.AudioCutActivity;
import com.xj.tool.trans.ui.activity.fenge.AudioSplitActivity;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.activity.voicetool.AudioToolActivity;
import com.xj.tool.trans.ui.activity.voicetool.FileListFragment;
import com.xj.tool.trans.ui.activity.voicetool.OutFileListFragment;
import com.xj.tool.trans.ui.fragment.tool.ToolsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class AudioToolJobsTest {
    /**
     * Set by openTool and kept so that results can be sent back to MainActivity through newIntent;
     * tests that do this must call openTool first.
     */
    private ActivityController<MainActivity> mainController;

    @Rule
    public final TestRule backend = AppTestSupport.backend();

    @Before
    public void setUp() {
        // Runs before each test, so every screen starts with permissions granted and the user
        // state set.
        AppTestSupport.grantPermissions();
        AppTestSupport.setUser(false, false);
    }

    /**
     * Filters the newest-first list by file type, so the first entries are the most recently
     * stored items of that type; the split test relies on this to take its two parts with
     * subList(0, 2).
     */
    private static List<FileItem> items(String type) {
        List<FileItem> found = new ArrayList<>();
        for (FileItem item : DbManager.getInstance().allNewFirstFileItems()) {
            if (type.equals(item.getFileType())) {
                found.add(item);
            }
        }
        return found;
    }

    /** From the Tools tab's tile to the tool screen it opens. */
    private AudioToolActivity openTool(Function<ToolsAudioBinding, View> tile) throws Exception {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Clicking nav3 brings up ToolsFragment, which must exist before the lookup on the next
        // line can find it.
        DataBindingUtil.<ActivityMainBinding>findBinding(main.findViewById(R.id.mPager)).nav3.performClick();
        ToolsFragment tools = AppTestSupport.fragment(main, ToolsFragment.class);
        FragmentTool2Binding binding = DataBindingUtil.getBinding(tools.getView());
        // The tile function picks which view in the transfer-audio group to click; every tile used
        // here must start AudioToolActivity, as asserted below.
        tile.apply(binding.layoutToolsTransferAudio).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioToolActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the tool screen is opened by building
        // the activity from that intent with the tile's extras.
        return Robolectric.buildActivity(AudioToolActivity.class, intent).setup().get();
    }

    /** The row of that name in the tab, once the tab has loaded it. */
    private static View row(AudioToolActivity tool, Class<? extends Fragment> tab, String name) throws Exception {
        // The tab's fragment is found by class, and its list view carries the id list.
        View page = AppTestSupport.fragment(tool, tab).getView();
        RecyclerView list = page.findViewById(R.id.list);
        // the device scan reports 100 ms after it ends, on the main looper's clock
        AppTestSupport.await("the rows", 30000, 100, () -> position(list, name) >= 0);
        // View holders exist only after layout, so the list is measured and laid out at 1000 by
        // 10000 px; this lets the row's holder be found by its adapter position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position(list, name)).itemView;
    }

    private static int position(RecyclerView list, String name) {
        List<?> data = ((BaseBindingAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            Object row = data.get(i);
            // Rows are either stored FileItems or ScanFiles from the device scan, and both are
            // matched by file name.
            String rowName = row instanceof FileItem ? ((FileItem) row).getFileName() : ((ScanFile) row).getFileName();
            if (name.equals(rowName)) {
                return i;
            }
        }
        // -1 means the row is not loaded yet, which keeps row polling.
        return -1;
    }

    @Test
    public void convertingADeviceRecordingStoresItInTheChosenFormat() throws Exception {
        // The source is a spoken WAV placed under Music on external storage, so the device scan
        // lists it in OutFileListFragment.
        File source = AppTestSupport.playable(AppTestSupport.speech("one two three four five six",
                new File(Environment.getExternalStorageDirectory(), "Music/memo.wav")));
        AudioToolActivity tool = openTool(tiles -> tiles.itemAudioSplit2);
        row(tool, OutFileListFragment.class, "memo.wav").performClick();

        ViewGroup formats = ShadowDialog.getLatestDialog().findViewById(R.id.format_list);
        for (int i = 0; i < formats.getChildCount(); i++) {
            // Clicking the file row opens a dialog of format rows, each tagged with its
            // AudioFormat; the row tagged MP3 is clicked.
            if (formats.getChildAt(i).getTag() == AudioFormat.MP3) {
                formats.getChildAt(i).performClick();
            }
        }
        // The conversion finishes asynchronously, signalled by the tool screen starting the detail
        // screen. The intent is peeked so that getNextStartedActivity can still take it
        // afterwards.
        AppTestSupport.await("the conversion", 60000, () -> shadowOf(tool).peekNextStartedActivity() != null);
        Intent detail = shadowOf(tool).getNextStartedActivity();
        assertEquals(FileItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        FileItem item = (FileItem) detail.getSerializableExtra("file_item");
        assertEquals(FileType.AUDIO_CONVERSION, item.getFileType());
        File out = new File(item.getMp3FilePath());
        assertTrue(out.getName().endsWith(".mp3"));
        assertEquals("mp3", AppTestSupport.probe(out, "format=format_name"));
        // The converted file must keep the source length within 150 ms.
        assertEquals(AppTestSupport.durationMs(source), AppTestSupport.durationMs(out), 150);

        // a file where the speech workspace goes: the tool screen closes instead of crashing
        File workspace = new File(CommonUtils.getModelPath(tool));
        // The speech workspace path is replaced by a plain file, and both the removal and the
        // creation must succeed. A new tool screen built from the same intent must then finish
        // rather than crash.
        assertTrue(workspace.delete() && workspace.createNewFile());
        assertTrue(Robolectric.buildActivity(AudioToolActivity.class, tool.getIntent()).setup().get().isFinishing());
    }

    @Test
    public void cuttingALibraryItemKeepsTheSelectedRange() throws Exception {
        // The stored item is listed in FileListFragment under the name memo.
        File source = AppTestSupport.playable(new File(AppTestSupport.storeItem("memo", 1, "one two three four five six").getMp3FilePath()));
        AudioToolActivity tool = openTool(tiles -> tiles.itemVideoToText);
        row(tool, FileListFragment.class, "memo").performClick();
        Intent toCut = shadowOf(tool).getNextStartedActivity();
        assertEquals(AudioCutActivity.class.getName(), toCut.getComponent().getClassName());

        ActivityController<AudioCutActivity> cutController = Robolectric.buildActivity(AudioCutActivity.class, toCut).setup();
        AudioCutActivity cut = cutController.get();
        View clips = cut.findViewById(R.id.clips_frame);
        ActivityAudioCutBinding b = DataBindingUtil.findBinding(clips);
        // The private player is read by reflection so its position can be checked.
        Field player = AudioCutActivity.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        // The clicks play, let 500 ms pass, pause and resume. The position after resuming is still
        // about 500 ms, so pausing keeps the place; the fourth click pauses again before the drag.
        b.startPauseBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        b.startPauseBtn.performClick();
        b.startPauseBtn.performClick();
        assertEquals(500, ((XjExoPlayer) player.get(cut)).getCurrentPosition(), 100);
        b.startPauseBtn.performClick();
        float width = clips.getWidth();
        // Each handle is 12 dp wide, so the wave area runs from handle to width minus handle.
        float handle = 12 * cut.getResources().getDisplayMetrics().density;
        // Dragging from the right edge to the middle of the wave area moves the end to half of the
        // clip, so the cut should last half the source.
        AppTestSupport.touch(clips, MotionEvent.ACTION_DOWN, width - 1, 50);
        AppTestSupport.touch(clips, MotionEvent.ACTION_MOVE, handle + (width - 2 * handle) / 2, 50);
        AppTestSupport.touch(clips, MotionEvent.ACTION_UP, handle + (width - 2 * handle) / 2, 50);
        b.cutBtn.performClick();
        // The cut is done when AudioCutActivity starts its result intent, which carries action
        // cut_success and the new item.
        AppTestSupport.await("the cut", 60000, () -> shadowOf(cut).peekNextStartedActivity() != null);

        Intent back = shadowOf(cut).getNextStartedActivity();
        assertEquals("cut_success", back.getStringExtra("action"));
        FileItem item = (FileItem) back.getSerializableExtra("file_item");
        assertEquals(FileType.AUDIO_CUT, item.getFileType());
        File out = new File(item.getMp3FilePath());
        assertEquals("mp3", AppTestSupport.probe(out, "format=format_name"));
        assertEquals(AppTestSupport.durationMs(source) / 2.0, AppTestSupport.durationMs(out), 150);
        // Delivering the result back to MainActivity must open the detail screen with
        // auto_file_transcriber set.
        mainController.newIntent(back);
        Intent detail = shadowOf(mainController.get()).getNextStartedActivity();
        assertEquals(FileItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("auto_file_transcriber", false));

        // leaving the screen while it plays releases the player and stops the position poll
        b.startPauseBtn.performClick();
        cutController.pause().stop().destroy();
        Field media = XjExoPlayer.class.getDeclaredField("mPlayer");
        media.setAccessible(true);
        // After destroy, the wrapped MediaPlayer must be in the END state, meaning it was
        // released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) media.get(player.get(cut))).getState());
        Field poll = AudioCutActivity.class.getDeclaredField("mHandlerRunnable");
        poll.setAccessible(true);
        // The position-poll runnable must no longer be queued on the activity's handler.
        assertFalse(cut.getHandler().hasCallbacks((Runnable) poll.get(cut)));
    }

    @Test
    public void splittingADeviceRecordingMakesTwoPartsOfItsLength() throws Exception {
        // This time the device file is an MP3, and tapping its row opens the split screen.
        File source = AppTestSupport.playable(AppTestSupport.speech("one two three four five six",
                new File(Environment.getExternalStorageDirectory(), "Music/memo.mp3")));
        AudioToolActivity tool = openTool(tiles -> tiles.itemVideoToAudio);
        row(tool, OutFileListFragment.class, "memo.mp3").performClick();
        Intent toSplit = shadowOf(tool).getNextStartedActivity();
        assertEquals(AudioSplitActivity.class.getName(), toSplit.getComponent().getClassName());

        AudioSplitActivity split = Robolectric.buildActivity(AudioSplitActivity.class, toSplit).setup().get();
        // 50 ms of main-looper time lets the screen's posted work run before the strip is
        // measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View clips = split.findViewById(R.id.clips_frame);
        float width = clips.getWidth();
        float handle = 12 * split.getResources().getDisplayMetrics().density;
        // the cut button follows the player's position, which a seek changes once it completes: the point is set twice
        for (int i = 0; i < 2; i++) {
            // A tap at 0.4 of the wave area sets the split point at 40 percent of the clip.
            AppTestSupport.touch(clips, MotionEvent.ACTION_DOWN, handle + (width - 2 * handle) * 0.4f, 50);
            AppTestSupport.touch(clips, MotionEvent.ACTION_UP, handle + (width - 2 * handle) * 0.4f, 50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DataBindingUtil.<ActivityAudioSplitBinding>findBinding(clips).btnCut.performClick();
        AppTestSupport.await("the split", 60000, () -> shadowOf(split).peekNextStartedActivity() != null);

        Intent back = shadowOf(split).getNextStartedActivity();
        assertEquals("fg_success", back.getStringExtra("action"));
        // The two newest AUDIO_CUT items are the parts; sorting by path puts the one ending in
        // 01.mp3 first.
        List<FileItem> parts = items(FileType.AUDIO_CUT).subList(0, 2);
        parts.sort((a, b) -> a.getMp3FilePath().compareTo(b.getMp3FilePath()));
        assertTrue(parts.get(0).getMp3FilePath().endsWith("01.mp3") && parts.get(1).getMp3FilePath().endsWith("02.mp3"));
        long first = AppTestSupport.durationMs(new File(parts.get(0).getMp3FilePath()));
        long second = AppTestSupport.durationMs(new File(parts.get(1).getMp3FilePath()));
        long whole = AppTestSupport.durationMs(source);
        // The first part is 40 percent of the source, and the two parts together match the whole,
        // each within 150 ms.
        assertEquals(whole * 0.4, first, 150);
        assertEquals(whole, first + second, 150);
        mainController.newIntent(back);
        // A split result sent back to MainActivity switches its pager to page 1.
        assertEquals(1, ((ViewPager) mainController.get().findViewById(R.id.mPager)).getCurrentItem());
    }
}
