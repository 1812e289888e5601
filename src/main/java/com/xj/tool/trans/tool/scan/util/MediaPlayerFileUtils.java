/*
 * Reads audio durations and file sizes for local paths and URLs. The path overload wraps the
 * string in a PrivacyFile and delegates to the File overload, which prepares an Android
 * MediaPlayer on the file's descriptor and reads getDuration in milliseconds. The callback
 * overload uses WlMedia instead and reports through LoadAudioCallBack. Both MediaPlayer-based
 * methods release their player in finally through onReleaseMediaPlayer. They turn any failure into
 * -1 for local files or 0 for URLs.
 */
package com.xj.tool.trans.tool.scan.util;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.xj.tool.trans.tool.TimeTool;
import com.yl.lib.privacy_replace.PrivacyFile;
import com.yl.lib.privacy_replace.PrivacyFileInputStream;
import com.ywl5320.wlmedia.WlMedia;
import com.ywl5320.wlmedia.enums.WlComplete;
import com.ywl5320.wlmedia.enums.WlPlayModel;
import com.ywl5320.wlmedia.enums.WlSampleRate;
import com.ywl5320.wlmedia.listener.WlOnMediaInfoListener;

import java.io.File;
import java.io.FileInputStream;

public class MediaPlayerFileUtils {
    private static final String TAG = "MediaPlayerFileUtils";

    /**
     * Returns -1 for a null or empty path without touching the file system. Otherwise it returns
     * the File overload's millisecond duration, or -1 if that fails.
     */
    public static long getAudioDuration(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return -1;
        } else {
            return getAudioDuration(new PrivacyFile(filePath));
        }
    }

    /**
     * 异步获取音频时长，首次回调时间信息后释放播放器
     *
     * @param musicFile
     * @param listener
     */
    public static void getAudioDuration(File musicFile, final LoadAudioCallBack listener) {
        // The result is delivered from onTimeInfo, or -1 from onError. Any exception during setup is swallowed,
        // and in that case the listener is never called.
        WlMedia mediaPlayer = new WlMedia();
        try {
            mediaPlayer.setSource(musicFile.getAbsolutePath());
            mediaPlayer.setSampleRate(WlSampleRate.SAMPLE_RATE_48000);
            mediaPlayer.setPlayModel(WlPlayModel.PLAYMODEL_ONLY_AUDIO);
            mediaPlayer.setOnMediaInfoListener(new WlOnMediaInfoListener() {
                @Override
                public void onPrepared() {

                }

                @Override
                public void onLoad(boolean load) {

                }

                @Override
                public void onPause(boolean pause) {

                }

                @Override
                public void onTimeInfo(double currentTime, double totalTime) {
                    // The (long) cast drops fractional seconds before TimeTool converts the value,
                    // so a totalTime of 12.7 is passed on as 12.
                    double duration = totalTime;
                    listener.onDuration(TimeTool.secondToMillionSecond((long) duration));
                    // The player is released inside the first onTimeInfo, so the duration is taken
                    // from the earliest time report.
                    mediaPlayer.release();
                }

                @Override
                public void onError(int code, String msg) {
                    listener.onDuration(-1);
                    mediaPlayer.release();
                }

                @Override
                public void onComplete(WlComplete complete, String finalTimeStamp) {

                }

                @Override
                public void onLoopPlay(int loopPlayCount) {

                }

                @Override
                public void onSeekFinish() {

                }

                @Override
                public byte[] readBuffer(int bufferSize) {
                    return new byte[0];
                }

                @Override
                public byte[] decryptBuffer(byte[] data) {
                    return new byte[0];
                }
            });
            // Preparation is asynchronous; this method returns at once and the result arrives
            // later through the listener.
            mediaPlayer.prepared();
        } catch (Exception e) {

        }
    }


    /**
     * Blocks the calling thread until prepare() finishes. It returns -1 if opening, setting the
     * source or preparing throws.
     */
    public static long getAudioDuration(File musicFile) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        long time = -1;
        // The descriptor is used only inside this block, so prepare() runs while
        // try-with-resources still holds the stream open.
        try (FileInputStream fileInputStream = new PrivacyFileInputStream(musicFile)) {
            mediaPlayer.setDataSource(fileInputStream.getFD());
            mediaPlayer.prepare();
            time = mediaPlayer.getDuration();
        } catch (Exception e) {

        } finally {
            // Runs on success and failure alike, so the native player is freed even when prepare()
            // throws.
            onReleaseMediaPlayer(mediaPlayer);
        }
        return time;
    }

    /**
     * Accepts null and ignores any exception thrown by release(), so callers can use it
     * unconditionally in finally blocks.
     */
    public static void onReleaseMediaPlayer(MediaPlayer mPlayer) {
        if (mPlayer != null) {
            try {
                mPlayer.release();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 获取文件的大小
     *
     * @param path
     * @return
     */
    public static long getAudioFileSize(String path) {
        // A null or empty path yields 0 rather than -1.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new PrivacyFile(path);
        return file.length();
    }

    /**
     * Prepares the URL synchronously, so the call blocks for the network fetch. It returns the
     * duration in milliseconds, or 0 on any failure.
     */
    public static int getNetAudioLen(String mp3Url) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        int mp3Len = 0;

        try {
            mediaPlayer.setDataSource(mp3Url);
            mediaPlayer.prepare();
            mp3Len = mediaPlayer.getDuration();
        } catch (Exception e) {

        } finally {
            onReleaseMediaPlayer(mediaPlayer);
        }
        return mp3Len;
    }

    /**
     * 判断音频文件是否存在且非空
     *
     * @param file
     * @return
     */
    public static boolean isTheAudioNormal(File file) {
        // Null, missing and zero-length files all give false.
        if (file == null) {
            return false;
        }
        if (file.exists() && file.length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Receives the duration in milliseconds, or -1 when the player reports an error.
     */
    public interface LoadAudioCallBack {
        void onDuration(long time);
    }
}
