/*
 * Builds an audio file list from the app's scan database, or from the system media store when that
 * database is empty, and answers keyword queries by splitting the list into WeChat, QQ, recorder
 * and other groups. The status drives each query. The first query only starts a background scan,
 * and one made while scanning reports a failure. Only once the status is SCANNED does a query sort
 * the list and deliver results. Status changes carry the DB_SCAN tag; query outcomes carry
 * FULL_SCAN.
 */
package com.xj.tool.trans.tool.scan.filescan;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.xj.tool.trans.db.ScanFileDbManager;
import com.xj.tool.trans.tool.scan.bean.EnScanStatus;
import com.xj.tool.trans.tool.scan.bean.EnScanType;
import com.xj.tool.trans.tool.scan.bean.ScanFile;
import com.xj.tool.trans.tool.scan.callback.AudioScannerCallback;
import com.xj.tool.trans.tool.scan.util.SafeCollections;
import com.yl.lib.privacy_proxy.PrivacyProxyResolver;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DbAudioScanner {

    private String tag = "AudioScanner";
    private ContentResolver mContentResolver;
    /**
     * Scan result, filled on the scan thread and read by queries and by getmList, which returns
     * this same list.
     */
    private List<ScanFile> mList = new ArrayList<>();
    /**
     * Moves NEED_INIT to SCANNING to SCANNED; queryListByType branches on it.
     */
    private EnScanStatus mScanStatus = EnScanStatus.NEED_INIT;
    private AudioScannerCallback mCallback;
    private SafeCollections<ScanFile> mCollections = new SafeCollections<>();
    /**
     * Result buckets reused across queries: each query clears and refills them, so lists handed to
     * the callback earlier change as well.
     */
    private ArrayList<ScanFile> listWeChat = new ArrayList<>();
    private ArrayList<ScanFile> listQQ = new ArrayList<>();
    private ArrayList<ScanFile> listRecorder = new ArrayList<>();
    private ArrayList<ScanFile> listOther = new ArrayList<>();
    private ArrayList<ScanFile> listGoogle = new ArrayList<>();


    public DbAudioScanner(Context context, AudioScannerCallback callback) {
        // Keeps only the application context's resolver, so no shorter-lived context is held.
        context = context.getApplicationContext();
        mContentResolver = context.getContentResolver();
        mCallback = callback;
    }

    public void scanAsync() {
        final DbAudioScanner ref = this;
        // A new single-thread executor per call; shutdown lets its thread end after the one task.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            ref.scan();
        });
        executorService.shutdown();
    }

    private void scan() {
        final long startTime = System.currentTimeMillis();
        onAudioScannerStatusChange(EnScanStatus.SCANNING);
        mList.clear();
        // An empty scan database falls back to querying the media store; this path does not write
        // its results back into the database.
        if (ScanFileDbManager.getSize() == 0) {
            scanSystemDb();
        } else {
            mList.addAll(ScanFileDbManager.loadAll());
        }
        onAudioScannerStatusChange(EnScanStatus.SCANNED);
    }

    private void scanSystemDb() {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] columns = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_MODIFIED};
        // Six LIKE patterns on the file path, one per extension in the arguments below, so only
        // rows ending in those suffixes match; rows come newest modification first.
        final String clause = "_data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? ";
        String[] arguments = new String[] {"%.mp3","%.wav","%.wma","%.amr", "%.m4a", "%.ogg"};
        Cursor cursor = PrivacyProxyResolver.Proxy.query(mContentResolver, uri, columns, clause, arguments, MediaStore.Audio.Media.DATE_MODIFIED + " desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                File file = new PrivacyFile(data);
                // Media store rows can outlive their files, so only paths that still exist are
                // kept.
                if (file.exists()) {
                    ScanFile bean = new ScanFile(file);
                    mList.add(bean);
                }
            }
            cursor.close();
        }
    }

    private void onAudioScannerStatusChange(EnScanStatus enScanStatus) {
        this.mScanStatus = enScanStatus;
        if (mCallback != null) {
            mCallback.onAudioScannerStatusChange(EnScanType.DB_SCAN, enScanStatus);
        }
    }

    public void queryListByType(String keyWord) {
        // Setting SCANNING here, before the background task starts, makes a second call during
        // startup report failure rather than start another scan. This call itself delivers no
        // results, so the caller must query again later.
        if (mScanStatus == EnScanStatus.NEED_INIT) {
            mScanStatus = EnScanStatus.SCANNING;
            scanAsync();
        } else if (mScanStatus == EnScanStatus.SCANNING) {
            if (mCallback != null) {
                mCallback.onAudioScannerQueryFail(EnScanType.FULL_SCAN, keyWord, "扫描失败");
            }
        } else {
            listSortFile();
            queryChinaListByType(keyWord);
        }
    }

    private void listSortFile() {
        mCollections.sort(mList, new ScanFileBeanComparator.CreateTimeDescComparator());
    }

    public void queryChinaListByType(String keyWord) {

        listWeChat.clear();
        listQQ.clear();
        listRecorder.clear();
        listOther.clear();


        // An empty or null keyword keeps every file; otherwise a file matches when its name
        // contains the keyword, ignoring case.
        boolean isTrim = TextUtils.isEmpty(keyWord);
        for (ScanFile bean : mList) {

            if (bean != null) {
                String type = bean.getScanType();
                switch (type) {
                    case EnScanType.WE_CHAT:
                        if (isTrim) {
                            listWeChat.add(bean);
                        } else {
                            if (isMatchFile(bean, keyWord)) {
                                listWeChat.add(bean);
                            }
                        }
                        break;
                    case EnScanType.QQ:
                        if (isTrim) {
                            listQQ.add(bean);
                        } else {
                            if (isMatchFile(bean, keyWord)) {
                                listQQ.add(bean);
                            }
                        }
                        break;
                    case EnScanType.RECORD:
                        if (isTrim) {
                            listRecorder.add(bean);
                        } else {
                            if (isMatchFile(bean, keyWord)) {
                                listRecorder.add(bean);
                            }
                        }
                        break;
                    // Any scan type other than the three named ones goes to the other list.
                    default:
                        if (isTrim) {
                            listOther.add(bean);
                        } else {
                            if (isMatchFile(bean, keyWord)) {
                                listOther.add(bean);
                            }
                        }
                        break;
                }
            }
        }

        if(mCallback != null){
            mCallback.onAudioScannerQueryAllResult(EnScanType.FULL_SCAN, keyWord, listWeChat, listQQ, listRecorder, listOther);
        }
    }

    public List<ScanFile> getmList(){
        return mList;
    }

    /**
     * Case-insensitive substring test in the default locale, e.g. keyword "Rec" matches
     * "my_record.mp3".
     */
    private boolean isMatchFile(ScanFile bean, String keyWord) {
        return bean.getFileName().toLowerCase(Locale.getDefault()).contains(keyWord.toLowerCase(Locale.getDefault()));
    }


}
