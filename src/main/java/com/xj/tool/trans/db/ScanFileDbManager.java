/*
 * Stores the scan result as rows of a path and a duration in its own database file, reached only
 * through static methods. db creates the helper on first use and every call goes through it, so
 * callers need no setup beyond the app context being available. The table has no key and
 * insertList only appends, so replacing the cache means deleteAll followed by insertList; loadAll
 * rebuilds ScanFile objects from the rows.
 */
package com.xj.tool.trans.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.xj.tool.trans.app.AppContext;
import com.xj.tool.trans.tool.scan.bean.ScanFile;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache of the last full audio scan: each file's path and duration, so a later visit needn't
 * walk the storage or probe each file again.
 */
public class ScanFileDbManager {
    private static final String TABLE = "scan_file";
    private static SQLiteOpenHelper mHelper;

    /**
     * Synchronized so two threads calling first at once create one helper, not two.
     */
    private static synchronized SQLiteDatabase db() {
        if (mHelper == null) {
            mHelper = new SQLiteOpenHelper(AppContext.INSTANCE.getContext(), "xj_scan.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // No primary key or unique constraint: inserting the same path twice stores
                    // two rows.
                    db.execSQL("CREATE TABLE " + TABLE + " (file_path TEXT, duration INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return mHelper.getWritableDatabase();
    }

    public static void deleteAll() {
        db().delete(TABLE, null, null);
    }

    /**
     * All rows go in one transaction, so a throw part way leaves the table as it was before the
     * call.
     */
    public static void insertList(List<ScanFile> list) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (ScanFile file : list) {
                ContentValues values = new ContentValues();
                values.put("file_path", file.getFilePath());
                values.put("duration", file.getDuration());
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static long getSize() {
        // Counts rows, duplicates included.
        return DatabaseUtils.queryNumEntries(db(), TABLE);
    }

    public static List<ScanFile> loadAll() {
        List<ScanFile> list = new ArrayList<>();
        // No ORDER BY, so the order is whatever SQLite returns; try-with-resources closes the
        // cursor.
        try (Cursor cursor = db().query(TABLE, new String[]{"file_path", "duration"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                list.add(new ScanFile(new PrivacyFile(cursor.getString(0)), cursor.getLong(1)));
            }
        }
        return list;
    }
}
