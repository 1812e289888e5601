/*
 * Downloads one URL into a local file on whatever thread runs it, and reports start, progress,
 * error and completion through a callback. run first posts start, then makes sure the parent
 * directory and target file exist. It reads the content length from one connection and copies the
 * body, taken from openStream, into the file in chunks of up to 1024 bytes. All callbacks go
 * through the same main-looper handler, so listeners get them on the UI thread in the order they
 * were posted. After an error is posted, run returns and posts nothing more.
 */
package com.xj.tool.trans.network.download;

import android.os.Handler;
import android.os.Looper;

import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下载文件到本地路径，并在主线程回调下载状态
 */
public class DownloadStreamTask implements Runnable {

    private String tag = "DownloadStreamThread";

    private DownloadArg mDownloadArg;
    private DownloadStreamThreadCallback mCallback;
    private String mUrlStr;

    /**
     * Bound to the main looper rather than the current thread's looper, so it can be built on a
     * worker thread without a looper of its own.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The URL is stored twice. The download reads mUrlStr, so a later setUrlStr on the DownloadArg
     * changes what listeners see but not what is fetched.
     */
    public DownloadStreamTask(String urlStr, String localFilePath, DownloadStreamThreadCallback callback) {
        mDownloadArg = new DownloadArg(urlStr, localFilePath);
        this.mUrlStr = urlStr;
        this.mCallback = callback;
    }

    @Override
    public void run() {
        onDownloadStart(mDownloadArg);

        String targetFileAbsPath = mDownloadArg.getTargetFileAbsPath();
        File targetFile = new PrivacyFile(targetFileAbsPath);
        File parentFile = targetFile.getParentFile();
        // The result of mkdirs is not checked. If the directory still does not exist,
        // createNewFile throws, and the catch below posts an error.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        try {
            // An existing file is reused rather than rejected; the FileOutputStream opened below
            // truncates it before any bytes are written.
            boolean exists = targetFile.exists();
            if (!exists) {
                boolean newFile = targetFile.createNewFile();
                if (!newFile) {
                    onDownloadError(mDownloadArg);
                    return;
                }
            }
        } catch (Exception e) {
            onDownloadError(mDownloadArg);
            return;
        }

        try {
            URL Url = new URL(mUrlStr);
            URLConnection conn = Url.openConnection();
            conn.connect();
            // This is -1 when the server sends no length; progress is then not posted.
            int fileSize = conn.getContentLength();
            try(InputStream is = new BufferedInputStream(Url.openStream());
                OutputStream os = new FileOutputStream(targetFileAbsPath);) {
                long totalRead = 0;
                byte[] buffer = new byte[1024];
                // When the length is known, progress is posted once for every chunk of up to 1024
                // bytes read, so a large file posts many progress messages.
                while (true) {
                    int length = is.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    totalRead += length;
                    if (fileSize > 0) {
                        // Example: 2560 bytes read of a 10240-byte file gives 0.25 × 100 = 25. The
                        // int cast truncates, so the value rounds down and reaches 100 only once
                        // totalRead equals fileSize.
                        int percent = (int) ((totalRead / (double) fileSize) * 100);
                        onDownloadProgress(mDownloadArg, percent);
                    }
                    os.write(buffer, 0, length);
                }
                // Try-with-resources closes both streams after this flush, and also when a read or
                // write throws.
                os.flush();
            }
        } catch (Exception e) {
            onDownloadError(mDownloadArg);
            return;
        }
        onDownloadComplete(mDownloadArg);
    }

    private void onDownloadStart(DownloadArg downloadArg) {
        mHandler.post(() -> mCallback.onDownloadStart(mDownloadArg));
    }

    private void onDownloadProgress(DownloadArg downloadArg, int progress) {
        mHandler.post(() -> mCallback.onDownloadProgress(downloadArg, progress));
    }

    private void onDownloadError(DownloadArg downloadArg) {
        mHandler.post(() -> mCallback.onDownloadError(downloadArg));
    }

    private void onDownloadComplete(DownloadArg downloadArg) {
        mHandler.post(() -> mCallback.onDownloadComplete(downloadArg));
    }

    /**
     * Each method is invoked on the main thread through mHandler, never on the thread that runs
     * the task.
     */
    public interface DownloadStreamThreadCallback {
        void onDownloadStart(DownloadArg downloadArg);
        void onDownloadProgress(DownloadArg downloadArg,int progress);
        void onDownloadError(DownloadArg downloadArg);
        void onDownloadComplete(DownloadArg downloadArg);
    }

}
