/*
 * Keeps FileItem records in one SQLite table behind a single shared instance that init must create
 * before getInstance returns anything but null. Writes map a FileItem to column values through
 * toValues; reads go through query, which turns each cursor row back into a FileItem by column
 * position, so COLUMNS, the CREATE TABLE statement and both mappings must list columns in the same
 * order. The list methods differ only in ordering: by id, by creation time, or by audio size
 * measured from the file at each path rather than from the stored size.
 */
package com.xj.tool.trans.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The file library table: one row per FileItem.
 */
public class DbManager {
    private static final String DB_NAME = "xj_file.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "file_item";
    /**
     * Order matters: query reads cursor index 0 as _id, 1 as file_name and so on, so a column
     * added here must go in at the matching FileItem constructor position.
     */
    private static final String[] COLUMNS = {"_id", "file_name", "mp3_file_path", "update_time", "create_time",
            "sentences_path", "translate_result_path", "state", "file_type", "audio_length", "file_size",
            "db_file_info_json", "ext_string1", "ext_string2", "ext_json1", "ext_json2", "ext_json3", "ext_json4", "ext_json5"};

    /**
     * Null until init runs; every static caller needs init first or gets null back.
     */
    private static DbManager mInstance;
    private final SQLiteOpenHelper mHelper;

    private DbManager(Context context) {
        mHelper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file is first created; the version stays 1, so a
                // changed schema here reaches no existing install.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, file_name TEXT, mp3_file_path TEXT,"
                        + " update_time INTEGER, create_time INTEGER, sentences_path TEXT, translate_result_path TEXT, state TEXT,"
                        + " file_type TEXT, audio_length INTEGER, file_size INTEGER, db_file_info_json TEXT, ext_string1 TEXT,"
                        + " ext_string2 TEXT, ext_json1 TEXT, ext_json2 TEXT, ext_json3 TEXT, ext_json4 TEXT, ext_json5 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static void init(Context context) {
        // The application context is kept, so the helper does not hold on to a short-lived
        // Activity.
        mInstance = new DbManager(context.getApplicationContext());
    }

    public static DbManager getInstance() {
        return mInstance;
    }

    /**
     * Returns the new row id, which is also set on the item.
     */
    public long insert(FileItem item) {
        // SQLiteDatabase.insert returns -1 when the row is not written, and that value is set on
        // the item as well.
        long id = mHelper.getWritableDatabase().insert(TABLE, null, toValues(item));
        item.setId(id);
        return id;
    }

    public FileItem getFileItem(long id) {
        // Selection by primary key gives at most one row; null when the id is absent.
        List<FileItem> items = query("_id = ?", new String[]{String.valueOf(id)}, null);
        return items.isEmpty() ? null : items.get(0);
    }

    public void update(FileItem item) {
        // Rewrites every column from the item, so fields left unset on the item overwrite stored
        // values.
        mHelper.getWritableDatabase().update(TABLE, toValues(item), "_id = ?", new String[]{String.valueOf(item.getId())});
    }

    /**
     * The read mark lives in extJson5.
     */
    public void updateStatus(long id, String status) {
        ContentValues values = new ContentValues();
        values.put("ext_json5", status);
        mHelper.getWritableDatabase().update(TABLE, values, "_id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteFile(FileItem item) {
        mHelper.getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(item.getId())});
    }

    public void deleteFiles(List<FileItem> items) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // One transaction, so all rows go or, if any delete throws, none; an empty list commits
        // nothing.
        db.beginTransaction();
        try {
            for (FileItem item : items) {
                db.delete(TABLE, "_id = ?", new String[]{String.valueOf(item.getId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Latest added first.
     */
    public List<FileItem> allFileItems() {
        return query(null, null, "_id DESC");
    }

    public List<FileItem> allNewFirstFileItems() {
        // create_time comes from the item, so it can order differently from the id order of
        // allFileItems.
        return query(null, null, "create_time DESC");
    }

    public List<FileItem> allOldFirstFileItems() {
        return query(null, null, "create_time ASC");
    }

    /**
     * By the size of the audio file, as the lists show it (no job stores fileSize).
     */
    public List<FileItem> allBigFirstFileItems() {
        // Reversing keeps ties reversed too: newest-first A(5), B(2), C(5) sorts to B, A, C, then
        // reverses to C, A, B, so equal sizes come out oldest first.
        List<FileItem> items = allSmallFirstFileItems();
        Collections.reverse(items);
        return items;
    }

    public List<FileItem> allSmallFirstFileItems() {
        List<FileItem> items = allNewFirstFileItems();
        // List.sort is stable, so items of equal size keep the newest-first order; the size is
        // measured again for each comparison.
        items.sort(Comparator.comparingLong(item -> MediaPlayerFileUtils.getAudioFileSize(item.getMp3FilePath())));
        return items;
    }

    private List<FileItem> query(String selection, String[] args, String orderBy) {
        List<FileItem> items = new ArrayList<>();
        // Readable database; a null selection and args return every row.
        Cursor c = mHelper.getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, orderBy);
        try {
            while (c.moveToNext()) {
                items.add(new FileItem(c.getLong(0), c.getString(1), c.getString(2), c.getLong(3), c.getLong(4),
                        c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getLong(9), c.getLong(10),
                        c.getString(11), c.getString(12), c.getString(13), c.getString(14), c.getString(15),
                        c.getString(16), c.getString(17), c.getString(18)));
            }
        } finally {
            // Closed in finally so an exception while building items still releases the cursor.
            c.close();
        }
        return items;
    }

    private ContentValues toValues(FileItem item) {
        ContentValues values = new ContentValues();
        // Without an id the _id column is left out and AUTOINCREMENT assigns one on insert.
        if (item.getId() != null) {
            values.put("_id", item.getId());
        }
        values.put("file_name", item.getFileName());
        values.put("mp3_file_path", item.getMp3FilePath());
        values.put("update_time", item.getUpdateTime());
        values.put("create_time", item.getCreateTime());
        values.put("sentences_path", item.getSentencesPath());
        values.put("translate_result_path", item.getTranslateResultPath());
        values.put("state", item.getState());
        values.put("file_type", item.getFileType());
        values.put("audio_length", item.getAudioLength());
        values.put("file_size", item.getFileSize());
        values.put("db_file_info_json", item.getDbFileInfoJson());
        values.put("ext_string1", item.getExtString1());
        values.put("ext_string2", item.getExtString2());
        values.put("ext_json1", item.getExtJson1());
        values.put("ext_json2", item.getExtJson2());
        values.put("ext_json3", item.getExtJson3());
        values.put("ext_json4", item.getExtJson4());
        values.put("ext_json5", item.getExtJson5());
        return values;
    }
}
