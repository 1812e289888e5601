package com.xj.tool.trans.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xj.tool.trans.data.database.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    private long first;
    private long second;

    @Test
    public void insertsAndListsInEachOrder() {
        DbManager db = DbManager.getInstance();
        first = db.insert(item("newer_small.mp3", 2000, 100));
        second = db.insert(item("older_big.mp3", 1000, 500));
        db.updateStatus(first, "has_read");

        FileItem read = db.getFileItem(first);
        assertEquals("newer_small.mp3", read.getFileName());
        assertEquals("/sdcard/newer_small.mp3", read.getMp3FilePath());
        assertEquals("has_read", read.getExtJson5());

        assertEquals(Arrays.asList(second, first), ours(db.allFileItems()));
        assertEquals(Arrays.asList(first, second), ours(db.allNewFirstFileItems()));
        assertEquals(Arrays.asList(second, first), ours(db.allOldFirstFileItems()));
        assertEquals(Arrays.asList(second, first), ours(db.allBigFirstFileItems()));
        assertEquals(Arrays.asList(first, second), ours(db.allSmallFirstFileItems()));

        db.deleteFiles(Arrays.asList(read, db.getFileItem(second)));
        assertNull(db.getFileItem(first));
        assertNull(db.getFileItem(second));
    }

    private FileItem item(String name, long createTime, long size) {
        return new FileItem(null, name, "/sdcard/" + name, createTime, createTime, null, null, null,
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
