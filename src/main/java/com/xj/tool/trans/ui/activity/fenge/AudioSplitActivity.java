/*
 * Screen that plays an audio file and lets the user split it at a chosen point. The file path,
 * display name and duration in milliseconds come from intent extras. The user sets the current
 * position by dragging or by playback in ClipsSplitLayout, and that position becomes the split
 * point passed to FenGeViewModel with two output paths. While playing, a Handler poll refreshes
 * the pointer and keeps playback inside the selected range. A successful split returns to
 * MainActivity with the new FileItem; a failure only hides the progress dialog.
 */
package com.xj.tool.trans.ui.activity.fenge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Observer;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.ActivityAudioSplitBinding;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.ui.WindowUtil;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.time.AudioTimeFormatUtil;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;

/**
 * 分割音频到文件
 */
public class AudioSplitActivity extends BaseActivity<ActivityAudioSplitBinding, FenGeViewModel> implements FengeCommands, ClipsSplitLayout.AudioSelectListener, HdMediaPlayerA.HdMediaPlayerAListener {
    //定位时长
    public static final int DEFAULT_SEEK_DISTANCE = 10000;
    /**
     * Created in initAudioPlayer and released in onDestroy; nearly every method reads its
     * position.
     */
    private HdExoPlayer mMediaPlayer;
    //音频时长
    private long mAudioDuration = 0;
    //已选择的开始时间
    private long mSelectStartTime = 0;
    //已选择的结束时间
    private long mSelectEndTime = 0;
    private float mEndProgress = 1.0f;
    /**
     * Last position in milliseconds set by dragging or playback progress; doCut uses it as the
     * split point.
     */
    private long mCurrentPosition = 0;
    //选择的执行切割点（当执行切割逻辑的时候赋值）
    private long mCenterCutPoint = 0;
    /**
     * Drives HandlerRunnable on the main thread; toggle starts it, and pause, error, completion
     * and onDestroy remove it.
     */
    private Handler mHandler = new Handler();
    private Runnable mHandlerRunnable = new HandlerRunnable();
    private String mp3Path;
    private String fileName;

    @Override
    public void initData() {
        WindowUtil.setWindowKeepScreenOn(getWindow());
        // Missing extras give duration 0, and the selectable range then ends at 0.
        mAudioDuration = getIntent().getLongExtra("duration", 0);
        mSelectEndTime = mAudioDuration;
        mp3Path = getIntent().getStringExtra("mp3_path");
        fileName = getIntent().getStringExtra("file_name");
        binding().endTimeTxt.setText(TimeTool.formatDurationMillionSecond(mAudioDuration));
        binding().tvFileName.setText(fileName);
        getViewModel().setCommands(this);
        // The view model posts its LiveData results through this handler, so it must be set before
        // a cut starts.
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
        binding().clipsFrame.setAudioSelectListener(this);
        initAudioPlayer();

        // On success the dialog closes and the app returns to MainActivity; on failure only the
        // dialog closes and the screen stays open.
        getViewModel().cutSuccess.observe(this, new Observer<FileItem>() {
            @Override
            public void onChanged(FileItem fileItem) {
                hideProgress();
                toMain(fileItem);
            }
        });
        getViewModel().cutFailed.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                hideProgress();
            }
        });

    }

    private void initAudioPlayer() {
        mMediaPlayer = new HdExoPlayer(this, this);
        mMediaPlayer.setAudioUrl(mp3Path);
    }

    private void toMain(FileItem fileItem) {
        Intent intent = new Intent(this, MainActivity.class);
        // An existing MainActivity on the back stack has the activities above it removed, so this
        // screen does not stay behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action", "fg_success");
        intent.putExtra("file_item", fileItem);
        startActivity(intent);
        this.finish();
    }


    @Override
    public void onHdMediaPlayerAStart() {
        binding().btnPlay.setImageResource(R.drawable.ico_zanting);
        invalidPlayerPosition();
    }

    @Override
    public void onHdMediaPlayerAError(String error) {
        // On error, playback goes back to the selection start, the play icon is restored and
        // polling stops.
        mMediaPlayer.seek((int) mSelectStartTime);
        invalidPlayerPosition();
        binding().btnPlay.setImageResource(R.drawable.ico_kaishi);
        mHandler.removeCallbacks(mHandlerRunnable);
    }

    @Override
    public void onHdMediaPlayerAPause() {
        binding().btnPlay.setImageResource(R.drawable.ico_kaishi);
        invalidPlayerPosition();
    }

    @Override
    public void onHdMediaPlayerLoadChanged(boolean isLoading) {

    }

    @Override
    public void onHdMediaPlayerACompletion() {
        // The URL is reloaded and playback moved to the selection start so that the next toggle
        // plays from the beginning of the range.
        mMediaPlayer.setAudioUrl(mp3Path);
        mMediaPlayer.seek((int) mSelectStartTime);
        invalidPlayerPosition();
        binding().btnPlay.setImageResource(R.drawable.ico_kaishi);
        mHandler.removeCallbacks(mHandlerRunnable);
    }

    @Override
    public void onSoundFileLoadComplete() {

    }

    @Override
    public void cancelCut() {
        // Resets the selection in the clip view and moves its pointer to 0, pausing playback if it
        // is running.
        binding().clipsFrame.cancelChanges();
        binding().clipsFrame.setPlayingProgress(0.0f);
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void tenSecondsBack() {
        // Example: at 15000 ms the target is 5000, which is above the start, so seekPre(10000) is
        // used; at 8000 ms the target is -2000, so playback seeks to the start instead.
        long position = mMediaPlayer.getCurrentPosition() - DEFAULT_SEEK_DISTANCE;
        if (position <= mSelectStartTime) {
            mMediaPlayer.seek(mSelectStartTime);
        } else {
            mMediaPlayer.seekPre(DEFAULT_SEEK_DISTANCE);
        }
        invalidPlayerPosition();
    }

    @Override
    public void tenSecondsFast() {
        // Example: with a 60000 ms range end, at 55000 ms the target 65000 passes the end, so
        // playback seeks to 60000; at 20000 ms seekNext(10000) is used.
        long position = mMediaPlayer.getCurrentPosition() + DEFAULT_SEEK_DISTANCE;
        if (position >= mSelectEndTime) {
            mMediaPlayer.seek(mSelectEndTime);
        } else {
            mMediaPlayer.seekNext(DEFAULT_SEEK_DISTANCE);
        }
        invalidPlayerPosition();
    }

    @Override
    public void toggle() {

        // Pausing stops polling. Both branches of the start path call start alike. Polling first
        // runs after 100 ms and then reschedules itself every 200 ms.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            invalidPlayerPosition();
            mHandler.removeCallbacks(mHandlerRunnable);
        } else {
            binding().btnPlay.setImageResource(R.drawable.ico_zanting);
            if (mMediaPlayer.getCurrentPosition() < mSelectStartTime) {
                mMediaPlayer.start();
            } else {
                mMediaPlayer.start();
            }
            invalidPlayerPosition();
            mHandler.postDelayed(mHandlerRunnable, 100L);

        }
    }

    @Override
    public void doCut() {

        // invalidCancelBtn disables the cut button while the player sits at 0 or at its full
        // duration.
        if (!binding().btnCut.isEnabled()) {
            return;
        }

        // The split point comes from mCurrentPosition, which only onSeekAudio and
        // onAudioPlayProgress update; the polling loop does not.
        mCenterCutPoint = mCurrentPosition;
        mMediaPlayer.pause();
        // Both parts must be at least one second long. With a 60000 ms end, a point of 500 is
        // rejected, 59500 is rejected because only 500 ms remain, and 30000 is accepted.
        if (mCenterCutPoint < 1000 || (mSelectEndTime - mCenterCutPoint) < 1000) {
            ToastUtils.showSingleToast(this,R.string.error_split_audio_distance_too_short);
            return;
        }
        File file = new PrivacyFile(mp3Path);
        if (!file.exists()) {
            return;
        }
        showProgressDialog("分割中");
        // Two name ids taken from two separate clock reads.
        String timeId01 = TimeTool.getFgFileName(System.currentTimeMillis());
        String timeId02 = TimeTool.getFgFileName(System.currentTimeMillis());

        String path01 = "";
        String path02 = "";
        // Output names keep the source folder and base name. For example "/a/song.mp3" becomes
        // "/a/song" plus a save-name stamp plus "01.mp3" and "02.mp3".
        if (file.getName().endsWith(".mp3")) {
            path01 = mp3Path.substring(0, mp3Path.lastIndexOf(".mp3"))
                    + TimeTool.getSaveFileName() + "01.mp3";
            path02 = mp3Path.substring(0, mp3Path.lastIndexOf(".mp3"))
                    + TimeTool.getSaveFileName() + "02.mp3";
        } else if (file.getName().endsWith(".wav")) {
            path01 = mp3Path.substring(0, mp3Path.lastIndexOf(".wav"))
                    + TimeTool.getSaveFileName() + "01.wav";
            path02 = mp3Path.substring(0, mp3Path.lastIndexOf(".wav"))
                    + TimeTool.getSaveFileName() + "02.wav";
        }
        getViewModel().doCut(mp3Path, path01, path02, timeId01, timeId02, mCenterCutPoint, mSelectEndTime);
    }


    @Override
    public void onBackPressed() {
        // The base class handles back first, then playback is paused and the base _exit runs.
        super.onBackPressed();
        mMediaPlayer.pause();
        _exit();
    }

    @Override
    public void exit() {
        // Runs the full back handling, finishes the activity and then applies the slide-out
        // animation.
        onBackPressed();
        finish();
        overridePendingTransition(R.anim.stay, R.anim.left_out);
    }

    /**
     * 拖动音频，更改播放位置
     *
     * @param startProgress
     */
    @Override
    public void onSeekAudio(float startProgress) {
        // Converts a drag fraction to milliseconds. For example, 0.25 of a 60000 ms file gives
        // 15000.
        mCurrentPosition = (long) (mAudioDuration * startProgress);
        mMediaPlayer.seek(mCurrentPosition);
        binding().startTimeTxt.setText(AudioTimeFormatUtil.formatDurationMillionSecond(mCurrentPosition));
        invalidCancelBtn();
    }

    @Override
    public void onAudioPlayProgress(float playingProgress) {
        // Same conversion as onSeekAudio, but the player is not moved because the progress comes
        // from playback.
        mCurrentPosition = (long) (playingProgress * mAudioDuration);
        binding().startTimeTxt.setText(AudioTimeFormatUtil.formatDurationMillionSecond(mCurrentPosition));
        invalidCancelBtn();
    }

    /**
     * 刷新播放指针位置(同步播放时间)
     */
    private synchronized void invalidPlayerPosition() {
        // The pointer follows the player's real position, while the time text shows
        // mCurrentPosition, so the two can briefly differ.
        float position = mMediaPlayer.getCurrentPosition();
        float progress = (float) position / (float) (mAudioDuration);
        binding().clipsFrame.setPlayingProgress(progress);
        binding().startTimeTxt.setText(AudioTimeFormatUtil.formatDurationMillionSecond(mCurrentPosition));
    }

    /**
     * 刷新功能Button状态
     */
    private void invalidCancelBtn() {
        // Cancel is enabled only once the player has moved off 0. Cut is disabled at 0 and at the
        // player's full duration.
        if (mMediaPlayer.getCurrentPosition() == 0) {
            binding().btnCancel.setEnabled(false);
            binding().btnCancel.setBackgroundResource(R.drawable.bg_aea_text_button);
            binding().btnCancel.setTextColor(Color.parseColor("#ff999999"));
        } else {
            binding().btnCancel.setEnabled(true);
            binding().btnCancel.setBackgroundResource(R.drawable.bg_aea_text_blue_fr_button);
            binding().btnCancel.setTextColor(Color.parseColor("#1675FE"));
        }
        long currentPosition = mMediaPlayer.getCurrentPosition();
        boolean isStart = currentPosition == 0;
        boolean isFinished = currentPosition == mMediaPlayer.getDuration();
        if (isStart || isFinished) {
            binding().btnCut.setEnabled(false);
        } else {
            binding().btnCut.setEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll before releasing the player so that HandlerRunnable does not touch a
        // released player.
        mHandler.removeCallbacks(mHandlerRunnable);
        mMediaPlayer.onRelease();
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_split;
    }


    /**
     * Each tick refreshes the pointer, pulls a position before the range start back to the start,
     * and pauses past the range end while treating that as completion. It always reposts itself
     * after 200 ms, even after completion removed pending callbacks.
     */
    private class HandlerRunnable implements Runnable {
        @Override
        public void run() {
            invalidPlayerPosition();
            float position = mMediaPlayer.getCurrentPosition();

            if (position < mSelectStartTime) {
                mMediaPlayer.seek((int) mSelectStartTime);
            }

            if (position > mSelectEndTime) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    onHdMediaPlayerACompletion();
                }
            }
            mHandler.postDelayed(mHandlerRunnable, 200L);
        }
    }

}
