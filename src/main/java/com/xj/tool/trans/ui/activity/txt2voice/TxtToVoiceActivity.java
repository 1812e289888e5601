/*
 * Runs a screen where the user types text, auditions speech synthesized from its first 100
 * characters, picks a speaker and background music, and saves speech synthesized from the full
 * text as a file. The view model gets this activity as its command target, so button actions
 * arrive through the TxtToVoiceCommands methods. Results come back through LiveData observed in
 * bindData, and playback progress through onTimePlayed and onPlayCompleted. Shared state is the
 * config holding speaker, music and content, plus isNewRequest, which decides between a fresh
 * synthesis and replaying playUrl. Saving goes save, permission check, onPermissionGrant,
 * txtToAudio, saveVideo, then fileSuccess and toMain.
 */
package com.xj.tool.trans.ui.activity.txt2voice;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.callback.OnContentChangedLister;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.databinding.ActivityTxtToVoiceBinding;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.data.CardInfo;
import com.xj.tool.trans.network.req.data.VoiceBgm;
import com.xj.tool.trans.network.req.data.VoiceSpeaker;
import com.xj.tool.trans.permission.PermissionUtil;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;
import com.xj.tool.trans.ui.WindowUtil;
import com.xj.tool.trans.ui.activity.core.dialog.Txt2VoiceBgmsDialog;
import com.xj.tool.trans.ui.activity.core.dialog.Txt2VoiceSettingDialog;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.ui.dialog.CheckIdNameDialog;
import com.xj.tool.trans.ui.dialog.DeleteEditTextDialog;
import com.xj.tool.trans.ui.dialog.EditFileNameDialog;
import com.xj.tool.trans.ui.dialog.PermissionDescribeDialog;
import com.xj.tool.trans.ui.share.GotoActivityUtil;
import com.xj.tool.trans.ui.share.NetStatusUtil;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.PermissionGrantCallback;
import com.xj.tool.trans.ui.util.PermissionOperateManager;
import com.xj.tool.trans.webview.activity.H5Activity;

import java.util.List;

/**
 * Implements the command, music-picker, content-change and permission callbacks itself, so the
 * view model, dialogs and config all call straight back into this activity.
 */
public class TxtToVoiceActivity extends BaseActivity<ActivityTxtToVoiceBinding, TxtToVoiceModel> implements TxtToVoiceCommands, Txt2VoiceBgmsDialog.OnBgmSelectedListener, OnContentChangedLister, PermissionGrantCallback {
    /**
     * Request codes that onActivityResult uses to tell a returning template pick from a speaker
     * pick.
     */
    public final static int REQUEST_TEXT_TEMPLATE = 1;
    public final static int REQUEST_VOICE_SPEAKER = 2;
    /**
     * Both storage permissions are checked and requested together; saving goes ahead only when
     * PermissionUtil reports them as a set.
     */
    private String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private Txt2VoiceSettingDialog voiceSettingDialog;
    private CheckIdNameDialog checkIdNameDialog;
    /**
     * This activity's own record of whether audition is running, which drives the pause icon and
     * label; it is kept apart from the view model's isPlaying() and updated by hand after each
     * play, pause or completion.
     */
    private boolean isPlaying = false;

    /**
     * While playing, shows the pause icon with the label "pause playback"; otherwise hides it and
     * shows "audition the first 100 characters". The icon's visibility is later read to decide
     * whether a tap should pause.
     */
    private void setPlayBtn() {
        Log.e("setPlayBtn", "is_playing:" + isPlaying);
        if (isPlaying) {
            binding().imgPause.setVisibility(View.VISIBLE);
            binding().auditionText.setText("暂停播放");

        } else {
            binding().imgPause.setVisibility(View.GONE);
            binding().auditionText.setText("试听前100字");
        }
    }

    /**
     * On the local broadcast "UPDATE_TXT_VOICE_DATA", re-reads VIP status and shows the VIP badge
     * on the save button only for non-VIP users, so the badge updates without reopening the
     * screen.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新数据
            if (!ProfileApp.getInstance().isVip()) {
                binding().saveLayoutVip.setVisibility(View.VISIBLE);
            } else {
                binding().saveLayoutVip.setVisibility(View.GONE);
            }
        }
    };

    /**
     * bindData runs before setConfig so observers and the command target are in place before the
     * music list is requested. The receiver registered here is the one onDestroy unregisters. The
     * window is kept awake for the life of the screen.
     */
    @Override
    public void initData() {
        WindowUtil.setWindowKeepScreenOn(getWindow());
        bindData();
        setConfig();
        getViewModel().getBgmList();
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("UPDATE_TXT_VOICE_DATA"));
        // Same VIP badge rule as the receiver, applied once at start because no broadcast may
        // arrive.
        if (!ProfileApp.getInstance().isVip()) {
            binding().saveLayoutVip.setVisibility(View.VISIBLE);
        } else {
            binding().saveLayoutVip.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_to_voice;
    }

    /**
     * Releases the view model's player and unregisters the receiver registered in initData; the
     * two must stay paired.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getViewModel().release();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    /**
     * Created in setConfig during initData and shared by audition, save, the settings dialog and
     * the speaker and music pickers, so it is null before initData.
     */
    private Txt2VoiceConfig config;

    /**
     * Restores the last speaker and music saved in Profile into a fresh config. The labels change
     * only for values that are not null, so a first run keeps the layout's default text.
     */
    private void setConfig() {
        Profile profile = Profile.get(getActivity());
        config = new Txt2VoiceConfig();

        config.setVoiceSpeaker(profile.getVoiceSpeaker());
        config.setBgm(profile.getVoiceBgm());

        // Lets the config report content changes back through onContentChanged, which forces a new
        // audition synthesis.
        config.setContentChangedLister(this);
        if (profile.getVoiceSpeaker() != null) {
            binding().switchAnchorSongs.setText(profile.getVoiceSpeaker().getTitle());
        }
        if (profile.getVoiceBgm() != null) {
            binding().bgmTextSongs.setText(profile.getVoiceBgm().getTitle());
        }
    }

    /**
     * Default name built from the current time; the rename dialog replaces it, and requestDoSave
     * receives it.
     */
    private String fileName;

    private void bindData() {
        fileName = TimeTool.getTxt2VoiceFileName(System.currentTimeMillis());
        binding().fileNameText.setText(fileName);
        getViewModel().setCommands(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
        // Caches the music list for selectVoiceBgm; until it arrives, the music picker does
        // nothing.
        getViewModel().voiceBgmData.observe(this, new Observer<List<VoiceBgm>>() {
            @Override
            public void onChanged(List<VoiceBgm> _voiceBgms) {
                TxtToVoiceActivity.this.voiceBgms = _voiceBgms;
            }
        });

        // An empty URL means the audition synthesis failed. With no network it shows "network
        // error", otherwise "audition failed". A URL is played at once and kept in playUrl so
        // later taps can replay it without another synthesis.
        getViewModel().tryResultUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                hideProgress();
                if (TextUtils.isEmpty(url)) {
                    if (!NetStatusUtil.isNetworkAvailable()) {
                        ToastUtils.showSingleToast(getActivity(), "当前网络异常");
                        return;
                    }
                    ToastUtils.showToast(getApplicationContext(), "试听失败");
                } else {
                    getViewModel().play(url);
                    //开始试听
                    isPlaying = true;

                    playUrl = url;
                    setPlayBtn();
                    //获取音频时长
                    setDuration(url);
                }
            }
        });

        // A passed identity check stores the real-name flag and retries the audition right away.
        getViewModel().checkResultUrl.observe(this, new Observer<CardInfo>() {
            @Override
            public void onChanged(CardInfo cardInfo) {
                UserManage.ins().saveRealName("yes");
                tryListenSong();
            }
        });

        getViewModel().checkErrorResultUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String cardInfo) {
                ToastUtils.showSingleToast(getActivity(), "实名认证失败，无法试听");
            }
        });

        // The saved file item arrives here once synthesis and writing finish; the progress dialog
        // opened in saveVideo is closed before moving to the main screen.
        getViewModel().fileSuccess.observe(this, new Observer<FileItem>() {
            @Override
            public void onChanged(FileItem fileItem) {
                hideProgress();
                toMain(fileItem);
            }
        });

        // The seek bar runs 0 to maxProcess (50 steps), not milliseconds, so every position is
        // scaled through audioDuration.
        binding().seekBar.setMax(maxProcess);
        binding().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. Progress set from onTimePlayed arrives with
                // fromUser false, so it does not loop back into a seek, and nothing happens until
                // the duration is known.
                if (fromUser) {
                    if (audioDuration > 0) {
                        if (getViewModel().isPlaying()) {
                            isPlaying = false;
                            int time = audioDuration * progress / maxProcess;
                            // seek position in seconds
                            double timeD = (audioDuration * progress) / ((float) maxProcess * 1000);
                            // The flag handed to playerSeek is false unless the shown play time
                            // equals the shown duration.
                            if (binding().playTime.getText().equals(binding().duration.getText())) {
                                isPlaying = true;
                            }
                            getViewModel().playerSeek(timeD, isPlaying);
                            // Keeps the seek point in milliseconds (120000*25/50 = 60000) so a
                            // later resume through start(currentPlayTime) begins there.
                            currentPlayTime = audioDuration * progress / maxProcess;
                        } else {
                            // Without active playback a drag has nothing to seek, so the bar snaps
                            // back to 0.
                            binding().seekBar.setProgress(0);
                        }

                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String outputText = editable.toString().trim();
                int currentLength = 0;
                if (!TextUtils.isEmpty(outputText)) {
                    currentLength = outputText.length();
                }
                binding().numRatioText.setText(currentLength + "/" + 10000);
            }
        });
    }

    /**
     * Number of seek bar steps; onTimePlayed and the seek listener both scale by it.
     */
    private int maxProcess = 50;

    /**
     * Fetches the length of the network audio on a ThreadManager thread and posts the label update
     * back through the handler to the UI thread. Until it finishes, audioDuration stays 0, so
     * seeking and progress scaling are skipped.
     */
    private void setDuration(String url) {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                audioDuration = MediaPlayerFileUtils.getNetAudioLen(url);
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        binding().duration.setText(TimeTool.formatDurationMillionSecond(audioDuration));
                    }
                });
            }
        });
    }

    /**
     * Audition length used as milliseconds: formatted by formatDurationMillionSecond and divided
     * by 1000 for seconds when seeking.
     */
    private int audioDuration = 0;

    /**
     * CLEAR_TOP brings back a MainActivity already in the stack, carrying the success action and
     * the saved item; finish then removes this screen.
     */
    private void toMain(FileItem fileItem) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action", "txt_to_voice_success");
        intent.putExtra("file_item", fileItem);
        startActivity(intent);
        finish();
    }

    /**
     * Cancels any earlier settings dialog before making a new one, so only one is open. The dialog
     * receives the shared config instance.
     */
    private void showVoiceSettingDialog() {
        if (voiceSettingDialog != null) {
            if (voiceSettingDialog.isShowing()) {
                voiceSettingDialog.cancel();
            }
            voiceSettingDialog = null;
        }
        voiceSettingDialog = new Txt2VoiceSettingDialog(getActivity());
        voiceSettingDialog.show(config);

    }

    @Override
    public void showVoiceSetting() {
        showVoiceSettingDialog();
    }

    /**
     * Needs the network; the chosen text returns in onActivityResult under REQUEST_TEXT_TEMPLATE.
     */
    @Override
    public void selectTextTemplate() {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        Intent intent = new Intent(this, VoiceTextTemplateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, REQUEST_TEXT_TEMPLATE);
    }

    @Override
    public void selectVoiceSpeaker() {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        // Pauses a running audition before leaving for the picker, keeping the icon and flag in
        // step with the player.
        if (binding().imgPause.getVisibility() == View.VISIBLE) {
            if (getViewModel().isPlaying()) {
                getViewModel().pause();
                isPlaying = false;
                setPlayBtn();


            }
        }
        Intent intent = new Intent(this, SwitchVoiceSpeakerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The current speaker is passed only after one has been picked here; the one restored from
        // Profile in setConfig is not in this field.
        if (currentVoiceSpeaker != null) {
            intent.putExtra("current_speaker", currentVoiceSpeaker);
        }
        startActivityForResult(intent, REQUEST_VOICE_SPEAKER);
    }

    VoiceSpeaker currentVoiceSpeaker;
    private Txt2VoiceBgmsDialog bgmsDialog;

    /**
     * Replaces any open music dialog and marks voiceBgm as the current choice; the result returns
     * through onBgmSelected.
     */
    private void showVoiceBgmsDialog(List<VoiceBgm> voiceBgms) {
        if (bgmsDialog != null) {
            if (bgmsDialog.isShowing()) {
                bgmsDialog.cancel();
            }
            bgmsDialog = null;
        }
        bgmsDialog = new Txt2VoiceBgmsDialog(this);
        bgmsDialog.setOnBgmSelectedListener(this);
        bgmsDialog.show(voiceBgms, voiceBgm);

    }

    @Override
    public void selectVoiceBgm() {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        if (binding().imgPause.getVisibility() == View.VISIBLE) {
            if (getViewModel().isPlaying()) {
                getViewModel().pause();
                isPlaying = false;
                setPlayBtn();
            }
        }
        // Does nothing, without a message, while the music list is empty or not yet loaded.
        if (voiceBgms != null && voiceBgms.size() > 0) {
            showVoiceBgmsDialog(voiceBgms);
        }
    }

    /**
     * Null means no background music, both here and in the config.
     */
    VoiceBgm voiceBgm;
    private List<VoiceBgm> voiceBgms;

    /**
     * Last URL returned by an audition synthesis, replayed while isNewRequest is false.
     */
    String playUrl;
    /**
     * True means the next audition must synthesize again. It is cleared once a request is sent and
     * set back by onContentChanged.
     */
    boolean isNewRequest = true;
    /**
     * Last seek bar step written by onTimePlayed, so repeated ticks within the same step skip
     * setProgress.
     */
    int lastProgress = -1;
    /**
     * Playback position in milliseconds, set by playback ticks and seeks and used to resume after
     * a pause.
     */
    int currentPlayTime;

    @Override
    public void tryToListen() {
        tryListenSong();
    }

    /**
     * One button with three outcomes. A visible pause icon with playback running pauses it.
     * Otherwise a new request synthesizes the trimmed text. Otherwise it replays playUrl from the
     * start, or resumes at currentPlayTime if the player is paused.
     */
    public void tryListenSong() {
        if (binding().imgPause.getVisibility() == View.VISIBLE) {
            if (getViewModel().isPlaying()) {
                getViewModel().pause();
                isPlaying = false;
                setPlayBtn();
            }
        } else {
            String inputText = binding().editText.getText().toString().trim();
            // Audition is limited to 100 characters; a 150-character text sends only its first
            // 100.
            if (inputText.length() > 100) {
                inputText = inputText.substring(0, 100);
            }
            config.setContent(inputText);
            if (isNewRequest) {
                // Empty trimmed text shows "please enter the text to convert" and sends no
                // request.
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showToast(this, "请输入需要转写的文字");
                    return;
                }
                if (isNewRequest) {
                    getViewModel().setToken(Profile.get(this).getAliToken());
                    showProgressDialog("合成中");
                    FileUtils.getImportFilePath(this, "语音合成" + TimeTool.getSaveFileName() + ".wav");
                    getViewModel().requestTextToVoiceForTry(config);
                    // Cleared right after sending, so until the content changes, later taps reuse
                    // playUrl rather than synthesizing again.
                    isNewRequest = false;
                }

            } else {
                // Not paused means playback ended or never began, so playUrl restarts from the
                // beginning.
                if (!getViewModel().isPause()) {
                    //开始试听，使用播放音频密串
                    if (!TextUtils.isEmpty(playUrl)) {
                        getViewModel().play(playUrl);
                        isPlaying = true;
                        setPlayBtn();
                    }
                } else {
                    //暂停，使用播放
                    getViewModel().start(currentPlayTime);
                    isPlaying = true;
                    setPlayBtn();
                }
            }
        }
    }

    /**
     * Replaces any open identity dialog; the card number and name go to checkNoName, and the
     * outcome returns through checkResultUrl or checkErrorResultUrl.
     */
    private void showCheckIdNameDialog() {
        if (checkIdNameDialog != null) {
            if (checkIdNameDialog.isShowing()) {
                checkIdNameDialog.cancel();
            }
            checkIdNameDialog = null;
        }
        checkIdNameDialog = new CheckIdNameDialog(getActivity());
        checkIdNameDialog.setInputTextSuccessListener(new CheckIdNameDialog.InputTextSuccessListener() {
            @Override
            public void inputTextSuccess(String cardNo, String name) {
                getViewModel().checkNoName(cardNo, name);
            }
        });
        checkIdNameDialog.show(getHandler());
    }

    @Override
    public void exit() {
        _exit();
    }

    @Override
    public void save() {
        // Goes ahead if the network is available or the user is logged in; with neither, it opens
        // the fast login screen. With both permissions already granted, it still goes through
        // PermissionOperateManager with this as the callback, so the flow always ends in
        // onPermissionGrant.
        if (NetStatusUtil.isNetworkAvailable() || ProfileApp.getInstance().isLogin()) {
            int hasReadPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWritePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasReadPermission == PackageManager.PERMISSION_GRANTED && hasWritePermission == PackageManager.PERMISSION_GRANTED) {
                PermissionOperateManager.getInstance().requestPermission(TxtToVoiceActivity.this, TxtToVoiceActivity.this, STORAGE_PERMISSIONS);
            } else {
                showPermissionDialog("1");
            }
        } else {
            GotoActivityUtil.gotoFastLoginActivity(this);
        }
    }

    private PermissionDescribeDialog mPermissionDescribeDialog;

    /**
     * Reuses one lazily created dialog. Only type "1" starts the permission request when the user
     * confirms; cancelling does nothing.
     */
    private void showPermissionDialog(String type) {
        if (mPermissionDescribeDialog == null) {
            mPermissionDescribeDialog = new PermissionDescribeDialog(getActivity());
        }
        mPermissionDescribeDialog.setIsVisible("2");
        mPermissionDescribeDialog.setSingleBtn(false).setRightBtnText(getString(R.string.ok)).setCallback(new PermissionDescribeDialog.PermissionDescribeDialogCallback() {
            @Override
            public void onPermissionDescribeDialogOk() {
                if (type.equals("1")) {
                    startPermission();
                }
            }

            @Override
            public void onPermissionDescribeDialogCancel() {

            }
        }).show();
    }

    private void startPermission() {
        PermissionOperateManager.getInstance().requestPermission(getActivity(), this, STORAGE_PERMISSIONS);
    }

    /**
     * Ignores the isGrant argument and rechecks through PermissionUtil. Granted leads to
     * txtToAudio; refused with isRequest true offers the settings dialog instead.
     */
    @Override
    public void onPermissionGrant(boolean isGrant) {
        PermissionUtil.getNecessaryPermissionsGrantResult(this, (requestCode, accord, isRequest) -> {
            if (accord) {
                txtToAudio();

            } else {
                if (isRequest) {
                    showSetPermissionDialog();
                }
            }
        }, STORAGE_PERMISSIONS);

    }

    /**
     * Shares the dialog instance with showPermissionDialog but resets the button text and
     * callback, so confirming opens the permission settings screen.
     */
    private void showSetPermissionDialog() {
        if (mPermissionDescribeDialog == null) {
            mPermissionDescribeDialog = new PermissionDescribeDialog(getActivity());
        }
        mPermissionDescribeDialog.setIsVisible("2");
        mPermissionDescribeDialog.setSingleBtn(false).setRightBtnText(getString(R.string.dialog_to_set)).setCallback(new PermissionDescribeDialog.PermissionDescribeDialogCallback() {
            @Override
            public void onPermissionDescribeDialogOk() {
                PermissionUtil.startPermissionSettingActivity(TxtToVoiceActivity.this.getActivity());
            }

            @Override
            public void onPermissionDescribeDialogCancel() {

            }
        }).show();
    }

    /**
     * The first four checks open TakeVipActivity for a user who is not logged in or not VIP,
     * whatever the network state. The final else belongs only to the last if, so saveVideo runs in
     * every case except a logged-in VIP with no network, who gets the network-error toast.
     */
    private void txtToAudio() {
        if (!ProfileApp.getInstance().isLogin() && !NetStatusUtil.isNetworkAvailable()) {
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        if (!ProfileApp.getInstance().isLogin() && NetStatusUtil.isNetworkAvailable()) {
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        if (ProfileApp.getInstance().isLogin() && !ProfileApp.getInstance().isVip() && NetStatusUtil.isNetworkAvailable()) {
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        if (ProfileApp.getInstance().isLogin() && !ProfileApp.getInstance().isVip() && !NetStatusUtil.isNetworkAvailable()) {
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip() && !NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
        } else
            saveVideo();
    }

    /**
     * Uses the full trimmed text, with no 100-character limit. The output path gets a timestamped
     * name, and the token is set before requestDoSave; the result arrives through fileSuccess.
     * Users who are not logged in or not VIP are sent to TakeVipActivity.
     */
    public void saveVideo() {
        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()) {
            String inputText = binding().editText.getText().toString().trim();

            if (TextUtils.isEmpty(inputText)) {
                ToastUtils.showToast(this, "请输入需要转写的文字");
                return;
            }
            config.setContent(inputText);
            showProgressDialog("合成中");
            String path = FileUtils.getImportFilePath(this, "语音合成" + TimeTool.getSaveFileName() + ".wav");
            getViewModel().setToken(Profile.get(this).getAliToken());
            getViewModel().requestDoSave(fileName, config, path, getActivity());
        } else {
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void safeHandleMessage(Message msg) {
    }

    /**
     * Converts the position to a seek bar step: 30000 ms of 120000 ms gives 30000*50/120000 = 12.
     * Steps equal to lastProgress are skipped, and nothing is scaled while the duration is
     * unknown.
     */
    @Override
    public void onTimePlayed(int currentTime) {
        currentPlayTime = currentTime;
        binding().playTime.setText(TimeTool.formatDurationMillionSecond(currentPlayTime));
        //计算比例
        if (audioDuration > 0) {
            int process = currentPlayTime * maxProcess / audioDuration;
            if (process == lastProgress) {
                return;
            }
            binding().seekBar.setProgress(process);
            lastProgress = process;

        }

    }

    /**
     * Resets the time label, bar and position to zero, so the next tap replays playUrl from the
     * start.
     */
    @Override
    public void onPlayCompleted() {
        binding().playTime.setText("00:00:00");
        binding().seekBar.setProgress(0);
        isPlaying = false;
        currentPlayTime = 0;
        setPlayBtn();
    }

    /**
     * Asks for confirmation only when there is non-blank text to delete.
     */
    @Override
    public void clearText() {
        if (!TextUtils.isEmpty(binding().editText.getText().toString().trim())) {
            showDeleteDialog();
        }
    }

    private DeleteEditTextDialog deleteFileDialog;

    /**
     * Replaces any open delete dialog; confirming clears the editor, and the text watcher then
     * resets the counter.
     */
    private void showDeleteDialog() {
        if (deleteFileDialog != null) {
            if (deleteFileDialog.isShowing()) {
                deleteFileDialog.cancel();
            }
            deleteFileDialog = null;
        }
        deleteFileDialog = new DeleteEditTextDialog(getActivity());
        deleteFileDialog.setDeleteListener(new DeleteEditTextDialog.OnDeleteListener() {
            @Override
            public void onDelete() {
                binding().editText.setText("");
            }
        });
        deleteFileDialog.show();
        deleteFileDialog.setTitleStr("确定要删除该内容?");
        deleteFileDialog.setPositiveButton("删除");

    }

    private EditFileNameDialog editFileNameDialog;

    /**
     * A successful rename updates fileName, which sets both the label and the name later passed to
     * requestDoSave.
     */
    private void showEditFileNameDialog(FileItem fileItem, String _fileName) {
        if (editFileNameDialog != null) {
            if (editFileNameDialog.isShowing()) {
                editFileNameDialog.cancel();
            }
            editFileNameDialog = null;
        }
        editFileNameDialog = new EditFileNameDialog(getActivity());
        editFileNameDialog.setRenameFileSuccessListener(new EditFileNameDialog.RenameFileSuccessListener() {
            @Override
            public void renameFileSuccess(FileItem fileItem, String newName) {
                fileName = newName;
                binding().fileNameText.setText(fileName);
            }
        });
        editFileNameDialog.setFileItem(fileItem);
        editFileNameDialog.show(fileName, getHandler());
    }

    @Override
    public void renameFile() {
        // Passes null as the file item, since the rename applies only to the name stored in
        // fileName.
        showEditFileNameDialog(null, fileName);
    }

    /**
     * Needs the network; opens the tutorial page titled "beginner tutorial" in H5Activity.
     */
    @Override
    public void intentStudy() {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        //打开H5新界面
        H5Activity.start(this, "新手教程", NetworkConfig.TXT_AUDIO_STUDY());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TEXT_TEMPLATE) {
                // Replaces the editor content only when the template text is not empty.
                if (!TextUtils.isEmpty(data.getStringExtra("text"))) {
                    binding().editText.setText(data.getStringExtra("text"));
                }

            } else if (requestCode == REQUEST_VOICE_SPEAKER) {
                // The chosen speaker goes to the config, the label and Profile, so setConfig
                // restores it on the next visit.
                if (data.getSerializableExtra("voice_speaker") != null) {
                    currentVoiceSpeaker = (VoiceSpeaker) data.getSerializableExtra("voice_speaker");
                    config.setVoiceSpeaker(currentVoiceSpeaker);
                    binding().switchAnchorSongs.setText(currentVoiceSpeaker.getTitle());
                    Profile.get(this).setVoiceSpeaker(currentVoiceSpeaker);
                }
            }
        }
    }

    @Override
    public void onBgmSelected(VoiceBgm _voiceBgm) {
        // A null or type -1 entry means "no music": the field becomes null and the label is
        // cleared; that choice is also saved to Profile.
        if (_voiceBgm == null || _voiceBgm.getType() == -1) {
            voiceBgm = null;
            binding().bgmTextSongs.setText("");
        } else {
            voiceBgm = _voiceBgm;
            binding().bgmTextSongs.setText(voiceBgm.getTitle());
        }
        config.setBgm(voiceBgm);
        Profile.get(this).setVoiceBgm(voiceBgm);
    }

    /**
     * Forces the next audition tap to synthesize again instead of replaying the old playUrl.
     */
    @Override
    public void onContentChanged() {
        isNewRequest = true;
    }
}
