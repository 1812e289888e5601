/*
 * Starts a DownloadStreamTask through ThreadManager and reduces its four callbacks to a success or
 * failure on a FileDownloadCallback. Start and progress events are dropped.
 */
package com.xj.tool.trans.network.download;

import com.xj.tool.trans.tool.ThreadManager;

public class FileDownloadMgr {

    private String tag = "SrtFileDownloadReq";
    private FileDownloadCallback callback;

    public FileDownloadMgr(FileDownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call starts its own task. Success reports the url and outPath passed here rather than
     * the DownloadArg. Failure passes an empty message. A null callback silently drops both
     * outcomes.
     */
    public void downLoad(final String url, final String outPath) {
        ThreadManager.getInstance().execute(new DownloadStreamTask(url, outPath, new DownloadStreamTask.DownloadStreamThreadCallback() {

            @Override
            public void onDownloadStart(DownloadArg downloadArg) {
            }

            @Override
            public void onDownloadProgress(DownloadArg downloadArg, int progress) {
            }

            @Override
            public void onDownloadError(DownloadArg downloadArg) {
                if (callback != null) {
                    callback.onFileDownloadFail("");
                }
            }

            @Override
            public void onDownloadComplete(DownloadArg downloadArg) {
                if (callback != null) {
                    callback.onFileDownloadSuccess(url, outPath);
                }
            }
        }));
    }

    public interface FileDownloadCallback {
        void onFileDownloadSuccess(String url, String outPath);

        void onFileDownloadFail(String msg);
    }

}
