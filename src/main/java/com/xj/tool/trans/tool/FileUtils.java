/*
 * Path helpers build everything under one folder of the app's external files dir, creating that
 * folder on demand. Stream helpers read, write and copy through one 8 KB buffer loop, and reads
 * are decoded as UTF-8. Errors are swallowed: read helpers return "", and write and copy helpers
 * print the stack trace and return normally.
 */
package com.xj.tool.trans.tool;

import android.content.Context;
import android.text.TextUtils;

import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;
import com.yl.lib.privacy_replace.PrivacyFile;
import com.yl.lib.privacy_replace.PrivacyFileInputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

/**
 * The app keeps its audio and texts in one folder of its external files dir.
 */
public class FileUtils {
    private static final String ROOT_DIR = "XjAudio";

    public static void createRootDir(Context context) {
        // mkdirs creates missing parents and its result is ignored, so an existing folder is no
        // error.
        new PrivacyFile(getRootDir(context)).mkdirs();
    }

    private static String getRootDir(Context context) {
        return context.getExternalFilesDir(null) + File.separator + ROOT_DIR;
    }

    public static String getImportFilePath(Context context, String fileName) {
        // Makes sure the folder exists before handing out a path, so callers can open the file for
        // writing straight away; the file itself is not created.
        createRootDir(context);
        return getRootDir(context) + File.separator + fileName;
    }

    public static String createAudioPcmFile(Context context, String pcmName) {
        // No extension is added, so pcmName has to include its own.
        return getImportFilePath(context, pcmName);
    }

    /**
     * Milliseconds, or -1 when the file doesn't play.
     */
    public static long getAudioDuration(String filePath) {
        return MediaPlayerFileUtils.getAudioDuration(filePath);
    }

    public static long getAudioDuration(File file) {
        return MediaPlayerFileUtils.getAudioDuration(file);
    }

    /**
     * The whole text, line breaks kept; "" for no path or no file.
     */
    public static String readFileOnLine(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // Closed by try-with-resources whether the read succeeds or not; any IOException while
        // opening or reading yields "".
        try (InputStream in = new PrivacyFileInputStream(new PrivacyFile(filePath))) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static String getJson(Context context, String fileName) {
        // Reads from the app package's assets, not from disk; fileName is relative to the assets
        // root.
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies until read returns -1; out is neither flushed nor closed here, so that stays with
        // the caller.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    public static void saveTxt2File(String text, File file) {
        // Overwrites the file with the UTF-8 bytes of text; if the open or write fails, the error
        // is only printed.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copyFile(String srcPath, File dest) {
        // Both streams are closed in reverse order of opening; dest is truncated on open, so a
        // failed read can leave it partly written.
        try (InputStream in = new PrivacyFileInputStream(new PrivacyFile(srcPath));
             OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Paths may be unset (an item never transcribed has no text files): then nothing happens.
     */
    public static void deleteFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            safeDelete(new PrivacyFile(filePath));
        }
    }

    public static void safeDelete(File file) {
        if (file != null && file.exists()) {
            // The result of delete is ignored, and a folder that still has contents is not
            // removed.
            file.delete();
        }
    }

    /**
     * e.g. "512B", "1.50KB", "12.25MB", "1.00GB".
     */
    public static String getFormatFilesSize(File file) {
        // length() is 0 for a missing file, which gives "0B".
        long size = file.length();
        DecimalFormat df = new DecimalFormat("0.00");
        // Thresholds are binary: 1536 bytes gives 1536 / 1024 = 1.5, shown as "1.50KB"; exactly
        // 1024 bytes already falls into KB as "1.00KB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
