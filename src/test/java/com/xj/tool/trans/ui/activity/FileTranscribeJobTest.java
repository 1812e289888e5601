/*
 * Runs a member's full transcription of an imported recording. The test encodes a spoken count to
 * an MP3 in the import folder and stores it as an AUDIO_IMPORT item. It opens the main screen and
 * waits until the speech token and the scene list are saved in Profile, then replays the
 * import-success intent. It builds the detail screen that MainActivity starts and confirms a scene
 * in the dialog that opens. Once the stored row gains a transcript path, it checks the words on
 * screen and in both saved files.
 */
package com.xj.tool.trans.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.R;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.bean.XScene;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.ui.activity.main.MainActivity;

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

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileTranscribeJobTest {

    @Rule
    public final TestRule backend = AppTestSupport.backend();

    @Before
    public void setUp() {
        AppTestSupport.grantPermissions();
        AppTestSupport.setUser(true, true);
    }

    @Test
    public void membersImportedRecordingIsTranscribedToItsWords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a phone's recording rate: ffmpeg's default mp3 from a 16 kHz source is too coarse for the recogniser
        File wav = AppTestSupport.speech("one two three four five", File.createTempFile("count", ".wav"));
        // The MP3 is written where FileUtils puts an imported file of that name, so the item
        // matches one the import screen would produce.
        File mp3 = new File(FileUtils.getImportFilePath(app, "count.mp3"));
        AppTestSupport.run("ffmpeg", "-y", "-v", "error", "-i", wav.getPath(), "-ar", "44100", mp3.getPath());
        AppTestSupport.playable(mp3);
        FileItem item = new FileItem();
        item.setFileName("count.mp3");
        item.setMp3FilePath(mp3.getPath());
        item.setCreateTime(System.currentTimeMillis());
        item.setFileType(FileType.AUDIO_IMPORT);
        // insert returns the new row's id; every later read goes back to the database by this id,
        // because the transcription updates the stored row and not this object.
        long id = DbManager.getInstance().insert(item);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Both conditions are awaited before the intent is delivered, as the scene dialog and the
        // transcription use what Profile holds.
        AppTestSupport.await("the scenes and the speech token", 10000, () -> !TextUtils.isEmpty(Profile.get(app).getAliToken())
                && !Profile.get(app).getDataList(app, "scenes", XScene.class).isEmpty());
        // newIntent delivers the same extras the import screen sends back: the import_success
        // action, the item read back from the database and the home_or_file_import flag. The
        // detail intent read next comes from this.
        main.newIntent(new Intent(app, MainActivity.class).putExtra("action", "import_success")
                .putExtra("file_item", DbManager.getInstance().getFileItem(id)).putExtra("home_or_file_import", true));
        FileItemDetailActivity detail = Robolectric.buildActivity(FileItemDetailActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();

        Dialog scenes = ShadowDialog.getLatestDialog();
        ((NumberPicker) scenes.findViewById(R.id.options2)).setValue(1); // 通用场景 | 英文 | 英语
        scenes.findViewById(R.id.ok).performClick();
        // The job is taken as finished when the translate-result path is set on the stored row,
        // since that path is read right after.
        AppTestSupport.await("the transcription", 120000, 50,
                () -> DbManager.getInstance().getFileItem(id).getTranslateResultPath() != null);

        FileItem saved = DbManager.getInstance().getFileItem(id);
        String shown = ((TextView) detail.findViewById(R.id.transcriber_edit)).getText().toString();
        assertTrue(shown, shown.contains("one two three"));
        assertTrue(FileUtils.readFileOnLine(saved.getTranslateResultPath()).contains("one two three"));
        assertTrue(FileUtils.readFileOnLine(saved.getSentencesPath()).contains("one"));
    }
}
