/*
 * Robolectric tests of the share dialog for a stored recording. home stores a FileItem that points
 * at an mp3 and a transcript file, then opens MainActivity and waits for its recent list. choose
 * presses the first row's share button and a dialog entry, then waits for the activity that
 * starts. The "more" entry gives a chooser whose text holds an HTTP link. That link's page has an
 * audio tag that serves the mp3's exact bytes. Word and PDF exports must contain the transcript;
 * the text export is reached from the Files tab. A logged-out user is sent to SMS login.
 */
package com.xj.tool.trans.ui.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.R;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.databinding.ActivityMainBinding;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.ui.activity.login.SmsLoginActivity;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.fragment.file.FileFragment;
import com.xj.tool.trans.ui.util.FileConfigManager;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ShareExportTest {

    /**
     * The transcript text; the exports are checked for containing it.
     */
    private static final String WORDS = "one two three four five";

    @ClassRule
    public static final TestRule BACKEND = AppTestSupport.backend();

    /** A recording with its transcript in the library, and the main screen's recent list showing it. */
    private MainActivity home(File mp3) throws Exception {
        // Both files use fixed names in the app's files directory, so each test overwrites the
        // same rec.txt.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File txt = new File(dir, "rec.txt");
        Files.writeString(txt.toPath(), WORDS);
        FileItem item = new FileItem();
        item.setFileName("rec");
        item.setMp3FilePath(mp3.getPath());
        item.setTranslateResultPath(txt.getPath());
        item.setCreateTime(System.currentTimeMillis());
        DbManager.getInstance().insert(item);
        // no session kept from another test (the store outlives it): the Mine tab would take membership from the server
        UserManage.ins().saveToken("");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Only waits for at least one row; choose always uses the first one.
        AppTestSupport.await("the recent list", 10000, () -> list.getChildCount() > 0);
        return activity;
    }

    private Intent choose(MainActivity activity, int target) throws Exception {
        RecyclerView list = activity.findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(target).performClick();
        // A one-element array lets the lambda hand out the intent. getNextStartedActivity removes
        // the intent it returns, so it must be kept from the call that found it.
        Intent[] started = {null};
        AppTestSupport.await("the next screen", 20000, () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private File mp3() throws Exception {
        return AppTestSupport.speech("one two", new File(RuntimeEnvironment.getApplication().getFilesDir(), "rec.mp3"));
    }

    @Test
    public void shareThroughMoreGivesALinkThatServesTheRecording() throws Exception {
        // The flags as used here: logged in, not a member.
        AppTestSupport.setUser(true, false);
        File mp3 = mp3();
        MainActivity activity = home(mp3);
        Intent chooser = choose(activity, R.id.share_more);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        Matcher link = Pattern.compile("http://\\S+").matcher(text);
        assertTrue(text, link.find());
        URL page = new URL(link.group());
        // Captures the src attribute of the first audio tag on the fetched page.
        Matcher audio = Pattern.compile("<audio[^>]* src=\"([^\"]+)\"").matcher(new String(page.openStream().readAllBytes()));
        assertTrue(audio.find());
        // The src may be relative, so it is resolved against the page URL.
        try (InputStream in = new URL(page, audio.group(1)).openStream()) {
            assertArrayEquals(Files.readAllBytes(mp3.toPath()), in.readAllBytes());
        }
    }

    /** The file the chooser offers, found by its name in the export cache. */
    private byte[] exported(MainActivity activity, int target, String cache) throws Exception {
        Intent chooser = choose(activity, target);
        assertEquals(chooser.toString(), Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        return Files.readAllBytes(new File(cache, uri.getLastPathSegment()).toPath());
    }

    @Test
    public void membersExportWordAndPdfHoldingTheTranscript() throws Exception {
        // The flags as used here: logged in and a member.
        AppTestSupport.setUser(true, true);
        MainActivity activity = home(mp3());

        try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(exported(activity, R.id.export_word,
                FileConfigManager.getWordCacheFilePath(activity))))) {
            assertTrue(new XWPFWordExtractor(doc).getText().contains(WORDS));
        }
        assertTrue(new PDFTextStripper().getText(Loader.loadPDF(
                exported(activity, R.id.export_pdf, FileConfigManager.getPdfCacheFilePath(activity)))).contains(WORDS));

        ((ActivityMainBinding) DataBindingUtil.findBinding(activity.findViewById(R.id.mPager))).nav2.performClick();
        RecyclerView files = AppTestSupport.fragment(activity, FileFragment.class).getView().findViewById(R.id.list);
        AppTestSupport.await("the Files tab", 10000, () -> files.getChildCount() > 0);
        files.getChildAt(0).findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.export_txt).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // The text export opens a chooser and must close the share dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareWhileLoggedOutGoesToLogin() throws Exception {
        // Both flags off: no session and no membership.
        AppTestSupport.setUser(false, false);
        MainActivity activity = home(mp3());
        Intent next = choose(activity, R.id.share_more);
        assertEquals(SmsLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
