/*
 * Drives Home's two video tiles end to end: each test builds an MP4 whose soundtrack is a spoken
 * phrase, taps a tile, answers the content picker with that file and follows the app to the detail
 * screen. The shared helper then reads the stored item again by the id carried in the detail
 * intent. It checks the item's type, its .mp3 path and that the extracted track is as long as the
 * speech.
 */
package com.xj.tool.trans.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.FragmentHomeBinding;
import com.xj.tool.trans.databinding.ItemMainHeadLayoutBinding;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.fragment.home.HomeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Rule
    public final TestRule backend = AppTestSupport.backend();

    @Before
    public void setUp() {
        AppTestSupport.grantPermissions();
        AppTestSupport.setUser(false, false);
    }

    /** Picks an MP4 with a spoken track from Home's tile, and checks the item the job stores. */
    private void pickVideoFromHome(Function<ItemMainHeadLayoutBinding, View> tile, String type) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        File speech = AppTestSupport.speech("one two three", new File(dir, "speech.wav"));
        File video = new File(dir, "clip.mp4");
        // -shortest cuts the clip where the speech ends rather than at the blue stream's 10 s, so
        // the soundtrack's length equals the WAV's and the final duration check can compare the
        // two.
        AppTestSupport.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=blue:s=64x64:d=10",
                "-i", speech.getPath(), "-shortest", video.getPath());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHomeBinding binding = DataBindingUtil.getBinding(AppTestSupport.fragment(main, HomeFragment.class).getView());
        tile.apply(binding.layoutMainHead).performClick();
        ShadowActivity shadow = shadowOf(main);
        // The picker is awaited rather than read at once; peek leaves the intent queued for
        // getNextStartedActivity to take.
        AppTestSupport.await("the picker", 10000, () -> shadow.peekNextStartedActivity() != null);
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("video/mp4", picker.getType());

        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        AppTestSupport.await("the extraction", 60000, () -> shadow.peekNextStartedActivity() != null);
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(FileItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra is the object handed over at launch, so the item is loaded again from the
        // database by its id.
        FileItem item = DbManager.getInstance().getFileItem(((FileItem) detail.getSerializableExtra("file_item")).getId());
        assertEquals(type, item.getFileType());
        assertTrue(item.getMp3FilePath().endsWith(".mp3"));
        assertEquals(AppTestSupport.durationMs(speech), AppTestSupport.durationMs(new File(item.getMp3FilePath())), 150);
    }

    @Test
    public void videoToTextFromHomeStoresTheSoundtrack() throws Exception {
        // The tile is passed as a getter on the header binding so one helper covers both tiles;
        // only the tile and the expected FileType differ between the two tests.
        pickVideoFromHome(head -> head.llWordPage, FileType.VIDEO_TO_TEXT);
    }

    @Test
    public void videoToAudioFromHomeStoresTheSoundtrack() throws Exception {
        pickVideoFromHome(head -> head.llPdfPage, FileType.VIDEO_TO_AUDIO);
    }
}
