/*
 * Runs a live speech-to-text recording screen. The title and pcm name are set up first, then
 * recording and transcription are driven through the view model, with results shown as highlighted
 * text and a moving volume line. A record checkbox pauses and resumes the session, and the shared
 * timeStop value keeps the elapsed-time ticker continuous across pauses, scene changes and network
 * drops. Non-VIP users are stopped after one minute through the ticker callback and the isRecoard
 * flag. Recording first starts through start() once permissions are granted, which builds
 * pcmAgainPath; every later startAgain call, from the checkbox or a reconnect, reuses that name.
 * The scene picker, save and exit paths all pause via the checkbox before acting.
 */
package com.xj.tool.trans.ui.activity.core;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.idst.nui.CommonUtils;
import com.google.gson.Gson;
import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.data.bean.JsonBean;
import com.xj.tool.trans.data.bean.Scene;
import com.xj.tool.trans.data.bean.SceneChild;
import com.xj.tool.trans.data.bean.SceneData;
import com.xj.tool.trans.data.bean.XScene;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.databinding.ActivityAudioRealtimeTranscriberBinding;
import com.xj.tool.trans.network.req.alilogin.util.TimeConst;
import com.xj.tool.trans.network.req.auth.GetIdentifyScenesRequest;
import com.xj.tool.trans.permission.PermissionMgr;
import com.xj.tool.trans.permission.PermissionUtil;
import com.xj.tool.trans.tool.BroadcastMessageMgr;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.NetStateChangeObserver;
import com.xj.tool.trans.tool.NetStateChangeReceiver;
import com.xj.tool.trans.tool.NetworkType;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.ui.WindowUtil;
import com.xj.tool.trans.ui.activity.core.data.TranscriberText;
import com.xj.tool.trans.ui.activity.core.dialog.SizeSettingDialog;
import com.xj.tool.trans.ui.activity.core.model.RealTimeTranscriberCommands;
import com.xj.tool.trans.ui.activity.core.model.RealTimeTranscriberModel;
import com.xj.tool.trans.ui.activity.core.tool.TranscriberTextTool;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.ui.dialog.EditFileNameDialog;
import com.xj.tool.trans.ui.dialog.PermissionDescribeDialog;
import com.xj.tool.trans.ui.dialog.TranscriberExitDialog;
import com.xj.tool.trans.ui.dialog.TranscriberNoticeDialog;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.FileConfigManager;
import com.xj.tool.trans.ui.util.PermissionGrantCallback;
import com.xj.tool.trans.ui.util.PermissionOperateManager;
import com.xj.tool.trans.ui.view.ClickUtil;
import com.xj.tool.trans.ui.view.EditTextView;
import com.xj.tool.trans.ui.view.TranscriberTickerText;
import com.xj.tool.trans.ui.view.volume.VoiceLineWaveView;
import com.xj.tool.trans.ui.wheelview.OptionsPickerBuilder;
import com.xj.tool.trans.ui.wheelview.OptionsPickerView;
import com.xj.tool.trans.ui.wheelview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import permissions.dispatcher.PermissionUtils;

/**
 * The activity registers itself as the listener for view-model commands, ticker ticks, keyboard
 * hiding, rename results, the scene request, network changes, permission grants and the record
 * checkbox, so most behaviour enters through the overridden methods below.
 */
public class AudioRealTimeTranscriberActivity extends BaseActivity<ActivityAudioRealtimeTranscriberBinding,
        RealTimeTranscriberModel> implements RealTimeTranscriberCommands,
        TranscriberTickerText.OnTickListener,
        EditTextView.OnKeyBoardHideListener,
        EditFileNameDialog.RenameFileSuccessListener,
        GetIdentifyScenesRequest.GetInentifyScenesback, NetStateChangeObserver, PermissionGrantCallback,
        CompoundButton.OnCheckedChangeListener {

    /**
     * The same three permissions are used for every request path and for the grant re-check in
     * onPermissionGrant.
     */
    private String[] PERMISSION_REALTIME_AUDIO_TRANSCRIBER = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    /**
     * Bundle key that keeps the record button hidden after recreation once recording has started.
     */
    private static final String RECORD_BTN_VIS_STATE = "record_btn_visible_state";

    /**
     * Set true by a scene pick and passed to startAgain so the model knows the scene changed;
     * unchecking the record box resets it to false.
     */
    private boolean isUpdateLanguage = false;

    /**
     * When true, checking the record box does not resume but opens the VIP page and unchecks the
     * box again; set on trial expiry or by refreshReceiver2, cleared by refreshReceiver.
     */
    private boolean isRecoard = false;

    /**
     * Becomes true once handleToggle has run; it decides between the confirm dialog and an
     * immediate exit, and gates resuming on reconnect.
     */
    private boolean isOnclickStart = false;

    //录音暂停的停止时间
    private long timeStop = 0;

    /**
     * Each dialog below is rebuilt on every show, after cancelling any earlier instance that is
     * still showing.
     */
    private SizeSettingDialog sizeSettingDialog;
    private TranscriberNoticeDialog transcriberNoticeDialog;
    private EditFileNameDialog editFileNameDialog;
    private TranscriberExitDialog exitDialog;
    /**
     * Handles the local broadcast "UPDATE_RECHARGE_SUCCESS": hides the non-VIP tip and lifts the
     * resume block.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            binding().layoutNoVipTip.setVisibility(View.GONE);
            isRecoard = false;
        }
    };

    /**
     * Handles "UPDATE_TRANSCRIBER_DATA" by re-reading VIP status; for a non-VIP user isRecoard
     * becomes true, so any later check of the record box goes to the VIP page instead of resuming.
     */
    BroadcastReceiver refreshReceiver2 = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (!ProfileApp.getInstance().isVip()) {
                binding().layoutNoVipTip.setVisibility(View.VISIBLE);
                isRecoard = true;
            } else {
                binding().layoutNoVipTip.setVisibility(View.GONE);
                isRecoard = false;
            }
        }
    };

    /**
     * Scene tree loaded from stored key "scenes" or from the scene request; while null or empty,
     * selectScene fetches it before opening the picker.
     */
    private List<XScene> xScenes;

    /**
     * Holds the chosen scene's name, appKey and three picker indices; the indices also preselect
     * the picker and are validated against xScenes in showScenes.
     */
    SceneData currentScene;

    /**
     * Shown title and prefix of the pcm name; replaced by a successful rename.
     */
    String fileName;

    private GetIdentifyScenesRequest getIdentifyScenesRequest;
    private PermissionDescribeDialog mPermissionDescribeDialog;

    /**
     * Three parallel picker levels: for xScenes index i, options2Items.get(i) holds its scenes and
     * options3Items.get(i).get(k) holds the children of scene k, so picker indices (1, 0, 2)
     * address xScenes.get(1).getChildList().get(0).getChildList().get(2).
     */
    private List<XScene> options1Items = new ArrayList<>();
    private List<List<Scene>> options2Items = new ArrayList<>();
    private List<List<List<SceneChild>>> options3Items = new ArrayList<>();

    /**
     * Sent after the scene request completes so showScenes runs through safeHandleMessage on the
     * handler.
     */
    private final int MSG_LOAD_SUCCESS = 0;

    /**
     * Current font choice, 1, 2 or 3, handed to the size dialog as its starting selection.
     */
    private int sizeFont = 2;

    /**
     * Set in start() and reused unchanged by every startAgain call.
     */
    private String pcmAgainPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_realtime_transcriber;
    }

    /**
     * The window is kept on for the whole screen, so the display does not sleep during recording.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        WindowUtil.setWindowKeepScreenOn(getWindow());
        // The speech SDK's asset files are copied before the base class initialises. When the
        // copy fails, the screen is closed.
        if (!CommonUtils.copyAssetsData(this)) {
            // Android requires super.onCreate to run before onCreate returns, even when the screen
            // is about to finish.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the record button visibility so a recreated screen keeps it hidden after recording
        // began.
        outState.putInt(RECORD_BTN_VIS_STATE, binding().ivRecordBtn.getVisibility());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the button's current visibility when the bundle has no saved value.
        binding().ivRecordBtn.setVisibility(savedInstanceState.getInt(RECORD_BTN_VIS_STATE, binding().ivRecordBtn.getVisibility()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the model and undoes each registration made in initData; the exit dialog path
        // may already have released the model.
        getViewModel().release();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver2);
        NetStateChangeReceiver.unRegisterReceiver(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit(), so an active session pauses and asks before closing.
        exit();
    }

    private void showExitDialog() {
        if (exitDialog != null) {
            if (exitDialog.isShowing()) {
                exitDialog.cancel();
            }
            exitDialog = null;
        }
        exitDialog = new TranscriberExitDialog(getActivity());
        // Confirming the exit releases the view model before _exit closes the screen.
        exitDialog.setCloseListener(new TranscriberExitDialog.OnCloseListener() {
            @Override
            public void onClick() {
                getViewModel().release();
                _exit();
            }
        });
        exitDialog.show();
    }

    private void showDialogPermission() {
        // Issues the same request as startPermission.
        PermissionOperateManager.getInstance().requestPermission(getActivity(), AudioRealTimeTranscriberActivity.this, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    private void showTranscriberDialog() {
        if (transcriberNoticeDialog != null) {
            if (transcriberNoticeDialog.isShowing()) {
                transcriberNoticeDialog.cancel();
            }
            transcriberNoticeDialog = null;
        }
        transcriberNoticeDialog = new TranscriberNoticeDialog(getActivity());
        // Confirming the notice opens the VIP page; CLEAR_TOP reuses an existing instance of it in
        // the task.
        transcriberNoticeDialog.setCloseListener(new TranscriberNoticeDialog.OnCloseListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(getActivity(), TakeVipActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        transcriberNoticeDialog.show();
    }

    @Override
    public void initData() {
        // The title comes from the current time and is set before anything else reads fileName.
        fileName = TimeTool.getRecordFileName(System.currentTimeMillis());
        binding().cbRecordBtn.setOnCheckedChangeListener(this);
        binding().titleEdit.setText(fileName);
        binding().titleEdit.setEnabled(false);
        // The title field stays disabled until editing is asked for; hiding the keyboard disables
        // it again.
        binding().titleEdit.setOnKeyBoardHideListener(this::onKeyHide);
        // The model calls back into this activity through the commands interface and the safe
        // handler set just below.
        getViewModel().setCommands(this);
        currentScene = Profile.get(getActivity()).getSceneData();
        binding().sceneName.setText(currentScene.getName());
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
        binding().transcriberTicker.setOnTickListener(this);
        // Stored end time and no-network mark are reset so this session starts with no
        // carried-over elapsed time.
        UserManage.ins().putEndTime(0L);
        UserManage.getIns().saveNoNetMark("");
        if (!ProfileApp.getInstance().isVip()) {
            binding().layoutNoVipTip.setVisibility(View.VISIBLE);
        } else {
            binding().layoutNoVipTip.setVisibility(View.GONE);
        }

        // Scenes come from stored data; initSceneData needs them to build the picker levels before
        // any picker can open.
        xScenes = Profile.get(getActivity()).getDataList(getActivity(), "scenes", XScene.class);

        initSceneData();

        LocalBroadcastManager.getInstance(AudioRealTimeTranscriberActivity.this)
                .registerReceiver(refreshReceiver, new IntentFilter("UPDATE_RECHARGE_SUCCESS"));
        LocalBroadcastManager.getInstance(AudioRealTimeTranscriberActivity.this)
                .registerReceiver(refreshReceiver2, new IntentFilter("UPDATE_TRANSCRIBER_DATA"));

        // The receiver is registered here, while the observer callbacks are added only between
        // onResume and onPause.
        NetStateChangeReceiver.registerReceiver(this);

        // A final result rewrites the whole text with its highlight words applied, then scrolls to
        // the end.
        getViewModel().transcriberResult.observe(this, new Observer<TranscriberText>() {
            @Override
            public void onChanged(TranscriberText result) {
                TranscriberTextTool.highLight(result.getTranscriberResult(), result.getHighlightWords(), binding().transcriberEdit);
                scroll2Bottom(binding().scrollViewRecord, binding().transcriberEdit);
            }
        });

        // Partial results go through the same highlight-and-scroll path, so interim text is
        // visible while speaking.
        getViewModel().transcriberPartialResult.observe(this, new Observer<TranscriberText>() {
            @Override
            public void onChanged(TranscriberText result) {
                TranscriberTextTool.highLight(result.getTranscriberResult(), result.getHighlightWords(), binding().transcriberEdit);
                scroll2Bottom(binding().scrollViewRecord, binding().transcriberEdit);
            }
        });

        getViewModel().saveSuccess.observe(this, new Observer<FileItem>() {
            @Override
            public void onChanged(FileItem result) {
                // After a save, other screens are told to refresh their file list, the progress
                // dialog from save() is closed, and the saved FileItem is returned as "file_item"
                // with RESULT_OK.
                BroadcastMessageMgr.getMgr(getActivity()).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
                hideProgress();
                Intent intent = new Intent();
                intent.putExtra("file_item", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        getViewModel().lowerVoiceResult.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A value of 1 shows the low-volume hint and any other value hides it; the
                // visibility checks skip calls that would change nothing, and INVISIBLE keeps the
                // hint's layout space.
                if (integer == 1) {
                    if (binding().lowVoiceTxt.getVisibility() == View.VISIBLE) return;
                    binding().lowVoiceTxt.setVisibility(View.VISIBLE);
                } else {
                    if (binding().lowVoiceTxt.getVisibility() != View.VISIBLE) return;
                    binding().lowVoiceTxt.setVisibility(View.INVISIBLE);
                }
            }
        });


    }

    @Override
    public void safeHandleMessage(Message msg) {
        // MSG_LOAD_SUCCESS is the only message handled; others are ignored.
        switch (msg.what) {
            case MSG_LOAD_SUCCESS:
                showScenes();
                break;
        }
    }

    /**
     * Reached only after all permissions are confirmed in onPermissionGrant.
     */
    private void handleToggle() {
        if (com.xj.tool.trans.ui.view.ClickUtil.isFastDoubleClick()) {
            // 过滤快速点击
            return;
        }
        isOnclickStart = true;
        // start() sets the ticker base and starts the model with a new pcm name.
        start();
        binding().saveBtn.setVisibility(View.VISIBLE);
        binding().ivRecordBtn.setVisibility(View.GONE);
        // Checking the box fires onCheckedChanged; unless isRecoard is set, that also calls
        // startAgain with the pcm name start() just built, and if isRecoard is set it opens the
        // VIP page and unchecks.
        binding().cbRecordBtn.setChecked(true);
        // The base is moved back by timeStop, which is 0 on the first start, so a restart
        // continues the earlier count.
        binding().transcriberTicker.setBase(this, SystemClock.elapsedRealtime() - timeStop);
        binding().transcriberTicker.start();
        binding().noVipHintTxt1.setText("非会员转写体验中，剩余");
    }

    @Override
    public void onTranscriberClicked() {
        int readStorage = ContextCompat.checkSelfPermission(AudioRealTimeTranscriberActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStorage = ContextCompat.checkSelfPermission(AudioRealTimeTranscriberActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int recordAudio = ContextCompat.checkSelfPermission(AudioRealTimeTranscriberActivity.this, Manifest.permission.RECORD_AUDIO);
        // With all three permissions already granted the request manager is called directly;
        // otherwise an explanation dialog comes first and its OK issues the same request.
        if (readStorage == PackageManager.PERMISSION_GRANTED && writeStorage == PackageManager.PERMISSION_GRANTED && recordAudio == PackageManager.PERMISSION_GRANTED) {
            PermissionOperateManager.getInstance().requestPermission(getActivity(), AudioRealTimeTranscriberActivity.this, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        } else {
            showPermissionDialog();
        }
    }

    @Override
    public void showSizeSetting() {
        showSizeSettingDialog();
    }

    @Override
    public void save() {
        if (com.xj.tool.trans.ui.view.ClickUtil.isFastDoubleClick()) {
            // 过滤快速点击
            return;
        }
        // Unchecking fires onCheckedChanged, which pauses the model and records timeStop before
        // the save begins.
        binding().cbRecordBtn.setChecked(false);
        binding().transcriberTicker.stop();
        // The progress dialog stays until the saveSuccess observer hides it and finishes the
        // screen.
        showProgressDialog("保存中");
        getViewModel().save();
    }

    @Override
    public void exit() {
        // The session is paused before deciding; a screen where recording never started closes at
        // once, and its model is released in onDestroy.
        binding().cbRecordBtn.setChecked(false);
        binding().transcriberTicker.stop();
        String content = binding().transcriberEdit.getText().toString().trim();
        if (isOnclickStart) {
            showExitDialog();
        } else {
            _exit();
        }
    }

    private void showEditFileNameDialog(String fileName) {
        if (editFileNameDialog != null) {
            if (editFileNameDialog.isShowing()) {
                editFileNameDialog.cancel();
            }
            editFileNameDialog = null;
        }
        editFileNameDialog = new EditFileNameDialog(getActivity());
        editFileNameDialog.setRenameFileSuccessListener(this);
        // The dialog gets the handler; a successful rename comes back through renameFileSuccess.
        editFileNameDialog.show(fileName, getHandler());
    }

    @Override
    public void editFileName() {
        showEditFileNameDialog(binding().titleEdit.getText().toString().trim());
    }

    @Override
    public void selectScene() {
        if (xScenes == null || xScenes.isEmpty()) {
            // With no stored scenes, a request is made. Its completion handler stores the list
            // under "scenes" and then opens the picker.
            if (getIdentifyScenesRequest == null) {
                getIdentifyScenesRequest = new GetIdentifyScenesRequest();
            }

            getIdentifyScenesRequest.postRequest(this);
        } else {
            showScenes();
        }
    }

    @Override
    public void onVolumeChanged(final double val) {
        // Elapsed time is measured from the ticker base and converted to seconds by TimeConst; the
        // view updates are posted to the UI thread because this callback may arrive off it.
        final int time = (int) TimeConst.millionSecondToSecond(SystemClock.elapsedRealtime() - binding().transcriberTicker.getBase());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding().volumeView.setAudioAllTime(time);
                binding().volumeView.onVolumeChange(val);
            }
        });
    }

    @Override
    public void takeVip() {
        Intent intent = new Intent(getActivity(), TakeVipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    private void showScenes() {
        try {
            // Checks that the stored indices still reach a scene with the same appKey; a mismatch
            // or any exception such as an out-of-range index or a null key resets the stored scene
            // and rereads it from Profile.
            String appKey = xScenes.get(currentScene.getOption1()).getChildList().get(currentScene.getOption2()).getChildList().get(currentScene.getOption3()).getAppKey();
            if (!currentScene.getAppKey().equals(appKey)) {
                Profile.get(getActivity()).setSceneData(null);
                currentScene = Profile.get(getActivity()).getSceneData();
            }
        } catch (Exception e) {
            Profile.get(getActivity()).setSceneData(null);
            currentScene = Profile.get(getActivity()).getSceneData();
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String appKey = xScenes.get(options1).getChildList().get(options2).getChildList().get(options3).getAppKey();
                String s = xScenes.get(options1).getTitle() +
                        " | " +
                        xScenes.get(options1).getChildList().get(options2).getChildList().get(options3).getTitle();
                SceneData data = new SceneData();
                data.setName(s);
                data.setAppKey(appKey);
                data.setOption1(options1);
                data.setOption2(options2);
                data.setOption3(options3);
                binding().sceneName.setText(s);
                currentScene = data;
                // The choice is stored so the next visit preselects and validates it.
                Profile.get(getApplicationContext()).setSceneData(data);
                // If the box was checked, this fires onCheckedChanged, which pauses and sets
                // isUpdateLanguage false; the lines after repeat the pause and timing, and
                // isUpdateLanguage is set true last so it survives to the next startAgain.
                binding().cbRecordBtn.setChecked(false);
                getViewModel().pause();
                binding().volumeView.stop();
                timeStop = SystemClock.elapsedRealtime() - binding().transcriberTicker.getBase();
                UserManage.ins().putEndTime(timeStop);
                isUpdateLanguage = true;
            }

            @Override
            public void onOptionCancle() {

            }
        })
                .setItemVisibleCount(13)
                .setSelectOptions(currentScene.getOption1(), currentScene.getOption2(), currentScene.getOption3())
                .setDividerColor(Color.TRANSPARENT)
                .setTextColorCenter(Color.parseColor("#007AFF")) //设置选中项文字颜色
                .setContentTextSize(14)
                .setLineSpacingMultiplier(2.5f)
                .build();
        // The three levels come from initSceneData and must line up with xScenes by index for the
        // selection callback to resolve.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void start() {
        // The root folder is created before the model writes any file.
        FileUtils.createRootDir(getActivity());
        binding().transcriberTicker.setBase(AudioRealTimeTranscriberActivity.this, SystemClock.elapsedRealtime());
        // The pcm name combines the title-based fileName with a generated part. pcmAgainPath is
        // that same name, reused by every later startAgain call.
        pcmAgainPath = fileName + "_" + FileConfigManager.createNewFileName() + ".pcm";
        getViewModel().start(AudioRealTimeTranscriberActivity.this, fileName, pcmAgainPath);
        // The volume line is switched to record-and-translate mode and its offset reset for a new
        // session.
        binding().volumeView.setVoiceType(VoiceLineWaveView.EnVoiceType.RECORD_AND_TRANSLATE);
        binding().volumeView.start();
        binding().volumeView.setMoveOffset(0);
    }

    private void initSceneData() {
        // The province data is parsed with the Gson-based parseData below.
        String JsonData = FileUtils.getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // With no scenes the picker lists stay as they are, empty on a first call.
        if (xScenes == null) {
            return;
        }
        // Level one is replaced, while levels two and three are appended to, so index i of each
        // matches xScenes index i only when they start empty.
        options1Items = xScenes;
        for (int i = 0; i < options1Items.size(); i++) {
            List<Scene> scenes = new ArrayList<>();
            List<List<SceneChild>> sceneChildLists = new ArrayList<>();
            for (int k = 0; k < options1Items.get(i).getChildList().size(); k++) {
                scenes.add(options1Items.get(i).getChildList().get(k));
                List<SceneChild> sceneChildren = new ArrayList<>();
                sceneChildren.addAll(options1Items.get(i).getChildList().get(k).getChildList());
                sceneChildLists.add(sceneChildren);
            }
            options2Items.add(scenes);
            options3Items.add(sceneChildLists);
        }
        Log.e("check_init_data", "init");
    }

    /**
     * Each array element is mapped to a JsonBean with Gson; any exception, such as malformed JSON,
     * is printed and the entries parsed so far are returned, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    public static void scroll2Bottom(final ScrollView scroll, final EditText editText) {
        if (scroll == null || editText == null) {
            return;
        }
        // Scrolls only when the text is taller than its scroll view; the scroll is posted so it
        // runs later on the UI thread.
        if ((editText.getMeasuredHeight() - scroll.getMeasuredHeight()) > 0) {
            scroll.post(new Runnable() {
                public void run() {
                    scroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    //秒表监听事件
    @Override
    public void onTick(TranscriberTickerText chronometer) {
        // Remaining trial time is 60,000 ms minus elapsed; with 42,300 ms elapsed this gives
        // 17,700 ms, shown as "17S" after integer division.
        final long millionStime = (60 * 1000L) - (SystemClock.elapsedRealtime() - binding().transcriberTicker.getBase());
        binding().noVipHintTxt2.setText(millionStime / 1000L + "S");
        final boolean isOverOneMinute = SystemClock.elapsedRealtime() - binding().transcriberTicker.getBase() > 60 * 1000L;
        // A non-VIP user past one minute is stopped: ticker and model pause, the VIP page opens,
        // the box is unchecked, and isRecoard blocks any resume.
        if (!ProfileApp.getInstance().isVip() && isOverOneMinute) {
            binding().noVipHintTxt1.setTextColor(Color.parseColor("#1675FE"));
            binding().noVipHintTxt1.setText("非会员转写体验1分钟已结束");
            binding().noVipHintTxt2.setVisibility(View.GONE);
            binding().transcriberTicker.stop();
            getViewModel().pause();
            binding().volumeView.stop();
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            binding().cbRecordBtn.setChecked(false);
            isRecoard = true;
        }
    }

    private void showSizeSettingDialog() {
        // Only a dialog still showing is cancelled; a new one is built each time with the current
        // size preselected.
        if (sizeSettingDialog != null && sizeSettingDialog.isShowing()) {
            sizeSettingDialog.cancel();
            sizeSettingDialog = null;
        }
        sizeSettingDialog = new SizeSettingDialog(this);
        sizeSettingDialog.setFontSizeChangedListener(new SizeSettingDialog.OnFontSizeChangedListener() {
            @Override
            public void onFontSizeChanged(int newFontSize) {
                setFontSize(newFontSize);
            }
        });
        sizeSettingDialog.show(sizeFont);
    }

    private void setFontSize(int fontSize) {
        // Values 1, 2 and 3 map to 12, 15 and 20 sp; any other value is stored but leaves the text
        // size unchanged.
        sizeFont = fontSize;
        //设置字体
        if (fontSize == 1) {
            binding().transcriberEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (fontSize == 2) {
            binding().transcriberEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else if (fontSize == 3) {
            binding().transcriberEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        // The larger or smaller text can change the content height, so the view is scrolled to the
        // end again.
        scroll2Bottom(binding().scrollViewRecord, binding().transcriberEdit);
    }

    @Override
    public void onKeyHide(int keyCode, KeyEvent event) {
        // The title field is locked again and the edit icon shown so renaming goes back through
        // the dialog.
        binding().titleEdit.setEnabled(false);
        binding().editTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void renameFileSuccess(FileItem fileItem, String newName) {
        fileName = newName;
        binding().titleEdit.setText(fileName);
        // Only the title and the model are updated; pcmAgainPath keeps the prefix built in
        // start().
        getViewModel().updateFileName(this, fileName);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the realtime transcriber request code is handled here.
        if (requestCode == PermissionMgr.REQUEST_REALTIME_AUDIO_TRANSCRIBER) {
            handlePermissions(grantResults);
        }
    }

    private void handlePermissions(int[] grantResults) {
        // All results must be granted to count as granted; the responder is notified with 1 in
        // both cases and then cleared, so each request is answered once.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            // all required permissions granted
            if (PermissionMgr.responder != null) {
                PermissionMgr.responder.permissionGranted(1);
            }
        } else {
            // permission is denied
            if (PermissionMgr.responder != null) {
                PermissionMgr.responder.permissionDeny(1);
            }
        }
        PermissionMgr.responder = null;
    }

    @Override
    public void GetIdentifyScenesComplete(List<XScene> data) {
        // The fetched list is stored under "scenes", the picker levels are rebuilt, and showScenes
        // runs through the handler message.
        Profile.get(getActivity()).setDataList(getActivity(), "scenes", data);
        xScenes = data;
        initSceneData();
        getHandler().sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @Override
    public void GetIdentifyScenesFail(String message) {

    }

    /**
     * A drop records the elapsed time but leaves the ticker and the model as they are.
     */
    @Override
    public void onNetDisconnected() {
        ToastUtils.showSingleToast(getActivity(), "当前网络质量太差");
        timeStop = SystemClock.elapsedRealtime() - binding().transcriberTicker.getBase();
        UserManage.ins().putEndTime(timeStop);
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        // Resuming after a reconnect happens only once recording has been started. It passes "2",
        // where the checkbox path passes "1". A paused or ended session is not resumed.
        if (isOnclickStart && binding().cbRecordBtn.isChecked()) {
            getViewModel().startAgain(this,
                    fileName, pcmAgainPath, isUpdateLanguage, "2");
            binding().volumeView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The network observer is attached only while the screen is in the foreground, so changes
        // during onPause are not delivered.
        NetStateChangeReceiver.unRegisterObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetStateChangeReceiver.registerObserver(this);
    }

    @Override
    public void onPermissionGrant(final boolean isPermissionReplenishAble) {
        // Permissions are checked again: all granted starts recording, and a denial marked "don't
        // ask again" offers the system settings; any other denial does nothing.
        PermissionUtil.getNecessaryPermissionsGrantResult(this, (requestCode, isAllGranted, isNeedRepair) -> {
            if (isAllGranted) {
                handleToggle();
            } else {
                if (isNeedRepair) {
                    //无权限，但是提示框勾选了不再提示
                    showSetPermissionDialog();
                }
            }

        }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    private void showSetPermissionDialog() {
        // Shares one dialog instance with showPermissionDialog; each call replaces the button text
        // and callback, so the latest caller's actions apply.
        if (mPermissionDescribeDialog == null) {
            mPermissionDescribeDialog = new PermissionDescribeDialog(AudioRealTimeTranscriberActivity.this);
        }
        mPermissionDescribeDialog.setIsVisible("1");
        mPermissionDescribeDialog.setSingleBtn(false)
                .setRightBtnText(getString(R.string.dialog_to_set))
                .setCallback(new PermissionDescribeDialog.PermissionDescribeDialogCallback() {
                    @Override
                    public void onPermissionDescribeDialogOk() {
                        // OK opens the system permission settings for this app.
                        PermissionUtil.startPermissionSettingActivity(getActivity());
                    }

                    @Override
                    public void onPermissionDescribeDialogCancel() {

                    }
                }).show();
    }

    private void showPermissionDialog() {
        if (mPermissionDescribeDialog == null) {
            mPermissionDescribeDialog = new PermissionDescribeDialog(AudioRealTimeTranscriberActivity.this);
        }
        mPermissionDescribeDialog.setIsVisible("1");
        mPermissionDescribeDialog.setSingleBtn(false)
                .setRightBtnText(getString(R.string.ok))
                .setCallback(new PermissionDescribeDialog.PermissionDescribeDialogCallback() {
                    @Override
                    public void onPermissionDescribeDialogOk() {
                        // OK asks for the permissions again through startPermission.
                        startPermission();
                    }

                    @Override
                    public void onPermissionDescribeDialogCancel() {

                    }
                }).show();
    }

    private void startPermission() {
        // Same request as in onTranscriberClicked; its outcome comes back through
        // onPermissionGrant.
        PermissionOperateManager.getInstance().requestPermission(getActivity(), AudioRealTimeTranscriberActivity.this, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // While blocked, checking opens the VIP page and unchecks; the uncheck runs the else
            // branch below, pausing and storing timeStop again.
            if (isRecoard) {
                Intent intent = new Intent(getActivity(), TakeVipActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                binding().cbRecordBtn.setChecked(false);
            } else {
                // The base is set timeStop ms before now so the count continues; with timeStop
                // 25,000 the ticker resumes at 25 s.
                binding().transcriberTicker.setBase(this, SystemClock.elapsedRealtime() - timeStop);
                binding().transcriberTicker.start();
                // Resumes into the same pcm name; "1" marks a resume from the checkbox, where a
                // reconnect passes "2".
                getViewModel().startAgain(this,
                        fileName, pcmAgainPath, isUpdateLanguage, "1");
                binding().volumeView.start();
            }

        } else {
            binding().transcriberTicker.stop();
            getViewModel().pause();
            binding().volumeView.stop();
            // Elapsed time is stored here and in UserManage so the next resume and any reconnect
            // can continue from it.
            timeStop = SystemClock.elapsedRealtime() - binding().transcriberTicker.getBase();
            UserManage.ins().putEndTime(timeStop);
            isUpdateLanguage = false;
        }
    }
}
