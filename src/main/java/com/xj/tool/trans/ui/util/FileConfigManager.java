package com.xj.tool.trans.ui.util;

import android.content.Context;

import java.io.File;
import java.util.UUID;

/**
 * Where exported Word and PDF files are downloaded before sharing, and unique parts for new file
 * names.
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
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }
}
