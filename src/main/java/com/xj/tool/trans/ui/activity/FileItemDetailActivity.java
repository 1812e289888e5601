/*
 * Shows one saved audio file passed in the "file_item" extra: it plays the file with a seek bar,
 * ten-second jumps, speed and loop controls, shows its transcript with the sentence under the play
 * head highlighted, and offers transcription through a three-level scene picker, translation,
 * copy, rename, cut and several share routes. initData builds the audio and translator helpers,
 * bindData wires the view model's LiveData observers, and getFileItem reads the extras and decides
 * whether to load the saved result, ask to retry, or transcribe again. Playback state lives in
 * shared fields (currentPlayTime, mDuration, maxProcess, isPlay, isPlayIng) that the seek, jump,
 * toggle and onTimePlayed callbacks all read and write. isOkTran and isOkCopy gate translate and
 * copy; they are set when text arrives and cleared by a local broadcast. Network requests and
 * dialogs report back through the listener methods implemented here, most of which hide the
 * progress dialog first.
 */
package com.xj.tool.trans.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Message;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.core.audio.XjAudioFileTranslator;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.bean.JsonBean;
import com.xj.tool.trans.data.bean.LanguageItem;
import com.xj.tool.trans.data.bean.Scene;
import com.xj.tool.trans.data.bean.SceneChild;
import com.xj.tool.trans.data.bean.SceneData;
import com.xj.tool.trans.data.bean.XScene;
import com.xj.tool.trans.data.bean.XjFileTranscriberResult;
import com.xj.tool.trans.data.bean.XjSentence;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.databinding.ActivityFileItemDetailBinding;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.network.download.FileDownloadMgr;
import com.xj.tool.trans.network.req.alilogin.config.EnAliAuthType;
import com.xj.tool.trans.network.req.alilogin.manager.LoginModel;
import com.xj.tool.trans.network.req.auth.GetIdentifyScenesRequest;
import com.xj.tool.trans.network.req.data.TranslateParams;
import com.xj.tool.trans.network.req.datareport.DataReportReq;
import com.xj.tool.trans.network.req.share.ShareReq;
import com.xj.tool.trans.network.req.share.ShareWordReq;
import com.xj.tool.trans.tool.BroadcastMessageMgr;
import com.xj.tool.trans.tool.CopyUtil;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.tool.XjAudioManager;
import com.xj.tool.trans.ui.WindowUtil;
import com.xj.tool.trans.ui.activity.core.dialog.PlaySpeedSettingDialog;
import com.xj.tool.trans.ui.activity.core.tool.TranscriberTextTool;
import com.xj.tool.trans.ui.activity.cut.AudioCutActivity;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.ui.dialog.CopySelectDialog;
import com.xj.tool.trans.ui.dialog.EditFileNameDialog;
import com.xj.tool.trans.ui.dialog.FileShareDialog;
import com.xj.tool.trans.ui.dialog.NetTextDialog;
import com.xj.tool.trans.ui.dialog.NoTxtDialog;
import com.xj.tool.trans.ui.dialog.NoTxtShareDialog;
import com.xj.tool.trans.ui.dialog.TranslateSelectDialog;
import com.xj.tool.trans.ui.share.NetStatusUtil;
import com.xj.tool.trans.ui.share.RecognizeFileContentSharer;
import com.xj.tool.trans.ui.share.ShareFunctionModel;
import com.xj.tool.trans.ui.share.ShareUtil;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.AudioReviewHighLighter;
import com.xj.tool.trans.ui.util.FileConfigManager;
import com.xj.tool.trans.ui.view.VerticalSeekBar;
import com.xj.tool.trans.ui.wheelview.OptionsPickerBuilder;
import com.xj.tool.trans.ui.wheelview.OptionsPickerView;
import com.xj.tool.trans.ui.wheelview.listener.OnOptionsSelectListener;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the command and listener interfaces so the view model, the dialogs, the share and
 * scene requests and the download manager can all call back into this one screen; every callback
 * ends in view updates or a new request.
 */
public class FileItemDetailActivity extends BaseActivity<ActivityFileItemDetailBinding, FileItemDetailModel> implements
        FileItemDetailCommands, PlaySpeedSettingDialog.OnPlaySpeedChangedListener,
        TranslateSelectDialog.OnLanguageSelectedListener, ShareReq.ShareReqCallback,
        FileShareDialog.ShareSelectDialogCallback, ShareWordReq.ShareWordCallback, FileDownloadMgr.FileDownloadCallback,
        GetIdentifyScenesRequest.GetInentifyScenesback {

    /**
     * Set in getFileItem from the serializable "file_item" extra; transcription results and
     * renames change its fields and are persisted through DbManager.update.
     */
    private FileItem fileItem;
    /**
     * Total audio length in milliseconds from FileUtils.getAudioDuration; every conversion between
     * seek bar progress and play time divides or multiplies by it.
     */
    private long mDuration;
    /**
     * True after toggle starts playback; toggle, cutAudio and onPlayCompleted clear it and reset
     * the start/pause icon with it.
     */
    public boolean isPlay = false;
    /**
     * Created on first use in onGetShareUrlComplete and reused for later shares.
     */
    private ShareFunctionModel mShareFunctionModel;
    private String mShareUrl;


    private static Long lastHighlightTime = 0L;
    private XjAudioManager xjAudioManager;

    /**
     * From the "auto_file_transcriber" extra; for a logged-in VIP it decides whether the scene
     * picker opens or the transcribe panel is shown when the screen opens.
     */
    boolean autoFileTranscriber = false;
    /**
     * From the "home_or_file_import" extra; start() never puts it, so items opened through start()
     * read false here.
     */
    boolean home_or_file_import = false;
    /**
     * From the "translator_save" extra; when true getFileItem checks the network before loading
     * the saved transcript and may transcribe again.
     */
    boolean translator_save = false;
    /**
     * 调用获取自定义场景分类的指针对象
     */
    private GetIdentifyScenesRequest getIdentifyScenesRequest;
    /**
     * Created in initData; gotoLoginActivity uses it to launch one-key login before a share that
     * needs an account.
     */
    private LoginModel loginModel = null;

    /**
     * Gate translate() and copy(): set true when the result observer delivers text or the saved
     * result file is non-empty, and set false when there is no text or refreshReceiver2 runs for a
     * VIP user.
     */
    private boolean isOkTran = false;
    private boolean isOkCopy = false;
    /**
     * Passed to playerSeek as its play flag; a seek bar drag sets it false so dragging while
     * paused only moves the position, and onTimeSeek sets it true when the elapsed label equals
     * the total label.
     */
    private boolean isPlayIng = false;

    /**
     * Handles the "UPDATE_FILE_ITEM_DETAIL" local broadcast by showing the transcribe panel and
     * hiding the VIP upsell panel, whatever the user's status.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding().audioTranscriberLayout.setVisibility(View.VISIBLE);
            binding().audioVipTranscriberLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Handles "UPDATE_FILE_ITEM_DETAIL_DATA" by re-checking VIP status: non-VIP users get the
     * upsell panel; VIP users get the transcribe panel, hidden overlay layouts and grey
     * translate/copy labels with both gates cleared until the result observer delivers new text.
     */
    BroadcastReceiver refreshReceiver2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ProfileApp.getInstance().isVip()) {
                binding().audioTranscriberLayout.setVisibility(View.GONE);
                binding().audioVipTranscriberLayout.setVisibility(View.VISIBLE);
            } else {
                binding().audioTranscriberLayout.setVisibility(View.VISIBLE);
                binding().audioVipTranscriberLayout.setVisibility(View.GONE);
                binding().fyLayout.setVisibility(View.GONE);
                binding().fzLayout.setVisibility(View.GONE);
                binding().fyTxt.setTextColor(Color.parseColor("#D2D2D2"));
                binding().fzTxt.setTextColor(Color.parseColor("#D2D2D2"));
                isOkCopy = false;
                isOkTran = false;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_item_detail;
    }


    /**
     * Puts only the item and the auto-transcribe flag into the intent; getFileItem reads
     * "home_or_file_import" and "translator_save" with a false default, so they stay false on this
     * route.
     */
    public static void start(Context context, FileItem data, boolean auto_file_transcriber) {
        Intent starter = new Intent(context, FileItemDetailActivity.class);
        starter.putExtra("file_item", data);
        starter.putExtra("auto_file_transcriber", auto_file_transcriber);
        context.startActivity(starter);
    }

    /**
     * Order matters: fileTranslator must exist before getFileItem, which can call fileTranscriber
     * with it, and the view model must get its commands in bindData before getFileItem asks it to
     * parse the item. Both receivers registered here are unregistered in onDestroy.
     */
    @Override
    public void initData() {
        WindowUtil.setWindowKeepScreenOn(getWindow());
        xjAudioManager = new XjAudioManager(getApplicationContext());
        fileTranslator = new XjAudioFileTranslator();
        fileTranslator.initAudioSdk(getActivity(), getHandler());
        loginModel = new LoginModel(this);
        bindData();
        getFileItem();
        // Disabled so the translated text can be read and copied from code but not edited by the
        // user.
        binding().translateResultEdit.setEnabled(false);
        mAudioReviewHighLighter = new AudioReviewHighLighter();
        mAudioReviewHighLighter.onBindScrollView(binding().scrollViewRecord);
        LocalBroadcastManager.getInstance(FileItemDetailActivity.this).registerReceiver(refreshReceiver,
                new IntentFilter("UPDATE_FILE_ITEM_DETAIL"));
        LocalBroadcastManager.getInstance(FileItemDetailActivity.this).registerReceiver(refreshReceiver2,
                new IntentFilter("UPDATE_FILE_ITEM_DETAIL_DATA"));
    }

    /**
     * Volume keys change the music stream through XjAudioManager with the system volume UI shown;
     * the event is then still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            xjAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            xjAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands this activity and the handler to the view model, loads any cached scene tree stored
     * under "scenes" into the picker lists, prepares the slide animations and subscribes to each
     * result LiveData.
     */
    private void bindData() {
        getViewModel().setCommands(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
        setSpeedView();
        // Null when nothing has been cached yet; initSceneData then returns early and the picker
        // lists stay empty until GetIdentifyScenesComplete fills them.
        xScenes = Profile.get(getActivity()).getDataList(getActivity(), "scenes", XScene.class);
        initSceneData();
        mAnimationOut = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
        mAnimationIn = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        // A new transcript hides both transcribe panels, fills the editor, turns the translate and
        // copy labels black and opens both gates. The word count is the trimmed character length,
        // so "  ab c " shows "4字", spaces inside included.
        getViewModel().result.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                result = s;
                binding().audioTranscriberLayout.setVisibility(View.GONE);
                binding().audioVipTranscriberLayout.setVisibility(View.GONE);
                binding().transcriberEdit.setText(s);
                binding().fyTxt.setTextColor(Color.parseColor("#ff000000"));
                binding().fzTxt.setTextColor(Color.parseColor("#ff000000"));
                isOkCopy = true;
                isOkTran = true;
                mAudioReviewHighLighter.updateText(result);
                int wordLen = binding().transcriberEdit.getText().toString().trim().length();
                binding().txtValueSize.setText(wordLen + "字");
            }
        });
        // Sentences arrive as a JSON array and are parsed with a Gson TypeToken into XjSentence
        // objects; the highlighter and the TEXT_TO_VOICE branch of doHighlight both read this
        // list.
        getViewModel().sentences.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String sJson) {
                sentences = new Gson().fromJson(sJson, new TypeToken<List<XjSentence>>() {
                }.getType());
                mAudioReviewHighLighter.updateList(sentences);
            }
        });
        getViewModel().translateResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                onTranslateSuccess(result);
            }
        });
        getViewModel().translateResultFail.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                onTranslateFail(errorMsg);
            }
        });
        // Stores the new result and sentence paths on the item and re-parses it so the result and
        // sentences observers fire with fresh data; one second later the file list is told to
        // refresh and the item row is written to the database.
        getViewModel().fileTranscriberResult.observe(this, new Observer<XjFileTranscriberResult>() {
            @Override
            public void onChanged(XjFileTranscriberResult xjFileTranscriberResult) {
                hideProgress();
                fileItem.setTranslateResultPath(xjFileTranscriberResult.getFileResultPath());
                fileItem.setSentencesPath(xjFileTranscriberResult.getSentencesPath());
                getViewModel().parserFileItem(fileItem);
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BroadcastMessageMgr.getMgr(getActivity()).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
                        DbManager.getInstance().update(fileItem);
                    }
                }, 1000);
            }
        });
        // A value of 1 from isNetworkAvailable2 is what this class treats as no connection: then
        // only the progress dialog closes. With a connection the failure means nothing was
        // recognised, so the "no text" dialog is shown.
        getViewModel().fileTranscriberResultFail.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                if (NetStatusUtil.isNetworkAvailable2() == 1) {
                    hideProgress();
                } else {
                    hideProgress();
                    showDeleteDialog();
                }
            }
        });
    }


    /**
     * Held so a second call can cancel the first; each show method below follows the same pattern
     * of cancelling and dropping the previous dialog of its kind before building a new one.
     */
    private NoTxtDialog noTxtDialog;

    private void showDeleteDialog() {
        if (noTxtDialog != null) {
            if (noTxtDialog.isShowing()) {
                noTxtDialog.cancel();
            }
            noTxtDialog = null;
        }
        noTxtDialog = new NoTxtDialog(getActivity());
        noTxtDialog.setDeleteListener(new NoTxtDialog.OnDeleteListener() {
            @Override
            public void onDelete() {
                hideProgress();
            }
        });
        noTxtDialog.show();
        noTxtDialog.setTitleStr("未识别到文字");
        noTxtDialog.setPositiveButton("确定");
    }

    /**
     * Clearing isTranslating lets onLanguageSelected accept the next language; the status row and
     * its animation are stopped before the translated text is shown.
     */
    private void onTranslateSuccess(String result) {
        isTranslating = false;
        binding().layoutTranslateStatus.setVisibility(View.GONE);
        binding().translateStatusAni.pauseAnimation();
        binding().translateStatusTxt.setText("");
        binding().translateResultEdit.setText(result);
    }

    /**
     * Releases the view model's player and the audio manager and unregisters the two local
     * receivers registered in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getViewModel().release();
        xjAudioManager.onRelease();
        LocalBroadcastManager.getInstance(FileItemDetailActivity.this).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(FileItemDetailActivity.this).unregisterReceiver(refreshReceiver2);
    }

    /**
     * Starts false and, after any switchVoiceWay call, means loop play is on; setAudioMode instead
     * loads it from the saved headset flag.
     */
    private boolean isHeadSetMode = false;

    private void setAudioMode() {
        isHeadSetMode = Profile.get(getActivity()).getHeadSetConnect();
        if (isHeadSetMode) {
            binding().handsetIcon.setImageResource(R.mipmap.detail_operation_1);
        } else {
            binding().handsetIcon.setImageResource(R.mipmap.detail_operation_1_b);
        }
    }

    /**
     * Passing the current state makes each call flip the mode: looping becomes single play and
     * single play becomes looping.
     */
    private void switchVoiceMode() {
        switchVoiceWay(isHeadSetMode, true);
    }

    /**
     * imgIsLoop describes the current mode, so true switches the player to single play and false
     * switches it to loop play; the icon and isHeadSetMode follow, and a 500 ms toast is shown
     * only when showToast is true.
     */
    private void switchVoiceWay(boolean imgIsLoop, boolean showToast) {
        if (imgIsLoop) {
            getViewModel().mWlMedia.setLoopPlay(false);
            binding().handsetIcon.setImageResource(R.mipmap.danci);
            if (showToast)
                ToastUtils.showToast(this, "单次播放", 500);
            isHeadSetMode = false;
        } else {
            getViewModel().mWlMedia.setLoopPlay(true);
            binding().handsetIcon.setImageResource(R.mipmap.xunhuan);
            if (showToast)
                ToastUtils.showToast(this, "循环播放", 500);
            isHeadSetMode = true;
        }
    }

    /**
     * Unlike success, the status row stays visible, with the animation hidden and the error
     * message in its place; the isTranslating flag is cleared so the user can pick a language
     * again.
     */
    private void onTranslateFail(String errorMsg) {
        isTranslating = false;
        binding().layoutTranslateStatus.setVisibility(View.VISIBLE);
        binding().translateStatusAni.pauseAnimation();
        binding().translateStatusAni.setVisibility(View.GONE);
        binding().translateStatusTxt.setText(errorMsg);
    }

    XjAudioFileTranslator fileTranslator;

    /**
     * Reads the extras, then chooses how to load text: with translator_save and no connection it
     * asks to retry; with a connection and the "noNet" mark it transcribes the mp3 again;
     * otherwise it parses the saved result. It then sets up duration, seek bar, title and player,
     * and configures the panels by login and VIP state.
     */
    private void getFileItem() {
        autoFileTranscriber = getIntent().getBooleanExtra("auto_file_transcriber", false);
        home_or_file_import = getIntent().getBooleanExtra("home_or_file_import", false);
        translator_save = getIntent().getBooleanExtra("translator_save", false);
        fileItem = (FileItem) getIntent().getSerializableExtra("file_item");
        if (fileItem != null) {
            if (translator_save) {
                if (NetStatusUtil.isNetworkAvailable2() == 1) { //网络连不上
                    showAgainDialog(fileItem);
                } else {
                    // The mark comes from UserManage; only the exact string "noNet" triggers a
                    // fresh transcription, any other value loads the stored result.
                    if (UserManage.getIns().getNoNetMark().equals("noNet")) {
                        showProgressDialog("解析文件中");
                        getViewModel().fileTranscriber(fileTranslator, fileItem.getMp3FilePath());
                    } else {
                        getViewModel().parserFileItem(fileItem);
                    }
                }
            } else {
                getViewModel().parserFileItem(fileItem);
            }
            //获取音频总时长，更新slider的size
            mDuration = FileUtils.getAudioDuration(fileItem.getMp3FilePath());// 以毫秒为单位
            // The total label shows the full length once; duration2 shows the elapsed time and is
            // updated by the seek, jump and play callbacks.
            setDuration(mDuration);
            // maxProcess already starts at 100, so the seek bar maximum is 100 for short and long
            // files alike; for a 90 000 ms file each step is 900 ms.
            if (mDuration >= 60 * 1000) {
                maxProcess = 100;
            }
            binding().seekBar.setMax(maxProcess);
            binding().detailTitle.setText(fileItem.getFileName());
            getViewModel().initAudioPlayer(fileItem);
            // A drag never starts playback. onTimeSeek ignores targets under 10 ms, so progress 0
            // would leave currentPlayTime unchanged; it is reset here explicitly before the
            // highlight is redrawn.
            binding().seekBar.setOnVerticalProgressChanged(new VerticalSeekBar.OnVerticalProgressChanged() {
                @Override
                public void onVerticalProgress(int progress) {
                    isPlayIng = false;      //如果是暂停时拖动画面，则默认滑到播放点即可，不开始播放
                    onTimeSeek(progress);
                    if (progress == 0) {
                        currentPlayTime = 0;
                    }
                    doHighlight(currentPlayTime);
                }
            });
            binding().createTime.setText(TimeTool.formatCreateTime3(fileItem.getCreateTime()));
        }

        // Logged-in VIP users get the overlay layouts hidden and black labels. With auto
        // transcription, files other than TEXT_TO_VOICE that came from a home or file import open
        // the scene picker, fetching the scene list first when none is cached; other auto cases
        // show the transcribe panel only when not imported.
        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()) {
            binding().fyLayout.setVisibility(View.GONE);
            binding().fzLayout.setVisibility(View.GONE);
            binding().fyTxt.setTextColor(Color.parseColor("#ff000000"));
            binding().fzTxt.setTextColor(Color.parseColor("#ff000000"));
            if (autoFileTranscriber) {
                if (!fileItem.getFileType().equals(FileType.TEXT_TO_VOICE) && home_or_file_import) {
                    if (xScenes == null || xScenes.isEmpty()) {
                        if (getIdentifyScenesRequest == null)
                            getIdentifyScenesRequest = new GetIdentifyScenesRequest();
                        // With no cached scene list this fetches one first.
                        // GetIdentifyScenesComplete stores it and then opens the picker.
                        getIdentifyScenesRequest.postRequest(this);
                    } else {
                        showScenes();
                    }
                } else if (!home_or_file_import) {
                    binding().audioTranscriberLayout.setVisibility(View.VISIBLE);
                }
            } else {
                binding().audioTranscriberLayout.setVisibility(View.VISIBLE);
            }
            // The gates depend on the saved result file's content: any non-empty text enables
            // translate and copy, while an empty or unreadable file greys the labels and keeps
            // both closed.
            if (!TextUtils.isEmpty(FileUtils.readFileOnLine(fileItem.getTranslateResultPath()))) {
                isOkTran = true;
                isOkCopy = true;
            } else {
                binding().fyTxt.setTextColor(Color.parseColor("#D2D2D2"));
                binding().fzTxt.setTextColor(Color.parseColor("#D2D2D2"));
                isOkTran = false;
                isOkCopy = false;
            }
        } else {
            // Non-VIP or logged-out users: a RECORD_AND_TRANSLATING file shows the VIP upsell only
            // when it has no saved text; any other type always shows the upsell and the overlay
            // layouts with grey labels.
            if (fileItem.getFileType().equals(FileType.RECORD_AND_TRANSLATING)) {
                binding().audioVipTranscriberLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(FileUtils.readFileOnLine(fileItem.getTranslateResultPath()))) {
                    binding().audioVipTranscriberLayout.setVisibility(View.VISIBLE);
                    binding().fyTxt.setTextColor(Color.parseColor("#D2D2D2"));
                    binding().fzTxt.setTextColor(Color.parseColor("#D2D2D2"));
                }
            } else {
                binding().audioVipTranscriberLayout.setVisibility(View.VISIBLE);
                binding().fyLayout.setVisibility(View.VISIBLE);
                binding().fzLayout.setVisibility(View.VISIBLE);
                binding().fyTxt.setTextColor(Color.parseColor("#D2D2D2"));
                binding().fzTxt.setTextColor(Color.parseColor("#D2D2D2"));
            }
        }

        // Fills the view model's languageItems, which showTranslateDialog passes to the language
        // dialog.
        getViewModel().initLanguageList();
    }

    private NetTextDialog netRetryDialog;

    /**
     * The retry button checks the network again: if it is still down, a toast explains and the
     * partial saved result is loaded; if it is up, the mp3 is transcribed again. Cancelling always
     * loads the saved result.
     */
    private void showAgainDialog(FileItem fileItem) {
        if (netRetryDialog != null) {
            if (netRetryDialog.isShowing()) {
                netRetryDialog.cancel();
            }
            netRetryDialog = null;
        }
        netRetryDialog = new NetTextDialog(getActivity());
        netRetryDialog.setDeleteListener(new NetTextDialog.OnDeleteListener() {
            @Override
            public void onDelete() {
                if (NetStatusUtil.isNetworkAvailable2() == 1) {
                    ToastUtils.showSingleToast(getActivity(), "当前网络质量太差");
                    getViewModel().parserFileItem(fileItem);
                } else {
                    showProgressDialog("解析文件中");
                    getViewModel().fileTranscriber(fileTranslator, fileItem.getMp3FilePath());
                }
            }

            @Override
            public void onCancel() {
                getViewModel().parserFileItem(fileItem);
            }
        });
        netRetryDialog.show();
        netRetryDialog.setTitleStr("文字识别不完整，待恢复网络后，\n请重新转文字1次");
        netRetryDialog.setPositiveButton("重新转写");
    }

    /**
     * Cached or fetched scene tree: categories, each holding scenes, each holding children with an
     * appKey and title.
     */
    private List<XScene> xScenes;

    /**
     * Flattens the tree into the picker's three parallel lists: options2Items[i] holds the scenes
     * of category i and options3Items[i][c] the children of scene c. For two categories with three
     * and one scenes, options2Items has sizes [3, 1]. The lists are only appended to, never
     * cleared.
     */
    private void initSceneData() {
        //选项1
        if (xScenes == null) {
            return;
        }
        options1Items = xScenes;
        for (int i = 0; i < options1Items.size(); i++) {
            //第二级选项
            List<Scene> scenes = new ArrayList<>();
            //第三级选项
            List<List<SceneChild>> sceneChildLists = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).getChildList().size(); c++) {
                Scene scene = options1Items.get(i).getChildList().get(c);
                scenes.add(scene);
                List<SceneChild> sceneChildren = new ArrayList<>();
                sceneChildren.addAll(options1Items.get(i).getChildList().get(c).getChildList());
                sceneChildLists.add(sceneChildren);
            }
            options2Items.add(scenes);
            options3Items.add(sceneChildLists);
        }
        Log.e("check_init_data", "init");
    }


    private OptionsPickerView pvOptions;
    /**
     * The saved scene choice: three picker indices plus the chosen appKey. It starts null and is
     * only assigned inside showScenes.
     */
    SceneData currentScene;

    /**
     * Checks the saved choice before opening the picker: it looks up the child at the saved
     * indices and, if the appKey differs or the lookup throws, resets the stored data and re-reads
     * it from Profile. Since currentScene starts null, the first call always goes through the
     * catch. The picker then opens preselected at those indices.
     */
    private void showScenes() {
        try {
            SceneChild sceneChild = xScenes.get(currentScene.getOption1()).getChildList().get(currentScene.getOption2()).getChildList().get(currentScene.getOption3());
            String appKey = sceneChild.getAppKey();
            if (!currentScene.getAppKey().equals(appKey)) {
                Profile.get(getActivity()).setToTxtData(null);
                currentScene = Profile.get(getActivity()).getToTxtData();
            }
        } catch (Exception e) {
            Profile.get(getActivity()).setToTxtData(null);
            currentScene = Profile.get(getActivity()).getToTxtData();
        }
        // Selecting a child saves a SceneData named "category title | child title" with its appKey
        // and indices, both in memory and in Profile, then starts transcription of the mp3 under a
        // progress dialog.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String appKey = xScenes.get(options1).getChildList().get(options2).getChildList().get(options3).getAppKey();
                String infoText = xScenes.get(options1).getTitle() + " | " + xScenes.get(options1).getChildList().get(options2).getChildList().get(options3).getTitle();
                SceneData toTxtData = new SceneData();
                toTxtData.setName(infoText);
                toTxtData.setAppKey(appKey);
                toTxtData.setOption1(options1);
                toTxtData.setOption2(options2);
                toTxtData.setOption3(options3);
                currentScene = toTxtData;
                Profile.get(getApplicationContext()).setToTxtData(toTxtData);
                showProgressDialog("解析文件中");
                getViewModel().fileTranscriber(fileTranslator, fileItem.getMp3FilePath());
            }


            @Override
            public void onOptionCancle() {
                if (TextUtils.isEmpty(FileUtils.readFileOnLine(fileItem.getTranslateResultPath()))) {
                    binding().audioTranscriberLayout.setVisibility(View.VISIBLE);
                } else {
                    binding().fyTxt.setTextColor(Color.parseColor("#ff000000"));
                    binding().fzTxt.setTextColor(Color.parseColor("#ff000000"));
                    binding().audioTranscriberLayout.setVisibility(View.GONE);
                }
            }
        })
                .setItemVisibleCount(13) //设置屏幕显示的选项个数
                .setSelectOptions(currentScene.getOption1(), currentScene.getOption2(), currentScene.getOption3())
                .setDividerColor(Color.TRANSPARENT)
                .setTextColorCenter(Color.parseColor("#007AFF"))
                .setContentTextSize(14)
                .setLineSpacingMultiplier(2.5f)
                .build();

        // The three lists must line up index for index with xScenes, which initSceneData
        // guarantees for the list it was built from.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Parses a JSON array string element by element into JsonBean objects with Gson. Any exception
     * is printed and ends the loop, so a failure on the third element returns the first two and
     * input that is not an array returns an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> info = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                info.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }


    /**
     * Formats the millisecond total with TimeTool into the total-time label.
     */
    private void setDuration(long mDuration) {
        binding().duration.setText(TimeTool.formatDurationMillionSecond2(mDuration));
    }

    /**
     * Sentence currently highlighted for TEXT_TO_VOICE files; doHighlight skips the search while
     * the time stays inside its range.
     */
    private XjSentence currentHighlightSentence;
    private AudioReviewHighLighter mAudioReviewHighLighter;
    /**
     * Maps progress to milliseconds as mDuration * progress / maxProcess in long arithmetic and to
     * seconds for the player: for 90 000 ms and progress 25 that is 22 500 ms, a 22.5 s seek.
     * Targets under 10 ms return early, so progress 0 changes nothing here.
     */
    @Override
    public void onTimeSeek(int progress) {
        if ((int) (mDuration * progress / maxProcess) < 10) { // ms
            return;
        }
        currentProcess = progress;
        float seek = mDuration * progress / (maxProcess * 1000f);
        // Equal labels mean the elapsed display has reached the total, and the seek is then
        // requested with the play flag set.
        if (binding().duration.getText().equals(binding().duration2.getText())) {
            isPlayIng = true;
        }
        getViewModel().playerSeek(seek, isPlayIng);
        binding().duration2.setText(TimeTool.formatDurationMillionSecond2(mDuration * progress / maxProcess));
        currentPlayTime = (int) (mDuration * progress / maxProcess);
    }


    /**
     * lastProgress is the last seek bar value set by onTimePlayed, so repeated ticks in the same
     * step do not touch the bar; speed starts at normal rate.
     */
    int lastProgress = -1;
    float speed = 1f;

    /**
     * Adds 10 000 ms and clamps to the total: at 85 000 of 90 000 ms the time becomes 90 000 and
     * the bar is set to 100. The player seek is given in seconds, and the highlight, bar and label
     * follow the new time.
     */
    @Override
    public void tenSecondsFast() {
        currentPlayTime += 10 * 1000;
        if (currentPlayTime >= mDuration) {
            currentPlayTime = (int) mDuration;
        }
        getViewModel().playerSeek(currentPlayTime / 1000f, isPlayIng);
        doHighlight(currentPlayTime);
        int progress = (int) (currentPlayTime * maxProcess / mDuration);
        binding().seekBar.setProgress(progress);
        binding().duration2.setText(TimeTool.formatDurationMillionSecond2(currentPlayTime));
    }

    /**
     * Subtracts 10 000 ms and clamps at zero, so 4 000 ms becomes 0; the rest mirrors
     * tenSecondsFast.
     */
    @Override
    public void tenSecondsBack() {
        currentPlayTime -= 10 * 1000;
        if (currentPlayTime <= 0) {
            currentPlayTime = 0;
        }
        getViewModel().playerSeek(currentPlayTime / 1000f, isPlayIng);
        doHighlight(currentPlayTime);
        int progress = (int) (currentPlayTime * maxProcess / mDuration);
        binding().seekBar.setProgress(progress);
        binding().duration2.setText(TimeTool.formatDurationMillionSecond2(currentPlayTime));
    }

    TranslateSelectDialog translateSelectDialog;

    /**
     * Lists the languages loaded by initLanguageList; the choice comes back through
     * onLanguageSelected.
     */
    private void showTranslateDialog() {
        if (translateSelectDialog != null) {
            if (translateSelectDialog.isShowing()) {
                translateSelectDialog.cancel();
            }
            translateSelectDialog = null;
        }
        translateSelectDialog = new TranslateSelectDialog(getActivity());
        translateSelectDialog.setLanguageSelectedListener(this);
        translateSelectDialog.show(getViewModel().languageItems);
    }

    /**
     * VIP users get the language dialog only once a transcript exists; otherwise the tap does
     * nothing. Users who are not logged in or not VIP are sent to the VIP purchase screen.
     */
    @Override
    public void translate() {
        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()) {
            if (isOkTran) {
                showTranslateDialog();
            }
        } else {
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Passes the duration, mp3 path and file name to the cut screen, then pauses playback here and
     * resets the play icon and isPlay.
     */
    @Override
    public void cutAudio() {
        Intent intent = new Intent(getActivity(), AudioCutActivity.class);
        intent.putExtra("duration", mDuration);
        intent.putExtra("mp3_path", fileItem.getMp3FilePath());
        intent.putExtra("file_name", fileItem.getFileName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        isPlay = false;
        binding().startPauseBtn.setImageResource(R.drawable.ico_kaishi_press);
        getViewModel().pause();
    }

    private FileShareDialog shareDialog;

    private void showShareDialog(FileItem fileItem) {
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.cancel();
            }
            shareDialog = null;
        }
        shareDialog = new FileShareDialog(getActivity());
        shareDialog.setCallback(this);
        shareDialog.show(fileItem);
    }

    @Override
    public void share() {
        showShareDialog(fileItem);
    }

    @Override
    public void closeTranslate() {
        doCloseTranslate();
    }

    private CopySelectDialog copySelectDialog;

    /**
     * Non-VIP taps are reported as a "transcriberCopy" event before the VIP check. For VIP users
     * with text: when the translation panel is open a dialog picks what to copy, otherwise the
     * trimmed transcript is copied, with an empty one producing a toast.
     */
    @Override
    public void copy() {
        if (!ProfileApp.getInstance().isVip()) {
            DataReportReq dataReportReq = new DataReportReq();
            dataReportReq.postRequest("transcriberCopy", "", "");
        }
        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()) {
            if (isOkCopy) {
                if (binding().translateResult.getVisibility() == View.VISIBLE) {  //打开
                    showCopySelectDialog();
                } else {
                    String textContent = binding().transcriberEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(textContent)) {
                        ToastUtils.showSingleToast(getActivity(), "内容不能为空");
                        return;
                    }
                    CopyUtil.onCopyToClip(getActivity(), textContent);
                }
            }
        } else {
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    /**
     * Index 1 copies the transcript, 2 the translation, and 3 both joined by a separator line; any
     * other index leaves the text empty and shows the "content cannot be empty" toast.
     */
    private void showCopySelectDialog() {
        if (copySelectDialog != null) {
            if (copySelectDialog.isShowing()) {
                copySelectDialog.cancel();
            }
            copySelectDialog = null;
        }
        copySelectDialog = new CopySelectDialog(getActivity());
        copySelectDialog.setOnCopySelected(new CopySelectDialog.OnCopySelectedListener() {
            @Override
            public void onCopySelected(int index) {
                String textContent = "";
                if (index == 1) {
                    textContent = binding().transcriberEdit.getText().toString().trim();

                } else if (index == 2) {
                    textContent = binding().translateResultEdit.getText().toString().trim();
                } else if (index == 3) {
                    textContent = binding().transcriberEdit.getText().toString().trim()
                            + "\n------------翻译---------\n"
                            + binding().translateResultEdit.getText().toString().trim();
                }

                if (TextUtils.isEmpty(textContent)) {
                    ToastUtils.showSingleToast(getActivity(), "内容不能为空");
                    return;
                }

                CopyUtil.onCopyToClip(getActivity(), textContent);
            }
        });
        copySelectDialog.show();
    }

    private PlaySpeedSettingDialog speedSettingDialog;

    /**
     * The dialog opens with the current speed selected and reports changes to onSpeedChanged.
     */
    private void showSpeedDialog() {
        if (speedSettingDialog != null) {
            if (speedSettingDialog.isShowing()) {
                speedSettingDialog.cancel();
            }
            speedSettingDialog = null;
        }
        speedSettingDialog = new PlaySpeedSettingDialog(this);
        speedSettingDialog.setPlaySpeedChangedListener(this::onSpeedChanged);
        speedSettingDialog.show(speed);
    }

    @Override
    public void selectPlaySpeed() {
        showSpeedDialog();
    }

    @Override
    public void changeAudioSetting() {
        switchVoiceMode();
    }

    /**
     * Requires a network, reports the tap for non-VIP users, then opens the scene picker, fetching
     * the scene list first when none is cached; transcription itself starts only after a scene is
     * picked. The no-text share dialog also calls this.
     */
    @Override
    public void audioTranscriber() {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        if (!ProfileApp.getInstance().isVip()) {
            DataReportReq dataReportReq = new DataReportReq();
            dataReportReq.postRequest("transcriberTurnText", "", "");
        }
        if (xScenes == null || xScenes.isEmpty()) {
            if (getIdentifyScenesRequest == null)
                getIdentifyScenesRequest = new GetIdentifyScenesRequest();
            getIdentifyScenesRequest.postRequest(this);
        } else {
            showScenes();
        }

    }


    private EditFileNameDialog editFileNameDialog;

    /**
     * On success the callback sets the new name on the FileItem it receives, writes it to the
     * database, updates the title and asks the file list to refresh.
     */
    private void showEditFileNameDialog(FileItem fileItem, String oldNamne) {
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
                fileItem.setFileName(newName);
                DbManager.getInstance().update(fileItem);
                binding().detailTitle.setText(newName);
                ToastUtils.showSingleToast(getActivity(), "操作成功");
                BroadcastMessageMgr.getMgr(getActivity()).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
            }
        });
        editFileNameDialog.setFileItem(fileItem);
        editFileNameDialog.show(oldNamne, getHandler());
    }

    @Override
    public void rename() {
        showEditFileNameDialog(fileItem, fileItem.getFileName());
    }

    @Override
    public void takeVip() {
        Intent intent = new Intent(getActivity(), TakeVipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    // 高亮显示转文字文本中的某一句
    private int lastSelectedSentence = -1;

    /**
     * Shared between doHighlight and highLightSentence: words holds the text of all sentences
     * before the matched one, and index is the matched sentence's position.
     */
    private volatile String words = "";
    private volatile int index = -1;

    /**
     * Skips work when the position has not changed. Position -1 restores the plain transcript; any
     * other position is highlighted, with a flag for the last sentence, and the view scrolls to
     * the highlight's character offset, which is the length of the preceding text.
     */
    private void highLightSentence(int position, String preString, int sentencesSize) {
        if (position == lastSelectedSentence) {
            return;
        }
        if (position == -1) {
            //无高亮
            binding().transcriberEdit.setText(result);
            lastSelectedSentence = position;
            return;
        }
        lastSelectedSentence = position;
        TranscriberTextTool.highLight(result, binding().transcriberEdit, position,
                position == sentencesSize - 1);
        followScroll(preString.length());
    }

    // 让整个graduallScrollView跟随高亮内容
    private void followScroll(int start) {
        Layout layout = binding().transcriberEdit.getLayout();
        if (layout != null) {
            int line = layout.getLineForOffset(start);
            int y = layout.getLineTop(line);
            binding().scrollViewRecord.scrollTo(0, y);
        }
    }

    /**
     * Regular audio files delegate to the highlighter by time. TEXT_TO_VOICE files keep the
     * current sentence while the time is inside its inclusive range; otherwise they scan for the
     * sentence containing the time, collecting earlier text. For "Hi." at 0–2000 and "Ok." at
     * 2000–5000, time 3000 matches index 1 with an offset of 3. With no match, index keeps its
     * previous value.
     */
    private void doHighlight(int currentTime) {
        //重新刷新完成高亮
        if (!fileItem.getFileType().equals(FileType.TEXT_TO_VOICE)) {
            mAudioReviewHighLighter.onUpdateTime(binding().transcriberEdit, currentTime);
        } else {
            // 文字高亮
            if (currentHighlightSentence != null && (currentTime >= currentHighlightSentence.getStartTime() && currentTime <= currentHighlightSentence.getEndTime())) {
                //还在上一个高亮
            } else {
                words = "";
                for (int i = 0; sentences != null && i < sentences.size(); i++) {
                    final XjSentence sentence = sentences.get(i);
                    if (currentTime >= sentence.getStartTime() && currentTime <= sentence.getEndTime()) {
                        currentHighlightSentence = sentence;
                        index = i;
                        break;
                    }
                    words += sentence.getSentence();
                }
                highLightSentence(index, words, sentences == null ? 0 : sentences.size());
                // 文字高亮 - end
            }
        }
    }

    /**
     * Called with the play position in milliseconds: it updates the label, time and highlight,
     * then computes progress as maxProcess * time / mDuration, so 45 000 of 90 000 gives 50.
     * Unchanged progress returns early, and the bar moves only for positive times.
     */
    @Override
    public void onTimePlayed(int currentTime) {
        binding().duration2.setText(TimeTool.formatDurationMillionSecond2((int) (currentTime)));
        currentPlayTime = currentTime;
        doHighlight(currentTime);
        // 进度条刷新
        int progress = (int) (maxProcess * currentTime / mDuration);
        if (progress == lastProgress) return;
        if (currentTime > 0 && currentPlayTime > 0) {
            binding().seekBar.setProgress(progress);
        }
        lastProgress = progress;
    }

    /**
     * Pausing keeps currentPlayTime, so the next start resumes from it; starting also puts the bar
     * at the matching progress before swapping the icon.
     */
    @Override
    public void toggle() {
        if (isPlay) {
            isPlay = false;
            binding().startPauseBtn.setImageResource(R.drawable.ico_kaishi_press);
            getViewModel().pause();
        } else {
            isPlay = true;
            getViewModel().start(currentPlayTime);
            binding().seekBar.setProgress((int) (currentPlayTime * maxProcess / mDuration));
            binding().startPauseBtn.setImageResource(R.drawable.ico_zanting_press);
        }
    }

    /**
     * Resets the elapsed label, the play flag, the icon and the time to zero, so the next toggle
     * plays from the start; the seek bar is not reset here.
     */
    @Override
    public void onPlayCompleted() {
        binding().duration2.setText("00:00");
        isPlay = false;
        binding().startPauseBtn.setImageResource(R.drawable.ico_kaishi_press);
        currentPlayTime = 0;
    }

    @Override
    public void exit() {
        _exit();
    }


    private Animation mAnimationOut;
    private Animation mAnimationIn;

    /**
     * Slides the translation panel in only when it is hidden, then shows the animated "翻译中" status
     * and clears any earlier translation.
     */
    private void openTranslate() {
        if (binding().translateResult.getVisibility() != View.VISIBLE) {
            binding().translateResult.startAnimation(mAnimationIn);
            binding().translateResult.setVisibility(View.VISIBLE);
        }
        binding().layoutTranslateStatus.setVisibility(View.VISIBLE);
        binding().translateStatusAni.setVisibility(View.VISIBLE);
        binding().translateStatusAni.playAnimation();
        binding().translateStatusTxt.setText("翻译中");
        binding().translateResultEdit.setText("");
        binding().progressLocation.setVisibility(View.VISIBLE);

    }

    /**
     * Only acts when the panel is visible: slides it out, clears its text and hides the progress
     * location view.
     */
    private void doCloseTranslate() {
        if (binding().translateResult.getVisibility() == View.VISIBLE) {  //打开
            binding().translateResult.startAnimation(mAnimationOut);
            binding().translateResult.setVisibility(View.GONE);
            binding().translateResultEdit.setText("");
            binding().progressLocation.setVisibility(View.GONE);

        }
    }


    /**
     * Stores the speed so the next dialog preselects it, applies it to the player through the view
     * model and updates the icon.
     */
    @Override
    public void onSpeedChanged(float speed) {
        this.speed = speed;
        getViewModel().setSpeed(speed);
        setSpeedView();
    }

    /**
     * Exact float comparisons are reliable here because 0.5, 0.75, 1, 1.25, 1.5 and 2 are exact in
     * binary; any other speed leaves the current icon unchanged.
     */
    private void setSpeedView() {
        if (speed == 0.5f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_1);
        } else if (speed == 0.75f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_2);
        } else if (speed == 1f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_3);
        } else if (speed == 1.25f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_4);
        } else if (speed == 1.5f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_5);
        } else if (speed == 2f) {
            binding().speedIcon.setImageResource(R.mipmap.icon_speed_6);
        }
    }

    /**
     * Messages sent to the activity handler are ignored here.
     */
    @Override
    public void safeHandleMessage(Message msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private boolean isTranslating = false;
    /**
     * Seek bar maximum; progress p means mDuration * p / maxProcess milliseconds.
     */
    private int maxProcess = 100;
    private int currentProcess = 0;

    /**
     * Picker columns built by initSceneData; their indices must match xScenes so the selection
     * lookups in showScenes find the right child.
     */
    private List<XScene> options1Items = new ArrayList<>();
    private List<List<Scene>> options2Items = new ArrayList<>();
    private List<List<List<SceneChild>>> options3Items = new ArrayList<>();

    /**
     * sentences and result come from the view model observers; currentPlayTime is the play
     * position in milliseconds shared by all the seek and play callbacks.
     */
    private List<XjSentence> sentences;
    private String result;
    private int currentPlayTime = 0;

    /**
     * isTranslating drops further selections until onTranslateSuccess or onTranslateFail clears
     * it. The current trimmed transcript is sent with the language id parsed as an int, which
     * throws NumberFormatException for an id that is not numeric.
     */
    @Override
    public void onLanguageSelected(LanguageItem languageItem) {
        if (isTranslating) {
            return;
        }

        isTranslating = true;

        String words = binding().transcriberEdit.getText().toString().trim();
        openTranslate();
        getViewModel().doTranslate(new TranslateParams(words, Integer.parseInt(languageItem.getId())));
    }


    /**
     * The downloaded file at saveFile is handed to ShareUtil.sharePdf with the "分享识别内容" title.
     */
    @Override
    public void onFileDownloadSuccess(String filePath, String saveFile) {
        ShareUtil.sharePdf(getActivity(), new PrivacyFile(saveFile), "分享识别内容");

    }


    @Override
    public void onFileDownloadFail(String error) {
        ToastUtils.showSingleToast(getActivity(), "文件下载失败");
    }

    /**
     * Picks the share channel from the type string set when the request was posted: "qq", "wx" or
     * "more". Any other type only hides the progress dialog.
     */
    @Override
    public void onGetShareUrlComplete(String response, String type, FileItem fileItem) {
        if (mShareFunctionModel == null) {
            mShareFunctionModel = new ShareFunctionModel();
        }
        hideProgress();
        if (type.equals("qq")) {
            mShareFunctionModel.onShare(getActivity(), fileItem, ShareFunctionModel.EnShareFunctionModelType.QQ, response);

        } else if (type.equals("wx")) {
            mShareFunctionModel.onShare(getActivity(), fileItem, ShareFunctionModel.EnShareFunctionModelType.WECHAT, response);

        } else if (type.equals("more")) {
            mShareFunctionModel.onShare(getActivity(), fileItem, ShareFunctionModel.EnShareFunctionModelType.SYSTEM, response);

        }
    }

    private FileDownloadMgr fileDownloadMgr;

    /**
     * Type "1" downloads to a .docx in the Word cache folder and "2" to a .pdf in the PDF cache
     * folder, both named from the current time; any other type leaves the target path empty. The
     * result arrives in onFileDownloadSuccess or onFileDownloadFail.
     */
    @Override
    public void onGetWordUrlComplete(String type, String response) {
        hideProgress();
        if (fileDownloadMgr == null) {
            fileDownloadMgr = new FileDownloadMgr(this);
        }
        String fileName = TimeTool.getFomatFileName(System.currentTimeMillis());
        String tarPathString = "";
        if (type.equals("1")) {
            tarPathString = FileConfigManager.getWordCacheFilePath(this).concat(File.separator).concat(fileName).concat(".docx");

        } else if (type.equals("2")) {

            tarPathString = FileConfigManager.getPdfCacheFilePath(this).concat(File.separator).concat(fileName).concat(".pdf");

        }
        fileDownloadMgr.downLoad(response, tarPathString);
    }

    @Override
    public void onGetShareUrlFail(String error) {
        hideProgress();
        ToastUtils.showSingleToast(getActivity(), "生成分享链接失败");
    }

    @Override
    public void onGetWordRulFail(String error) {
        hideProgress();
        ToastUtils.showSingleToast(getActivity(), "转换失败");
    }

    /**
     * Needs a network; the "wxShare" event is reported even when the user then has to log in.
     * Logged-in users get a progress dialog while the mp3 is posted with type "wx", answered in
     * onGetShareUrlComplete or onGetShareUrlFail.
     */
    @Override
    public void onShareSelectDialogWeChat(FileItem fileItem) {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        DataReportReq dataReportReq = new DataReportReq();
        dataReportReq.postRequest("wxShare", "", "");
        if (!ProfileApp.getInstance().isLogin()) {
            gotoLoginActivity();
            return;
        }

        //分享微信
        showProgressDialog("正在生成分享链接");
        if (shareReq == null)
            shareReq = new ShareReq();
        shareReq.postRequest(new PrivacyFile(fileItem.getMp3FilePath()), fileItem, "wx", this);
    }

    /**
     * Created on first use and reused; both report back to this activity through their callbacks.
     */
    private ShareReq shareReq;
    private ShareWordReq shareWordReq;

    /**
     * Starts one-key login; the share is not resumed afterwards, so the user taps again once
     * logged in.
     */
    public void gotoLoginActivity() {
        if (loginModel != null) {
            loginModel.onClickOneKeyLoginBtn(this, EnAliAuthType.OneKeyLogin);
        }
    }


    @Override
    public void onShareSelectDialogQQ(FileItem fileItem) {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        DataReportReq dataReportReq = new DataReportReq();
        dataReportReq.postRequest("qqShare", "", "");
        if (!ProfileApp.getInstance().isLogin()) {
            gotoLoginActivity();
            return;
        }
        showProgressDialog("正在生成分享链接");
        if (shareReq == null)
            shareReq = new ShareReq();
        shareReq.postRequest(new PrivacyFile(fileItem.getMp3FilePath()), fileItem, "qq", this);
    }

    /**
     * Uses the isNetworkAvailable2 check instead of isNetworkAvailable and reports no event;
     * otherwise it matches the WeChat flow with type "more".
     */
    @Override
    public void onShareSelectDialogMore(FileItem fileItem) {
        if (NetStatusUtil.isNetworkAvailable2() == 1) { //网络连不上
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        if (!ProfileApp.getInstance().isLogin()) {
            gotoLoginActivity();
            return;
        }

        showProgressDialog("正在生成分享链接");
        if (shareReq == null)
            shareReq = new ShareReq();
        shareReq.postRequest(new PrivacyFile(fileItem.getMp3FilePath()), fileItem, "more", this);
    }

    /**
     * Exports the raw mp3 through the system share sheet, with only a network check.
     */
    @Override
    public void onShareSelectDialogShareFile(FileItem fileItem) {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        ShareUtil.shareVoiceAction(getActivity(), getString(R.string.export_to), fileItem.getMp3FilePath());
    }

    /**
     * VIP only. Emptiness is checked on this activity's fileItem, while the file shared is the
     * argument's result path; with no text the user is offered to transcribe first.
     */
    @Override
    public void onShareSelectDialogRecognizeText(FileItem fileItem) {
        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()) {
            if (TextUtils.isEmpty(FileUtils.readFileOnLine(this.fileItem.getTranslateResultPath()))) {
                showNoTxtShare(fileItem);
            } else {
                new RecognizeFileContentSharer().onShare(getActivity(),
                        new PrivacyFile(fileItem.getTranslateResultPath()),
                        getString(R.string.share_recognize_content));
            }
        } else {
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Same gate as text sharing; a non-empty result is posted with type "1", which
     * onGetWordUrlComplete turns into a .docx download.
     */
    @Override
    public void onShareSelectDialogRecognizeWord(FileItem fileItem) {
        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()) {
            if (TextUtils.isEmpty(FileUtils.readFileOnLine(this.fileItem.getTranslateResultPath()))) {
                showNoTxtShare(fileItem);
            } else {
                showProgressDialog("Word转换中");
                if (shareWordReq == null)
                    shareWordReq = new ShareWordReq();
                shareWordReq.postRequest(new PrivacyFile(fileItem.getTranslateResultPath()), "1", this);
            }
        } else {
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Same flow with type "2", which onGetWordUrlComplete saves as a .pdf.
     */
    @Override
    public void onShareSelectDialogRecognizePdf(FileItem fileItem) {

        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()) {
            if (TextUtils.isEmpty(FileUtils.readFileOnLine(this.fileItem.getTranslateResultPath()))) {
                showNoTxtShare(fileItem);
            } else {
                showProgressDialog("PDF转换中");
                if (shareWordReq == null)
                    shareWordReq = new ShareWordReq();
                shareWordReq.postRequest(new PrivacyFile(fileItem.getTranslateResultPath()), "2", this);
            }
        } else {
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private NoTxtShareDialog noTxtShareDialog;

    /**
     * The dialog's positive button runs audioTranscriber, so the user goes straight to scene
     * selection and transcription.
     */
    private void showNoTxtShare(FileItem fileItem) {
        if (noTxtShareDialog != null) {
            if (noTxtShareDialog.isShowing()) {
                noTxtShareDialog.cancel();
            }
            noTxtShareDialog = null;
        }
        noTxtShareDialog = new NoTxtShareDialog(getActivity());
        noTxtShareDialog.setDeleteListener(new NoTxtShareDialog.OnDeleteListener() {
            @Override
            public void onDelete(final FileItem fileItem) {
                audioTranscriber();
            }
        });
        noTxtShareDialog.show(fileItem);
        noTxtShareDialog.setTitleStr("需要先转文字才能导出文件");
        noTxtShareDialog.setPositiveButton("转文字");
    }


    @Override
    public void GetIdentifyScenesComplete(List<XScene> xScenes) {
        // Stores the list under "scenes", which bindData reads on the next start, then keeps it for
        // this session and opens the picker.
        Profile.get(getActivity()).setDataList(getActivity(), "scenes", xScenes);
        this.xScenes = xScenes;
        initSceneData();
        showScenes();
    }


    /**
     * Failure is ignored: no message appears and the picker does not open, so the panels stay as
     * they were.
     */
    @Override
    public void GetIdentifyScenesFail(String error) {
    }

    /**
     * The view model is released here as well as in onDestroy, which also runs when back finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getViewModel().release();
    }
}
