/*
 * Robolectric tests of MainActivity's Files tab over three stored FileItems. They cover
 * newest-first order, size sorting, name search with a highlight, opening a file (which marks it
 * read), renaming and deleting from a row's menu, and batch deletion through
 * BatchFilesHandleActivity. Setup empties the DbManager store and stores items 2 s, 1 s and 0 s
 * older than now. It then switches to the Files tab and waits until both the Files list and the
 * Home tab's recent list show three rows. Rows are always found by the text of their file_name
 * view after a forced layout. The backend rule is applied per test.
 */
package com.xj.tool.trans.ui.fragment.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.ActivityMainBinding;
import com.xj.tool.trans.databinding.FragmentFile2Binding;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.file.BatchFilesHandleActivity;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.dialog.SortStyleSelectDialog;
import com.xj.tool.trans.ui.fragment.home.HomeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FileLibraryTest {
    /**
     * The stored items are kept so the tests can check the database and the files on disk by id
     * and path.
     */
    private FileItem meeting;
    private FileItem call;
    private FileItem memo;
    private MainActivity main;
    private FragmentFile2Binding files;
    private RecyclerView recent;

    @Rule
    public final TestRule backend = AppTestSupport.backend();

    @Before
    public void threeStoredItemsOnTheFilesTab() throws Exception {
        // DbManager is a singleton that outlives one test's application
        DbManager.getInstance().deleteFiles(DbManager.getInstance().allFileItems());
        long now = System.currentTimeMillis();
        // The size order asserted later (call, meeting, memo) matches the total sentence lengths:
        // 42, 21 and 5 characters.
        meeting = AppTestSupport.storeItem("Weekly meeting", now - 2000, "One two. ", "Three four. ");
        call = AppTestSupport.storeItem("Call with Anna", now - 1000, "One two three four. ", "Five six seven eight. ");
        // Memo is newest, then call, then meeting, which gives the first expected order.
        memo = AppTestSupport.storeItem("Memo", now, "One. ");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The binding is found from the pager view; nav2 is the tab that shows FileFragment.
        ActivityMainBinding tabs = DataBindingUtil.findBinding(main.findViewById(R.id.mPager));
        tabs.nav2.performClick();
        files = DataBindingUtil.findBinding(AppTestSupport.fragment(main, FileFragment.class).getView());
        recent = AppTestSupport.fragment(main, HomeFragment.class).getView().findViewById(R.id.list);
        // Both lists are awaited, because the first test compares the recent list with the Files
        // list.
        AppTestSupport.await("the lists", 5000, () -> names(files.list).size() == 3 && names(recent).size() == 3);
    }

    /**
     * Measures with an exact 1080 by 5000 size so every row is laid out. Only attached children
     * are returned, so rows below 5000 px would be missing.
     */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /**
     * Names come back in on-screen order, which the order assertions depend on.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) names.add(((android.widget.TextView) row.findViewById(R.id.file_name)).getText().toString());
        return names;
    }

    /**
     * An unknown name gives indexOf -1, and get then throws. Each call lays out the list twice.
     */
    private View row(String name) {
        return rows(files.list).get(names(files.list).indexOf(name));
    }

    /**
     * Looks up the view in whichever dialog Robolectric recorded last, so it must follow the click
     * that opened that dialog.
     */
    private static View inLatestDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void listsNewestFirstSortsBySizeFindsByNameAndMarksOpenedRead() throws Exception {
        assertEquals(List.of("Memo", "Call with Anna", "Weekly meeting"), names(files.list));
        assertEquals(names(files.list), names(recent));

        files.titleMenuFileSort.performClick();
        // Picks descending file size in the sort dialog that the previous click opened.
        inLatestDialog(R.id.btn_file_size_desc).performClick();
        AppTestSupport.await("size order", 5000, () -> names(files.list).get(0).equals("Call with Anna"));
        assertEquals(List.of("Call with Anna", "Weekly meeting", "Memo"), names(files.list));

        files.searchView.searchEdit.setText("with");
        // The search runs on the IME search action, not on text change.
        files.searchView.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Moves the main looper clock ahead 600 ms, so tasks posted with a delay up to that time
        // run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        AppTestSupport.await("the search", 5000, () -> names(files.list).size() == 1);
        Spanned name = (Spanned) ((android.widget.TextView) row("Call with Anna").findViewById(R.id.file_name)).getText();
        // The first colour span must cover exactly the query; for "Call with Anna" that is
        // characters 5 to 9.
        ForegroundColorSpan match = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals("with", name.subSequence(name.getSpanStart(match), name.getSpanEnd(match)).toString());

        // Clearing the query must bring back all three rows.
        files.searchView.imgClearEdit.performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        AppTestSupport.await("the whole list", 5000, () -> names(files.list).size() == 3);

        row("Memo").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FileItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the item serialized under "file_item"; only the id is compared.
        assertEquals(memo.getId(), ((FileItem) detail.getSerializableExtra("file_item")).getId());
        // Opening the item writes "has_read" into extJson5 in the store.
        assertEquals("has_read", DbManager.getInstance().getFileItem(memo.getId()).getExtJson5());
        files.titleMenuFileSort.performClick();
        // The size sort chosen earlier is stored in ProfileApp, not just applied to the list.
        assertEquals(SortStyleSelectDialog.EnFileSortStyle.FILE_SIZE_DESC, ProfileApp.getInstance().getEnFileSortStyle());
    }

    @Test
    public void renameAndDeleteFromTheItemMenu() throws Exception {
        row("Memo").findViewById(R.id.more).performClick();
        inLatestDialog(R.id.btn_rename).performClick();
        ((EditText) inLatestDialog(R.id.edit_name)).setText("Standup memo");
        // The rename reaches the store before the list updates: the database is asserted at once,
        // the list is awaited.
        inLatestDialog(R.id.ok).performClick();
        assertEquals("Standup memo", DbManager.getInstance().getFileItem(memo.getId()).getFileName());
        AppTestSupport.await("the new name", 5000, () -> names(files.list).contains("Standup memo"));

        row("Standup memo").findViewById(R.id.more).performClick();
        inLatestDialog(R.id.btn_delete).performClick();
        inLatestDialog(R.id.ok).performClick();
        assertNull(DbManager.getInstance().getFileItem(memo.getId()));
        // Deleting removes the audio, translation result and sentences files as well as the
        // record.
        for (String path : List.of(memo.getMp3FilePath(), memo.getTranslateResultPath(), memo.getSentencesPath())) {
            assertFalse(path, new File(path).exists());
        }
        AppTestSupport.await("the row gone", 5000, () -> names(files.list).size() == 2);
    }

    @Test
    public void batchDeletesTwo() throws Exception {
        files.titleMenuMultiSelect.performClick();
        // The multi-select button starts the batch screen; it is built from the exact intent that
        // was recorded.
        BatchFilesHandleActivity batch = Robolectric.buildActivity(BatchFilesHandleActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = batch.findViewById(R.id.list);
        AppTestSupport.await("the batch list", 5000, () -> names(list).size() == 3);
        // Clicking a row in the batch screen selects it.
        rows(list).get(names(list).indexOf("Memo")).performClick();
        rows(list).get(names(list).indexOf("Weekly meeting")).performClick();
        ((ViewGroup) batch.findViewById(R.id.layout_bottom_view)).getChildAt(0).performClick();
        inLatestDialog(R.id.ok).performClick();

        assertNull(DbManager.getInstance().getFileItem(memo.getId()));
        assertNull(DbManager.getInstance().getFileItem(meeting.getId()));
        assertFalse(new File(meeting.getMp3FilePath()).exists());
        assertEquals(call.getFileName(), DbManager.getInstance().getFileItem(call.getId()).getFileName());
        // The Files tab in the original MainActivity must refresh to show only the surviving item.
        AppTestSupport.await("the Files tab refreshed", 5000, () -> names(files.list).equals(List.of("Call with Anna")));
    }
}
