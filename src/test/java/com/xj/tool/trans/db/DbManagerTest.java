/*
 * Inserts two items into the DbManager singleton: a newer one with a 100-byte file and an older
 * one with a 500-byte file. It then checks reading back by id, a status update, the five list
 * orders and deletion. The database may already hold other rows, so ours filters each list down to
 * the two inserted ids while keeping their order. first and second are fields so that this filter
 * can see them.
 */
package com.xj.tool.trans.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xj.tool.trans.data.database.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    private long first;
    private long second;

    @Test
    public void insertsAndListsInEachOrder() throws Exception {
        DbManager db = DbManager.getInstance();
        first = db.insert(item("newer_small.mp3", 2000, 100));
        second = db.insert(item("older_big.mp3", 1000, 500));
        // The status written here is what getExtJson5 reads back, as the assertion on "has_read"
        // shows.
        db.updateStatus(first, "has_read");

        FileItem read = db.getFileItem(first);
        assertEquals("newer_small.mp3", read.getFileName());
        assertEquals(new File(dir, "newer_small.mp3").getPath(), read.getMp3FilePath());
        assertEquals("has_read", read.getExtJson5());

        // second has createTime 1000 and first has 2000, so the plain list and the old-first list
        // put second ahead, while new-first reverses that.
        assertEquals(Arrays.asList(second, first), ours(db.allFileItems()));
        assertEquals(Arrays.asList(first, second), ours(db.allNewFirstFileItems()));
        assertEquals(Arrays.asList(second, first), ours(db.allOldFirstFileItems()));
        // Big-first puts the 500-byte file ahead of the 100-byte one, and small-first does the
        // opposite.
        assertEquals(Arrays.asList(second, first), ours(db.allBigFirstFileItems()));
        assertEquals(Arrays.asList(first, second), ours(db.allSmallFirstFileItems()));

        // After deletion, getFileItem returns null for both ids.
        db.deleteFiles(Arrays.asList(read, db.getFileItem(second)));
        assertNull(db.getFileItem(first));
        assertNull(db.getFileItem(second));
    }

    /**
     * Although declared below the test method, this field is initialised when the instance is
     * constructed, before the test body runs.
     */
    private final File dir = RuntimeEnvironment.getApplication().getFilesDir();

    /** The size lists order by the audio file's size on disk, so each item gets a real file of that size. */
    private FileItem item(String name, long createTime, int size) throws Exception {
        File mp3 = new File(dir, name);
        Files.write(mp3.toPath(), new byte[size]);
        // createTime fills both time arguments and size is passed as well, so the time orders and
        // the size orders each see distinct values.
        return new FileItem(null, name, mp3.getPath(), createTime, createTime, null, null, null,
                "AUDIO_IMPORT", 0, size, null, null, null, null, null, null, null, null);
    }

    private List<Long> ours(List<FileItem> items) {
        List<Long> ids = new ArrayList<>();
        for (FileItem item : items) {
            if (item.getId() == first || item.getId() == second) {
                ids.add(item.getId());
            }
        }
        return ids;
    }
}
