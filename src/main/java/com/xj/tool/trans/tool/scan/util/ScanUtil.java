/*
 * Classifies audio files by source app from their path prefix and asks the media scanner to rescan
 * the folders those apps write to. All roots are built from the external storage directory when
 * the class loads. initFilePath replaces the system recorder folder with a ROM-specific one and
 * refreshes its lower-case copy. getScanTypeByFilePath therefore matches the new recorder folder
 * only after initFilePath has run.
 */
package com.xj.tool.trans.tool.scan.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.xj.tool.trans.tool.scan.bean.EnScanType;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;
import java.util.Locale;

public class ScanUtil {
    private static final String TAG = "ScanUtil";

    /**
     * These mixed-case paths are what notifySystemScanAll(Context) broadcasts; the lower-case
     * constants below are used for classification.
     */
    public  static String PATH_QQ = PrivacyProxyCall.Proxy.getExternalStorageDirectory().getAbsolutePath() + "/Tencent/MobileQQ";
    public static String PATH_QQ2 = PrivacyProxyCall.Proxy.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.tencent.mobileqq";
    public static String PATH_WE_CHAT = PrivacyProxyCall.Proxy.getExternalStorageDirectory().getAbsolutePath() + "/Tencent/MicroMsg";
    public static String PATH_SYSTEM_RECORDER = PrivacyProxyCall.Proxy.getExternalStorageDirectory().getAbsolutePath() + "/Sounds";

    /**
     * Lower-cased once at class load; getScanTypeByFilePath compares incoming paths against these
     * prefixes.
     */
    public static final String PATH_QQ_LOW_CASE = (PrivacyProxyCall.Proxy.getExternalStorageDirectory().getAbsolutePath() + "/Tencent/MobileQQ").toLowerCase();
    public static final String PATH_QQ2_LOW_CASE = (PrivacyProxyCall.Proxy.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.tencent.mobileqq").toLowerCase();
    public static final String PATH_WE_CHAT_LOW_CASE = (PrivacyProxyCall.Proxy.getExternalStorageDirectory().getAbsolutePath() + "/Tencent/MicroMsg").toLowerCase();
    /**
     * Used only for classification; notifySystemScanAll has no matching mixed-case entry.
     */
    public static final String PATH_WE_CHAT_2_LOW_CASE = (PrivacyProxyCall.Proxy.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.tencent.mm").toLowerCase();
    /**
     * Not final, because initFilePath reassigns it whenever the recorder folder changes.
     */
    public static String PATH_SYSTEM_RECORDER_LOW_CASE = (PrivacyProxyCall.Proxy.getExternalStorageDirectory().getAbsolutePath() + "/Sounds").toLowerCase();


    private ScanUtil() {

    }

    /**
     * 获取文件路径后缀名
     *
     * @param absPath 文件路径
     * @return
     */
    public static String getSuffix(String absPath) {
        // Takes everything from the last dot, dot included, and lower-cases it, so "/a/B.MP3"
        // gives ".mp3". It returns null when there is no dot. A dot in a folder name also counts:
        // "/x.dir/file" gives ".dir/file".
        int endIndex = absPath.lastIndexOf(".");
        String suf = null;
        if ((endIndex >= 0) && (endIndex <= absPath.length())) {
            suf = absPath.substring(endIndex);
            suf = suf.toLowerCase(Locale.getDefault());
        }
        return suf;
    }

    /**
     * usage 初始化文件产生路径，主要是为了系统的录音文件
     */
    public static void initFilePath(Context mContext) {
        // 更新媒体库
        notifySystemScanAll(mContext);
        // The first ROM check that matches decides the folder, and any other device falls back to
        // "Sounds".
        String externalPath = PrivacyProxyCall.Proxy.getExternalStorageDirectory().getAbsolutePath();
        if (RomUtil.isNubia()) {
            ScanUtil.PATH_SYSTEM_RECORDER = externalPath
                    + File.separator + "neoRecorder";
        } else if (RomUtil.isMiui()) {
            ScanUtil.PATH_SYSTEM_RECORDER = externalPath + File.separator + "MIUI"
                    + File.separator + "sound_recorder";
        } else if (RomUtil.isOppo()) {
            // For this one OPPO model the recorder folder is Music/Recordings instead of
            // Recordings.
            if ("PCAM00".equals(Build.MODEL)) {
                ScanUtil.PATH_SYSTEM_RECORDER = externalPath + File.separator + "Music"
                        + File.separator + "Recordings";
            } else {
                ScanUtil.PATH_SYSTEM_RECORDER = externalPath + File.separator + "Recordings";
            }
        } else if (RomUtil.isVivo()) {
            ScanUtil.PATH_SYSTEM_RECORDER = externalPath + File.separator + "Record";
        } else if (RomUtil.isMeizu()) {
            ScanUtil.PATH_SYSTEM_RECORDER = externalPath + File.separator + "Recorder";
        } else if (RomUtil.isTCL()) {
            ScanUtil.PATH_SYSTEM_RECORDER = externalPath + File.separator + "SoundRecorder";
        } else {
            ScanUtil.PATH_SYSTEM_RECORDER = externalPath + File.separator + "Sounds";
        }
        // The lower-case copy must be refreshed here, or classification would keep matching the
        // previous recorder folder.
        PATH_SYSTEM_RECORDER_LOW_CASE = PATH_SYSTEM_RECORDER.toLowerCase();
        // The first scan above covered the old recorder path; this one covers the newly chosen
        // one.
        notifySystemScanAll(mContext);
    }

    // 根据小写的文件路径判断来源类型
    public static String getScanTypeByFilePath(final String filePath) {
        // The path is not lower-cased here, so the caller must pass it in lower case. A mixed-case
        // path such as ".../Tencent/MicroMsg/a.amr" matches no prefix and falls through to OTHER.
        // QQ is tested first and the recorder folder last.
        String lowFilePath = filePath;
        if (lowFilePath.startsWith(PATH_QQ_LOW_CASE) || lowFilePath.startsWith(PATH_QQ2_LOW_CASE)) {
            return EnScanType.QQ;
        } else if (lowFilePath.startsWith(PATH_WE_CHAT_LOW_CASE) || lowFilePath.startsWith(PATH_WE_CHAT_2_LOW_CASE)) {
            return EnScanType.WE_CHAT;
        } else if (lowFilePath.startsWith(PATH_SYSTEM_RECORDER_LOW_CASE)) {
            return EnScanType.RECORD;
        } else {
            return EnScanType.OTHER;
        }
    }


    /**
     * 通知系统扫描各个软件的录音路径
     */
    public static void notifySystemScanAll(Context mContext) {
        notifySystemScanAll(mContext, PATH_QQ);
        notifySystemScanAll(mContext, PATH_QQ2);
        notifySystemScanAll(mContext, PATH_WE_CHAT);
        notifySystemScanAll(mContext, PATH_SYSTEM_RECORDER);
    }

    /**
     * 通知系统更新文件
     *
     * @param mContext
     * @param filePath
     */
    public static void notifySystemScanAll(Context mContext, String filePath) {
        // Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file: Uri built from the path, which
        // here is usually a folder.
        File file = new PrivacyFile(filePath);
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        scanIntent.setData(uri);
        mContext.sendBroadcast(scanIntent);
    }

}
