/*
 * Covers the ways an audio file gets into the app: the Home import tile, a share from another app,
 * the folder browser without mounted storage and the Tools entry without storage permission. The
 * helpers read a list's rows straight from its BaseBindingAdapter data and find the newest
 * AUDIO_IMPORT item in the database. Import tests compare the stored MP3's duration with the
 * source's within 150 ms, and the Home import follows the import_success intent back through
 * MainActivity.
 */
package com.xj.tool.trans.ui.activity.importfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.FragmentHomeBinding;
import com.xj.tool.trans.databinding.FragmentTool2Binding;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.fragment.file.FileFragment;
import com.xj.tool.trans.ui.fragment.home.HomeFragment;
import com.xj.tool.trans.ui.fragment.tool.ToolsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImportAudioJobTest {

    @Rule
    public final TestRule backend = AppTestSupport.backend();

    @Before
    public void setUp() {
        AppTestSupport.grantPermissions();
        AppTestSupport.setUser(false, false);
    }

    /**
     * Reads the adapter's data rather than the RecyclerView's children, so rows count even when
     * nothing has been laid out; the cast assumes the list's adapter is a BaseBindingAdapter.
     */
    private static List<?> rows(View root) {
        RecyclerView list = root.findViewById(R.id.list);
        return ((BaseBindingAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Matches rows by id rather than by equals, since each list holds FileItem objects of its own.
     */
    private static boolean listed(View root, FileItem item) {
        for (Object row : rows(root)) {
            if (item.getId().equals(((FileItem) row).getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The list is walked in its newest-first order, so the first AUDIO_IMPORT match is the newest
     * one; the result is null when no import is stored.
     */
    private static FileItem newestImport() {
        for (FileItem item : DbManager.getInstance().allNewFirstFileItems()) {
            if (FileType.AUDIO_IMPORT.equals(item.getFileType())) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void homeImportOfARecordingEndsAsAnMp3ItemAndItsDetailScreen() throws Exception {
        File source = AppTestSupport.playable(AppTestSupport.speech("one two three four five",
                new File(Environment.getExternalStorageDirectory(), "Sounds/memo.m4a")));
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        FragmentHomeBinding home = DataBindingUtil.getBinding(AppTestSupport.fragment(main, HomeFragment.class).getView());
        // llOcrPage is the Home tile this test expects to lead to the import screen once the
        // permissions granted in setUp pass the check.
        home.layoutMainHead.llOcrPage.performClick();
        AppTestSupport.await("the permission check", 10000, () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent toImport = shadowOf(main).getNextStartedActivity();
        assertEquals(ImportAudioActivity.class.getName(), toImport.getComponent().getClassName());

        ImportAudioActivity screen = Robolectric.buildActivity(ImportAudioActivity.class, toImport).setup().get();
        // Fragment index 2 is the tab whose list the scan is expected to fill with the one memo
        // file.
        View recorderTab = ((ImportFileListFragment) screen.getSupportFragmentManager().getFragments().get(2)).getView();
        // the scan hands its result on after 100 ms of the main looper's clock
        AppTestSupport.await("the scan", 30000, 50, () -> rows(recorderTab).size() == 1);
        EditText search = screen.findViewById(R.id.search_edit);
        // A query matching nothing must empty the list, and the upper-case MEMO must still find
        // memo.m4a, so the filter is expected to ignore case.
        search.setText("nothing-like-it");
        AppTestSupport.await("the search", 10000, () -> rows(recorderTab).isEmpty());
        search.setText("MEMO");
        AppTestSupport.await("the search", 10000, () -> rows(recorderTab).size() == 1);

        RecyclerView list = recorderTab.findViewById(R.id.list);
        // measure and a fixed 1000 x 2000 layout make the RecyclerView bind row 0, so a view
        // holder exists to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        AppTestSupport.resetClickGuards();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The import is over once the import screen starts its next activity, which is the intent
        // back to MainActivity read below.
        AppTestSupport.await("the import", 60000, () -> shadowOf(screen).peekNextStartedActivity() != null);

        FileItem item = newestImport();
        // memo.m4a becomes memo.mp3: the base name is kept and the extension replaced.
        assertEquals("memo.mp3", item.getFileName());
        assertTrue(item.getMp3FilePath().endsWith(".mp3"));
        assertEquals(AppTestSupport.durationMs(source), AppTestSupport.durationMs(new File(item.getMp3FilePath())), 150);

        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals("import_success", back.getStringExtra("action"));
        // The default of false makes a missing auto_file_transcriber extra fail the assertion, not
        // pass it.
        mainController.newIntent(back);
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        assertEquals(FileItemDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertTrue(toDetail.getBooleanExtra("auto_file_transcriber", false));

        FileItemDetailActivity detail = Robolectric.buildActivity(FileItemDetailActivity.class, toDetail).setup().get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.audio_vip_transcriber_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.audio_transcriber_layout).getVisibility());
    }

    @Test
    public void audioSharedFromAnotherAppLandsInHomeAndFilesLists() throws Exception {
        File source = AppTestSupport.playable(AppTestSupport.speech("one two three four five",
                new File(Environment.getExternalStorageDirectory(), "Download/voice note.wav")));
        // resolveActivity confirms that the manifest routes an audio/wav ACTION_SEND to
        // MainActivity before the test launches MainActivity with that same intent.
        Intent share = new Intent(Intent.ACTION_SEND).setType("audio/wav")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(source));
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(share, 0).activityInfo.name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, share).setup().get();

        View homeView = AppTestSupport.fragment(main, HomeFragment.class).getView();
        View filesView = AppTestSupport.fragment(main, FileFragment.class).getView();
        // The null check comes first because no import exists at the start; the expected name also
        // shows that the space in "voice note" is kept.
        AppTestSupport.await("the import", 60000, () -> newestImport() != null
                && "voice note.mp3".equals(newestImport().getFileName()));
        FileItem item = newestImport();
        AppTestSupport.await("the lists", 10000, () -> listed(homeView, item) && listed(filesView, item));
        assertEquals(AppTestSupport.durationMs(source), AppTestSupport.durationMs(new File(item.getMp3FilePath())), 150);

        // The second share carries a file with no extension: memo.wav is renamed to plain memo,
        // and the import must still name its result memo.mp3.
        File named = AppTestSupport.speech("six seven", new File(Environment.getExternalStorageDirectory(), "Download/memo.wav"));
        File bare = new File(named.getParentFile(), "memo");
        assertTrue(named.renameTo(bare));
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_SEND).setType("audio/wav")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(AppTestSupport.playable(bare)))).setup();
        // newestImport is not null here, since the first import is already stored.
        AppTestSupport.await("the import of a name without an extension", 60000,
                () -> "memo.mp3".equals(newestImport().getFileName()));
    }

    @Test
    public void theFolderBrowserStartsInTheAppsOwnFilesWithoutMountedStorage() {
        // With external storage unmounted, the browser is expected to start in the app's internal
        // files directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        FileManagerActivity browser = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        assertEquals(browser.getFilesDir().toString(), browser.getFolderPath());
    }

    @Test
    public void toolsImportWithoutStorageYetAsksThenOpensTheImportScreen() throws Exception {
        // Storage permissions are denied first so the Tools entry shows its explanation dialog
        // instead of opening the import screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTool2Binding tools = DataBindingUtil.getBinding(AppTestSupport.fragment(main, ToolsFragment.class).getView());
        tools.layoutToolsTransferAudio.itemAudioSplit3.performClick();
        Dialog explanation = ShadowDialog.getLatestDialog();
        AppTestSupport.grantPermissions(); // what the user allows in the system's request
        // After btn_right the permission check finds both permissions granted, and
        // ImportAudioActivity is expected to start.
        explanation.findViewById(R.id.btn_right).performClick();
        AppTestSupport.await("the permission check", 10000, () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(new ComponentName(main, ImportAudioActivity.class), shadowOf(main).getNextStartedActivity().getComponent());
    }
}
