/*
 * Finds audio files by walking external storage with CoreScanner, keeps those that pass the checks
 * in onCoreScannerFindFile, saves them to the scan database and answers keyword queries with
 * WeChat, QQ, recorder and other groups. The first query starts the scan and remembers its
 * keyword. When the walk completes, the list replaces the database contents, the status becomes
 * SCANNED on the main thread, and the stored keyword is queried again, so that first caller gets
 * its results then. Queries made while scanning report failure.
 */
package com.xj.tool.trans.tool.scan.filescan;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hd.importaudio.scan.util.RecoverUtil;
import com.xj.tool.trans.db.ScanFileDbManager;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.scan.bean.EnScanStatus;
import com.xj.tool.trans.tool.scan.bean.EnScanType;
import com.xj.tool.trans.tool.scan.bean.ScanFile;
import com.xj.tool.trans.tool.scan.callback.AudioScannerCallback;
import com.xj.tool.trans.tool.scan.util.SafeCollections;
import com.xj.tool.trans.tool.scan.util.ScanUtil;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FullAudioScanner implements CoreScanner.CoreScannerCallback {

    private static final String TAG = "FullAudioScanner";
    private CoreScanner mCoreScanner;
    /**
     * Accepted extensions; the value from ScanUtil.getSuffix must equal an entry exactly, so case
     * must match.
     */
    private List<String> mSuffixes = Arrays.asList(".mp3", ".wav", ".wma", ".amr", ".m4a", ".ogg",".aac");
    private List<ScanFile> mList = new ArrayList<>();
    private AudioScannerCallback mCallback;
    private EnScanStatus mScanStatus = EnScanStatus.NEED_INIT;
    /**
     * Keyword of the latest query, replayed once a scan completes.
     */
    private String mKeyWord = null;

    public FullAudioScanner(AudioScannerCallback callback) {
        mCallback = callback;
        mCoreScanner = new CoreScanner(this);
    }

    public EnScanStatus getScanStatus() {
        return mScanStatus;
    }

    public void scanAsync(File file) {
        // Status is set on the caller's thread before the task starts, so queries arriving in the
        // meantime already see SCANNING.
        onAudioScannerStatusChange(EnScanStatus.SCANNING);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            mList.clear();
            // Blocks this worker until the whole tree is walked; onCoreScannerComplete then runs
            // on this same thread.
            mCoreScanner.startScan(file);
        });
        executorService.shutdown();
    }

    public void scanAsync() {
        scanAsync(PrivacyProxyCall.Proxy.getExternalStorageDirectory());
    }

    @Override
    public void onCoreScannerFindFolder(File folder) {
    }

    @Override
    public void onCoreScannerFindFile(File file) {
        if(!file.exists())return;
        if(file.length()==0)return;
        if(FileUtils.getAudioDuration(file)==-1)return;
        Log.e("check_File","file:"+file.getAbsolutePath());
        String suffix = ScanUtil.getSuffix(file.getAbsolutePath());
        if (TextUtils.isEmpty(suffix)) {
            return;
        }
        if (mSuffixes.contains(suffix)) {
            if(RecoverUtil.INSTANCE.isWxVoices(file.getAbsolutePath())){
                return;
            }
            ScanFile audioBean = new ScanFile(file);
            mList.add(audioBean);
        }
    }

    @Override
    public void onCoreScannerComplete() {
        ThreadManager.getInstance().execute(() -> {
            ScanFileDbManager.deleteAll();
            // Old rows are deleted first, so the database ends up holding only this scan's files,
            // taken from a copy of mList.
            List<ScanFile> list = new ArrayList<>(mList.size());
            list.addAll(mList);
            Log.e("check_size","size:"+mList.size());
            ScanFileDbManager.insertList(list);
            // The status change and the replayed query run on the main thread after 100 ms; the
            // replay sees SCANNED and so takes the sorting branch.
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                onAudioScannerStatusChange(EnScanStatus.SCANNED);
                queryListByType(mKeyWord);
            },100);
        });
    }

    public void queryListByType(String keyWord) {
        // Stored before branching, so a scan started here replays this keyword when it completes.
        mKeyWord = keyWord;
        if (mScanStatus == EnScanStatus.NEED_INIT) {
            scanAsync();
        } else if (mScanStatus == EnScanStatus.SCANNING) {
            if (mCallback != null) {
                mCallback.onAudioScannerQueryFail(EnScanType.FULL_SCAN, keyWord, "扫描异常");
            }
        } else {
            // The sort happens in place on the caller's thread, newest first, and grouping then
            // works on a copy, so later changes to mList do not affect this query.
            listSortFile();
            List<ScanFile> files = new ArrayList<>(mList);
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                // Fresh lists per query, so a later query never clears results delivered earlier.
                ArrayList<ScanFile> listWeChat = new ArrayList<>();
                ArrayList<ScanFile> listQQ = new ArrayList<>();
                ArrayList<ScanFile> listRecorder = new ArrayList<>();
                ArrayList<ScanFile> listOther = new ArrayList<>();
                boolean isTrim = TextUtils.isEmpty(keyWord);
                try {
                    for (ScanFile bean : files) {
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
                }catch (Exception e){
                    Log.e(TAG, "query failed", e);
                    if (mCallback != null) {
                        mCallback.onAudioScannerQueryFail(EnScanType.FULL_SCAN, keyWord, "扫描异常");
                    }
                    return;
                }

                if (mCallback != null) {
                    mCallback.onAudioScannerQueryAllResult(EnScanType.FULL_SCAN, keyWord, listWeChat, listQQ, listRecorder, listOther);
                }
            });
            executorService.shutdown();
        }
    }

    private void listSortFile() {
        new SafeCollections<ScanFile>().sort(mList, new ScanFileBeanComparator.CreateTimeDescComparator());
    }

    private void onAudioScannerStatusChange(EnScanStatus enScanStatus) {
        this.mScanStatus = enScanStatus;
        if (mCallback != null) {
            mCallback.onAudioScannerStatusChange(EnScanType.FULL_SCAN, enScanStatus);
        }
    }

    public List<ScanFile> getmList() {
        return mList;
    }

    /**
     * Case-insensitive substring test in the default locale, e.g. keyword "WAV" matches "a.wav".
     */
    private boolean isMatchFile(ScanFile bean, String keyWord) {
        return bean.getFileName().toLowerCase(Locale.getDefault()).contains(keyWord.toLowerCase(Locale.getDefault()));
    }

    /**
     * Drops the callback; every call site checks for null, so pending work finishes without
     * reporting.
     */
    public void release() {
        mCallback = null;
    }

}
