package com.xj.tool.trans.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands files and text to other apps through the system chooser. Files go out as content Uris of
 * the app's FileProvider, with read permission granted to the receiver.
 */
public class ShareUtil {

    private static final String AUTHORITY = "com.xj.tool.trans.fileprovider";

    public static void shareFile(Activity activity, File file, String title) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        shareStream(activity, file, type == null ? "*/*" : type, title);
    }

    /**
     * Used for the downloaded Word and PDF exports alike; the type follows the file's extension.
     */
    public static void sharePdf(Activity activity, File file, String title) {
        shareFile(activity, file, title);
    }

    public static void shareVoiceAction(Activity activity, String title, String path) {
        shareStream(activity, new File(path), "audio/*", title);
    }

    public static void shareTextAction(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    private static void shareStream(Activity activity, File file, String type, String title) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
