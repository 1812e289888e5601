package com.xj.tool.trans.tool;

import android.content.Context;
import android.net.Uri;

import com.xj.tool.trans.ui.util.FileSelectUtil;

public class ShareFileUtil {

    /**
     * A file Uri gives its path; a content Uri is copied into the cache, as a picked file is.
     */
    public static String getFileFromUri(Context context, Uri uri) {
        return FileSelectUtil.getFilePath(context, uri);
    }
}
