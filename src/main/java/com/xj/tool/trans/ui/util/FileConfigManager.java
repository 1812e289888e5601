package com.xj.tool.trans.ui.util;

import android.content.Context;

import com.xj.tool.trans.tool.TimeTool;

import java.io.File;

/**
 * Where exported Word and PDF files are downloaded before sharing, and the time stamp (to the
 * second) that new file names carry.
 */
public class FileConfigManager {

    public static String getWordCacheFilePath(Context context) {
        return getCacheDir(context, "word");
    }

    public static String getPdfCacheFilePath(Context context) {
        return getCacheDir(context, "pdf");
    }

    private static String getCacheDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String createNewFileName() {
        return TimeTool.getFomatFileName(System.currentTimeMillis());
    }
}
