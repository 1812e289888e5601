/*
 * Lets the user pick a range of an audio file, preview that range and cut it into a new file. The
 * duration, path and name come from the launching Intent. ClipsFrameLayout reports the selection
 * as fractions from 0 to 1, which are scaled by mDuration into milliseconds. While playing, a
 * runnable on the activity handler refreshes the progress marker and stops playback once the
 * position passes the selected end. The cut itself runs in the view model, and on success the
 * activity returns to MainActivity with the new FileItem.
 */
package com.xj.tool.trans.ui.activity.cut;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Message;
import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.core.player.XjExoPlayer;
import com.xj.tool.trans.core.player.XjMediaPlayerCallback;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.ActivityAudioCutBinding;
import com.xj.tool.trans.permission.PermissionMgr;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.tool.XjAudioManager;
import com.xj.tool.trans.ui.WindowUtil;
import com.xj.tool.trans.ui.activity.core.dialog.CutPlaySpeedSettingDialog;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.view.cut.ClipsFrameLayout;
import com.yl.lib.privacy_replace.PrivacyFile;

/**
 * 音频裁剪
 */
public class AudioCutActivity extends BaseActivity<ActivityAudioCutBinding, CutAudioViewModel>
        implements ClipsFrameLayout.AudioSelectListener,
        CutPlaySpeedSettingDialog.OnCutPlaySpeedChangedListener, CutAudioCommands, XjMediaPlayerCallback {

    /**
     * 资源持续时间（毫秒）
     */
    private long mDuration;
    private String fileName;
    private String mp3Path;
    private XjExoPlayer mMediaPlayer;
    /**
     * A single instance, so removeCallbacks can cancel whichever tick is pending.
     */
    private final Runnable mHandlerRunnable = new HandlerRunnable();
    /**
     * The selection bounds are in milliseconds. The progress fields below hold the same bounds as
     * fractions, and 0 and 1 mean the whole file.
     */
    private float mSelectStartTime = 0;
    private float mSelectEndTime = 0;
    private float mStartProgress = 0;
    private float mEndProgress = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_cut;
    }

    @Override
    public void initData() {
        WindowUtil.setWindowKeepScreenOn(getWindow());
        mDuration = getIntent().getLongExtra("duration", 0);
        mp3Path = getIntent().getStringExtra("mp3_path");
        fileName = getIntent().getStringExtra("file_name");

        binding().endTimeTxt.setText(TimeTool.formatDurationMillionSecond(mDuration));
        binding().tvFileName.setText(fileName);
        // The view model receives this activity as its CutAudioCommands and is bound to the
        // layout.
        getViewModel().setCommands(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
        binding().clipsFrame.setAudioSelectListener(this);
        initPlayer();
        // Cutting stays disabled until setButtonState sees a moved handle.
        binding().cutBtn.setEnabled(false);
        binding().startPauseBtn.setPlayingImg(R.drawable.ico_zanting_press);
        binding().startPauseBtn.setPauseImg(R.drawable.ico_kaishi_press);
        xjAudioManager = new XjAudioManager(getApplicationContext());
        // 初始化监听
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

    private void initPlayer() {
        // The selection starts as the whole file.
        mSelectEndTime = mDuration;
        mMediaPlayer = new XjExoPlayer(this, this);
        mMediaPlayer.setAudioUrl(mp3Path);
    }

    private void toMain(FileItem fileItem) {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, a MainActivity already in the task is brought forward and the activities
        // above it are cleared. finish also closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action", "cut_success");
        intent.putExtra("file_item", fileItem);
        startActivity(intent);
        finish();
    }

    /**
     * A playback tick. If the position is before the selection start, it seeks there. If the
     * position has passed the end while playing, it pauses and runs the completion handling, which
     * rewinds and clears the button. The tick reposts itself every 200 ms only while the button
     * still shows playing.
     */
    private class HandlerRunnable implements Runnable {

        @Override
        public void run() {
            invalidPlayerPosition();
            float currentPos = mMediaPlayer.getCurrentPosition();
            if (currentPos < mSelectStartTime) {
                mMediaPlayer.seek((int) mSelectStartTime);
            }
            boolean isOutOfRange = currentPos > mSelectEndTime;
            boolean isPlaying = mMediaPlayer.isPlaying();
            if (isOutOfRange && isPlaying) {
                binding().startPauseBtn.setPlaying(false);
                mMediaPlayer.pause();
                onMediaPlayerCompletion();
            }
            if (binding().startPauseBtn.isPlaying()) {
                getHandler().postDelayed(mHandlerRunnable, 200);
            } else {
                mMediaPlayer.pause();
            }
        }
    }

    private void playOrPause() {
        if (binding().startPauseBtn.isPlaying()) {
            mMediaPlayer.pause();
            binding().startPauseBtn.setPlaying(false);
            invalidPlayerPosition();
            getHandler().removeCallbacks(mHandlerRunnable);
        } else {
            binding().startPauseBtn.setPlaying(true);
            // 当前点已到选中的最后一个点时，重新加载音频后播放
            if (mMediaPlayer.getCurrentPosition() < mSelectEndTime) {
                mMediaPlayer.start();
            } else {
                mMediaPlayer.setAudioUrl(mp3Path);
                mMediaPlayer.start();
            }
            invalidPlayerPosition();
            // The first tick comes after 100 ms, and later ticks come every 200 ms.
            getHandler().postDelayed(mHandlerRunnable, 100);
        }
    }

    /**
     * Converts the player position into a fraction of the duration. For example, 30000 ms of
     * 120000 ms gives 0.25.
     */
    private synchronized void invalidPlayerPosition() {
        long position = mMediaPlayer.getCurrentPosition();
        binding().clipsFrame.setPlayingProgress((float) position / mDuration);
    }

    @Override
    public void onSelectStartTime(float progress) {
        mStartProgress = progress;
        // A progress of 0.25 on a 120000 ms file gives 30000 ms. The player and the marker jump to
        // the new start at once.
        mSelectStartTime = mDuration * progress;
        binding().startTimeTxt.setText(TimeTool.formatDurationMillionSecond((long) mSelectStartTime));
        binding().clipsFrame.setPlayingProgress(progress);
        mMediaPlayer.seek((int) mSelectStartTime);
        setButtonState();
    }

    @Override
    public void onSelectEndTime(float progress) {
        mEndProgress = progress;
        // Playback is not moved here. The tick stops playback once the position passes this end.
        mSelectEndTime = progress * mDuration;
        binding().endTimeTxt.setText(TimeTool.formatDurationMillionSecond((long) mSelectEndTime));
        setButtonState();
    }

    @Override
    public void onSeekAudio(float progress) {

    }

    private void setButtonState() {
        // The comparison is exact, so only handles at exactly 0 and 1 count as untouched and
        // disable both buttons.
        if (mStartProgress == 0 && mEndProgress == 1) {
            binding().cancelBtn.setEnabled(false);
            binding().cutBtn.setEnabled(false);
            binding().cutBtn.setBackgroundResource(R.drawable.bg_aea_text_button_default);
            binding().cancelBtn.setBackgroundResource(R.drawable.bg_aea_text_button_default);
            binding().cutBtn.setTextColor(Color.parseColor("#757575"));
            binding().cancelBtn.setTextColor(Color.parseColor("#757575"));
        } else {
            binding().cancelBtn.setEnabled(true);
            binding().cutBtn.setEnabled(true);
            binding().cutBtn.setBackgroundResource(R.drawable.bg_aea_text_button_press);
            binding().cancelBtn.setBackgroundResource(R.drawable.bg_aea_cancel_btn_press);
            binding().cutBtn.setTextColor(Color.parseColor("#ffffff"));
            binding().cancelBtn.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }

    @Override
    public void cancelCut() {
        // This is ignored while nothing is selected, matching the disabled button.
        if (!binding().cancelBtn.isEnabled()) {
            return;
        }
        binding().clipsFrame.cancelChanges();
    }

    @Override
    public void doCut() {
        if (!binding().cutBtn.isEnabled()) {
            return;
        }
        // The cut only proceeds if the source file exists.
        PrivacyFile srcFile = new PrivacyFile(mp3Path);
        if (!srcFile.exists()) {
            return;
        }
        showProgressDialog("裁剪中");
        // This local fileName hides the field and is built from the current time.
        String fileName = TimeTool.getCutFileName(System.currentTimeMillis());
        String destPath = "";
        // The destination keeps the source directory and base name and appends
        // TimeTool.getSaveFileName() before the extension, for example /a/b.mp3 becomes
        // /a/b<suffix>.mp3. For other extensions destPath stays empty and is passed on unchanged.
        if (srcFile.getName().endsWith(".mp3")) {
            destPath = mp3Path.substring(0, mp3Path.lastIndexOf(".mp3"))
                    + TimeTool.getSaveFileName() + ".mp3";
        } else if (srcFile.getName().endsWith(".wav")) {
            destPath = mp3Path.substring(0, mp3Path.lastIndexOf(".wav"))
                    + TimeTool.getSaveFileName() + ".wav";
        }
        // The float bounds are truncated to whole milliseconds.
        getViewModel().doCut(this, mp3Path, destPath, fileName,
                (long) mSelectStartTime, (long) mSelectEndTime);
    }

    @Override
    public void exit() {
        onBackPressed();
    }

    @Override
    public void toggle() {
        playOrPause();
    }

    @Override
    public void onBackPressed() {
        // The super call runs first, and the player is paused afterwards.
        super.onBackPressed();
        mMediaPlayer.pause();
        binding().startPauseBtn.setPlaying(false);
        _exit();
    }

    /**
     * Starts false, meaning speaker output, and flips on each user switch.
     */
    private boolean isHeadSetMode = false;

    @Override
    public void changeAudioSetting() {
        // If the permission is already held or gets granted, the output is toggled. A denial
        // leaves the mode unchanged.
        if (PermissionMgr.hasPermissionModifyAudioSettings(this)) {
            switchVoiceMode();
        } else {
            PermissionMgr.setRequestPermissionModifyAudioSettings(this, new PermissionMgr.PermissionResponder() {
                @Override
                public void hasPermission(int from) {
                    switchVoiceMode();
                }

                @Override
                public void permissionGranted(int from) {
                    switchVoiceMode();
                }

                @Override
                public void permissionDeny(int from) {

                }
            });
        }
    }

    private void switchVoiceMode() {
        isHeadSetMode = !isHeadSetMode;
        switchVoiceWay(isHeadSetMode, true);
    }

    /**
     * fromUser only decides whether a toast is shown. The icon always follows the mode.
     */
    private void switchVoiceWay(boolean isHeadsetMode, boolean fromUser) {
        if (isHeadsetMode) {
            xjAudioManager.changeToHeadset();
            binding().handsetIcon.setImageResource(R.mipmap.detail_operation_1);
            if (fromUser) {
                ToastUtils.showToast(this, "已切换听筒播放", 500);
            }
        } else {
            xjAudioManager.changeToSpeaker();
            binding().handsetIcon.setImageResource(R.mipmap.detail_operation_1_b);
            if (fromUser) {
                ToastUtils.showToast(this, "已切换扬声器播放", 500);
            }
        }
    }

    @Override
    public void tenSecondsBack() {
        // The jump back is clamped to the selection start. At 35000 ms with a start of 30000 ms,
        // the target is 25000 ms, so playback seeks to 30000 ms instead of stepping back.
        float currentPos = mMediaPlayer.getCurrentPosition() - 10 * 1000L;
        if (currentPos <= mSelectStartTime) {
            mMediaPlayer.seek((long) mSelectStartTime);
        } else {
            mMediaPlayer.seekPre(10 * 1000L);
        }
        invalidPlayerPosition();
    }

    @Override
    public void tenSecondsFast() {
        // The jump forward is clamped to the selection end in the same way.
        float currentPos = mMediaPlayer.getCurrentPosition() + 10 * 1000L;
        if (currentPos >= mSelectEndTime) {
            mMediaPlayer.seek((long) mSelectEndTime);
        } else {
            mMediaPlayer.seekNext(10 * 1000L);
        }
        invalidPlayerPosition();
    }

    // 播放速度 开始======================================
    private CutPlaySpeedSettingDialog speedSettingDialog;
    /**
     * The current factor, which the dialog opens with.
     */
    float speed = 1f;

    @Override
    public void selectPlaySpeed() {
        showSpeedDialog();
    }

    private void showSpeedDialog() {
        // Any earlier dialog is cancelled and dropped, so only one is ever open.
        if (speedSettingDialog != null) {
            if (speedSettingDialog.isShowing()) {
                speedSettingDialog.cancel();
            }
            speedSettingDialog = null;
        }
        speedSettingDialog = new CutPlaySpeedSettingDialog(this);
        speedSettingDialog.setPlaySpeedChangedListener(this::onSpeedChanged);
        speedSettingDialog.show(speed);
    }

    @Override
    public void onSpeedChanged(float mSpeed) {
        speed = mSpeed;
        // Factors are turned into the integer codes setSpeed takes: 1.0→0, 1.25→1, 1.5→2, 2.0→3,
        // 0.5→4 and 0.75→5. These factors are exact in binary, so comparing with == works. Any
        // other factor is recorded in speed but leaves the player unchanged.
        if (mSpeed == 0.5) {
            mMediaPlayer.setSpeed(4);
        } else if (mSpeed == 0.75) {
            mMediaPlayer.setSpeed(5);
        } else if (mSpeed == 1.0f) {
            mMediaPlayer.setSpeed(0);
        } else if (mSpeed == 1.25) {
            mMediaPlayer.setSpeed(1);
        } else if (mSpeed == 1.5) {
            mMediaPlayer.setSpeed(2);
        } else if (mSpeed == 2.0f) {
            mMediaPlayer.setSpeed(3);
        }
        setSpeedView(mSpeed);
    }

    private void setSpeedView(float mSpeed) {
        // Any other factor keeps the current icon.
        if (mSpeed == 0.5f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_1);
        } else if (mSpeed == 0.75f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_2);
        } else if (mSpeed == 1.0f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_3);
        } else if (mSpeed == 1.25f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_4);
        } else if (mSpeed == 1.5f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_5);
        } else if (mSpeed == 2.0f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_6);
        }
    }
    // ======================================播放速度 结束

    @Override
    public void onMediaPlayerLoadChanged(boolean isLoading) {

    }

    @Override
    public void onMediaPlayerStart() {
        // Keeps the button in step with the player when playback begins.
        binding().startPauseBtn.setPlaying(true);
        invalidPlayerPosition();
    }

    @Override
    public void onMediaPlayerPause() {

    }

    @Override
    public void onMediaPlayerError(String errorInfo) {
        // On an error, playback rewinds to the selection start and the ticks stop.
        mMediaPlayer.seek((int) mSelectStartTime);
        invalidPlayerPosition();
        binding().startPauseBtn.setPlaying(false);
        getHandler().removeCallbacks(mHandlerRunnable);
    }

    @Override
    public void onMediaPlayerCompletion() {
        // Rewinds to the selection start, so the next play begins inside the range. The tick also
        // calls this when the position passes the selection end.
        mMediaPlayer.seek((int) mSelectStartTime);
        mMediaPlayer.pause();
        invalidPlayerPosition();
        binding().startPauseBtn.setPlaying(false);
        getHandler().removeCallbacks(mHandlerRunnable);
    }

    private XjAudioManager xjAudioManager;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the music stream is adjusted, and the system volume UI is shown. The event still
        // goes on to super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            xjAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            xjAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before the player is released, so no queued tick reaches a
        // released player.
        super.onDestroy();
        xjAudioManager.onRelease();
        mMediaPlayer.pause();
        getHandler().removeCallbacks(mHandlerRunnable);
        mMediaPlayer.onRelease();
    }
}
