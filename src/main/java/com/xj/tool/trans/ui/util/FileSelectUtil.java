package com.xj.tool.trans.ui.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.xj.tool.trans.tool.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked Uri into a path that ffmpeg can read: a file Uri gives its own path, a content
 * Uri is copied into the cache under its display name.
 */
public class FileSelectUtil {

    public static String getFilePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no name from this provider
        }
        if (name == null) {
            name = "select_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "select");
        dir.mkdirs();
        File file = new File(dir, new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            FileUtils.copy(in, out);
        } catch (IOException | RuntimeException e) {
            file.delete();
        }
        return file.getAbsolutePath();
    }
}
