/*
 * Runs the home screen: a list of recent audio files with inline playback, a promo banner, and
 * entry points to the recording, import, video, text-to-speech and VIP features. The view model's
 * fileItems LiveData fills the adapter. Every delete, rename or first open sends the local
 * broadcast MESSAGE_REFRESH_FILE_LIST, which refreshReceiver turns back into a reload through
 * getRecentList. Each feature entry checks storage permission, may show an explanation dialog, and
 * then asks a permission manager. That manager's callback re-checks the grant and only then opens
 * the target screen. Sharing checks network, login and size before starting async requests, whose
 * callbacks on this fragment hide the progress dialog and hand the result to the share model or
 * the download manager.
 */
package com.xj.tool.trans.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.core.player.FileItemPlayerMgr;
import com.xj.tool.trans.data.bean.PortalItemResponse;
import com.xj.tool.trans.data.bean.XScene;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.databinding.FileItemBinding;
import com.xj.tool.trans.databinding.FragmentHomeBinding;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.network.download.FileDownloadMgr;
import com.xj.tool.trans.network.req.auth.GetIdentifyScenesRequest;
import com.xj.tool.trans.network.req.datareport.DataReportReq;
import com.xj.tool.trans.network.req.share.ShareReq;
import com.xj.tool.trans.network.req.share.ShareWordReq;
import com.xj.tool.trans.permission.PermissionUtil;
import com.xj.tool.trans.tool.BroadcastMessageMgr;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.core.AudioRealTimeTranscriberActivity;
import com.xj.tool.trans.ui.activity.cut.AudioCutActivity;
import com.xj.tool.trans.ui.activity.importfile.ImportAudioActivity;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.ui.activity.txt2voice.TxtToVoiceActivity;
import com.xj.tool.trans.ui.dialog.DeleteEditTextDialog;
import com.xj.tool.trans.ui.dialog.DeleteSingleFileDialog;
import com.xj.tool.trans.ui.dialog.EditFileNameDialog;
import com.xj.tool.trans.ui.dialog.FileOperationsDialog;
import com.xj.tool.trans.ui.dialog.FileShareDialog;
import com.xj.tool.trans.ui.dialog.NoTxtShareDialog;
import com.xj.tool.trans.ui.dialog.PermissionDescribeDialog;
import com.xj.tool.trans.ui.dialog.ShareSizeDialog;
import com.xj.tool.trans.ui.share.NetStatusUtil;
import com.xj.tool.trans.ui.share.RecognizeFileContentSharer;
import com.xj.tool.trans.ui.share.ShareFunctionModel;
import com.xj.tool.trans.ui.share.ShareUtil;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.ActivityUtil;
import com.xj.tool.trans.ui.util.BannerGlideImageLoader;
import com.xj.tool.trans.ui.util.FileConfigManager;
import com.xj.tool.trans.ui.util.PermissionGrantCallVideoToAudio;
import com.xj.tool.trans.ui.util.PermissionGrantCallVideoback;
import com.xj.tool.trans.ui.util.PermissionGrantCallback;
import com.xj.tool.trans.ui.util.PermissionOperateManager;
import com.xj.tool.trans.ui.util.PermissionOperateVideoToAudio;
import com.xj.tool.trans.ui.util.PermissionOperateVideoToText;
import com.xj.tool.trans.ui.util.UploadLimitConfig;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the receiver for every async result it starts: share links, Word/PDF conversion,
 * downloads, scene lists, playback state and permission grants. All of them come back through the
 * interface methods implemented here.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeFragmentModel> implements
        HomeFragmentCommands, BaseBindingAdapter.OnItemClickListener<FileItem>,
        EditFileNameDialog.RenameFileSuccessListener, FileItemPlayerMgr.FilePlayModelCallback,
        ShareReq.ShareReqCallback, FileShareDialog.ShareSelectDialogCallback,
        ShareWordReq.ShareWordCallback, FileDownloadMgr.FileDownloadCallback, GetIdentifyScenesRequest.GetInentifyScenesback,
        PermissionGrantCallback, PermissionGrantCallVideoback, PermissionGrantCallVideoToAudio {

    /**
     * Request code for the real-time transcriber; onActivityResult matches it to reload the list
     * and open the saved file.
     */
    public static final int REQUEST_REALTIME_TRANSCRIBER = 1;
    /**
     * One storage permission pair shared by every permission path here: the three permission
     * managers and the grant re-checks in the onPermissionGrant callbacks.
     */
    private String[] PERMISSION_REALTIME_AUDIO_TRANSCRIBER = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Built in init and filled only by the fileItems observer; the playback callbacks use it to
     * redraw single rows.
     */
    private Adapter fileAdapter;
    /**
     * Each dialog field holds at most one live dialog. The matching show method cancels it if
     * showing and then builds a new one, so listeners always capture the current item.
     */
    private DeleteSingleFileDialog deleteFileDialog;
    private DeleteEditTextDialog deleteEditTextDialog;
    private EditFileNameDialog editFileNameDialog;
    private FileShareDialog shareDialog;
    private FileOperationsDialog operationsDialog;
    /**
     * Created lazily on the first play tap, so it is null until then; every stop path checks for
     * null first.
     */
    private FileItemPlayerMgr itemPlayerMgr;
    /**
     * Created on the first link share and reused for WeChat, QQ and system shares; the share way
     * string tells the results apart.
     */
    private ShareReq shareReq;
    private ShareFunctionModel mShareFunctionModel;
    /**
     * Created once and kept, so a repeated init reuses the same request object.
     */
    private GetIdentifyScenesRequest getIdentifyScenesRequest;
    private PermissionDescribeDialog mPermissionDescribeDialog;
    private ShareWordReq shareWordReq;
    /**
     * Created on the first Word/PDF result; this fragment is its callback for success and failure.
     */
    private FileDownloadMgr fileDownloadMgr;
    private ShareSizeDialog shareSizeDialog;
    private NoTxtShareDialog noTxtShareDialog;
    /**
     * A separate HomeFragmentModel, distinct from getViewModel(). Only videoText and videoAudio
     * create it, and onActivityResult uses its non-null state as a guard for the two video request
     * codes.
     */
    private HomeFragmentModel homeFragmentModel;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Setup order matters: the layout manager and adapter are set before bindData, because the
     * list observer calls fileAdapter. bindData also installs the commands, handler and observer
     * before getRecentList starts the load.
     */
    @Override
    public void init() {
        binding().list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        fileAdapter = new Adapter();
        fileAdapter.setOnItemClickListener(this::onItemClick);
        binding().list.setAdapter(fileAdapter);
        bindData();
        getViewModel().getRecentList();
        mShareFunctionModel = new ShareFunctionModel();

        // 展开时隐藏 logo，折叠后显示
        binding().appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Any other value, which goes
                // negative as it collapses, shows the logo.
                if (verticalOffset == 0) {
                    binding().logoImg.setVisibility(View.GONE);    //滑到顶部
                } else {
                    binding().logoImg.setVisibility(View.VISIBLE);
                }
            }
        });

        if (getIdentifyScenesRequest == null) {
            getIdentifyScenesRequest = new GetIdentifyScenesRequest();
        }
        // The result arrives in GetIdentifyScenesComplete, which stores the scene list.
        getIdentifyScenesRequest.postRequest(this);

        // Closes the progress dialog opened by startImport and goes straight to the detail screen
        // for the newly imported item.
        getViewModel().importSuccess.observe(this, new Observer<FileItem>() {
            @Override
            public void onChanged(FileItem item) {
                hideProgress();
                FileItemDetailActivity.start(getActivity(), item, true);
            }
        });

        getViewModel().importFailed.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });

        /**banner图**/
        String json = FileUtils.getJson(getContext(), "portal_item.json");
        // The banner content comes from the bundled portal_item.json asset parsed with Gson, not
        // from the network.
        PortalItemResponse portalItemResponse = new Gson().fromJson(json, PortalItemResponse.class);
        showBanner(portalItemResponse.getList());
    }

    /**
     * Collects each bean's image path in list order for the banner. Every banner tap opens the VIP
     * page, whatever the position.
     */
    public void showBanner(List<PortalItemResponse.PortalItemBean> list) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            paths.add(list.get(i).getPath());
        }

        binding().convenientBanner
                .setImages(paths)
                .setOnBannerListener(position -> takeVip())
                .setImageLoader(new BannerGlideImageLoader())
                .start();
    }

    @Override
    public void safeHandleMessage(Message msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters the receiver registered in bindData and stops playback only if something is
     * playing, so leaving the screen does not leave audio running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
            itemPlayerMgr.onStop();
        }
    }

    /**
     * Wires the view model to this fragment: it becomes the command target, gets the fragment's
     * handler and is bound to the layout. It also registers the refresh receiver and the list
     * observer.
     */
    private void bindData() {
        getViewModel().setCommands(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());

        // The same action string is sent after delete, rename and the first open of an item. Each
        // such change comes back here and triggers a reload.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver,
                new IntentFilter("MESSAGE_REFRESH_FILE_LIST"));

        getViewModel().fileItems.observe(this, new Observer<List<FileItem>>() {
            @Override
            public void onChanged(List<FileItem> fileItems) {
                // A non-empty list shows the RecyclerView and fills the adapter. A null or empty
                // list clears the adapter and shows the empty view instead.
                if (fileItems != null && fileItems.size() > 0) {
                    binding().list.setVisibility(View.VISIBLE);
                    binding().emptyView.setVisibility(View.GONE);
                    fileAdapter.addAll(fileItems);
                } else {
                    fileAdapter.clear();
                    binding().list.setVisibility(View.GONE);
                    binding().emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Logs a "transcriber" event and starts the recorder for a result, so a finished recording can
     * be opened on return.
     */
    @Override
    public void toRealTimeTranscriber() {
        new DataReportReq().postRequest("transcriber", "", "");

        Intent intent = new Intent(getActivity(), AudioRealTimeTranscriberActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, REQUEST_REALTIME_TRANSCRIBER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled; a cancelled return from any screen does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_REALTIME_TRANSCRIBER) {
                // Reloads the list first, so the new recording is in it, then opens the detail
                // screen with translator_save set when the result carries a file_item.
                getViewModel().getRecentList();
                FileItem item = (FileItem) data.getSerializableExtra("file_item");
                if (item != null) {
                    Intent intent = new Intent(getActivity(), FileItemDetailActivity.class);
                    intent.putExtra("file_item", item);
                    intent.putExtra("translator_save", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            } else {
                // Codes 10111 and 10112 are forwarded to the view model with the mode strings
                // "videoToAudio" and "videoToText". This happens only after videoAudio or
                // videoText has created homeFragmentModel in this fragment instance.
                if (requestCode == 10111) {
                    if (homeFragmentModel != null) {
                        getViewModel().onActivityResult(getContext(), data, "videoToAudio");
                    }
                } else if (requestCode == 10112) {
                    if (homeFragmentModel != null) {
                        getViewModel().onActivityResult(getContext(), data, "videoToText");
                    }
                }
            }
        }
    }

    /**
     * Logs the event, then checks both storage permissions. If either is missing, the explanation
     * dialog is shown with "1", and its OK button makes the same manager request as the else
     * branch. With both granted, the request still goes through the manager, so onPermissionGrant
     * is the single path to the import screen.
     */
    @Override
    public void toImportAudio() {
        new DataReportReq().postRequest("importAudio", "", "");

        //跳转前判断权限是否仍是允许的状态
        int readPermissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermissionCheck != PackageManager.PERMISSION_GRANTED || writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog("1");
        } else {
            PermissionOperateManager.getInstance().requestPermission(getActivity(), this, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }
    }

    /**
     * Makes sure the app's root folder exists before the import screen opens, then launches it
     * with home_or_file_import set to true.
     */
    private void toImportAudioActivity() {
        FileUtils.createRootDir(getActivity());

        Intent intent = new Intent(getActivity(), ImportAudioActivity.class);
        intent.putExtra("home_or_file_import", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void toTxtToAudio() {
        Intent intent = new Intent(getActivity(), TxtToVoiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void toToolFragment() {
        // getActivity() is null once the fragment is detached, so the cast result is checked
        // before switching to the tool tab.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.changeTool();
        }
    }

    @Override
    public void toFileFragment() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.changeFile();
        }
    }

    @Override
    public void toHomeOpenVip() {
        takeVip();
    }

    /**
     * Same pattern as toImportAudio, with code "2" and the video-to-text manager; a grant ends in
     * videoText through onPermissionGrantVideo.
     */
    @Override
    public void toHomeVideoToText() {
        new DataReportReq().postRequest("videoToText", "", "");

        //跳转前判断权限是否仍是允许的状态
        int readVideoCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeVideoCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readVideoCheck != PackageManager.PERMISSION_GRANTED || writeVideoCheck != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog("2");
        } else {
            PermissionOperateVideoToText.getInstance().requestPermission(getActivity(), this, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }
    }

    /**
     * Creates the root folder, creates homeFragmentModel on first use and hands this fragment to
     * its video-to-text selection.
     */
    private void videoText() {
        FileUtils.createRootDir(getActivity());

        if (homeFragmentModel == null) {
            homeFragmentModel = new HomeFragmentModel();
        }
        homeFragmentModel.selectVideoToText(this);
    }

    /**
     * Same pattern with code "3" and the video-to-audio manager; a grant ends in videoAudio
     * through onPermissionGrantVideoToAudio.
     */
    @Override
    public void toHomeVideoToAudio() {
        new DataReportReq().postRequest("videoToVoice", "", "");

        //跳转前判断权限是否仍是允许的状态
        int readVideoCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeVideoCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readVideoCheck != PackageManager.PERMISSION_GRANTED || writeVideoCheck != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog("3");
        } else {
            PermissionOperateVideoToAudio.getInstance().requestPermission(getActivity(), this, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }
    }

    /**
     * Called by the view model when an import begins. The dialog is closed by stopShow or by the
     * importSuccess observer.
     */
    @Override
    public void startImport() {
        showProgressDialog("导入中，请不要退出APP");
    }

    @Override
    public void stopShow() {
        hideProgress();
    }

    /**
     * Opens the VIP purchase page. It is shared by the banner taps and the home VIP command.
     */
    @Override
    public void takeVip()  {
        Intent intent3 = new Intent(getActivity(), TakeVipActivity.class);
        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent3);
    }

    /**
     * Mirrors videoText but starts the video-to-audio selection on the same lazily created model.
     */
    private void videoAudio() {
        FileUtils.createRootDir(getActivity());

        if (homeFragmentModel == null) {
            homeFragmentModel = new HomeFragmentModel();
        }
        homeFragmentModel.selectVideoToAudio(this);
    }

    /**
     * Replaces any previous share dialog with a fresh one bound to this item; the chosen channel
     * comes back through the onShareSelectDialog methods.
     */
    private void showShareDialog(FileItem item) {
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.cancel();
            }
            shareDialog = null;
        }
        shareDialog = new FileShareDialog(getActivity());
        shareDialog.setCallback(this);
        shareDialog.show(item);
    }

    private void showOperationsDialog(FileItem item) {
        if (operationsDialog != null) {
            if (operationsDialog.isShowing()) {
                operationsDialog.cancel();
            }
            operationsDialog = null;
        }
        // The dialog is rebuilt for each item, so the anonymous listener below always acts on the
        // item passed to its callbacks.
        operationsDialog = new FileOperationsDialog(getActivity(), item);
        operationsDialog.setOperationsSelectedListener(new FileOperationsDialog.FileOperationsSelectedListener() {
            @Override
            public void transcriberFile(FileItem item) {
                // Transcription needs both login and VIP; otherwise the VIP page opens. An empty
                // result file means there is no text yet, so the detail screen opens with
                // auto_file_transcriber set. Existing text first goes through the overwrite
                // confirmation in showAgainDialog.
                if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()) {
                    String contentOnLine = FileUtils.readFileOnLine(item.getTranslateResultPath());
                    if (TextUtils.isEmpty(contentOnLine)) {
                        Intent intent = new Intent(getActivity(), FileItemDetailActivity.class);
                        intent.putExtra("file_item", item);
                        intent.putExtra("auto_file_transcriber", true);
                        intent.putExtra("home_or_file_import", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        showAgainDialog(item);
                    }
                } else {
                    Intent intent3 = new Intent(getActivity(), TakeVipActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent3);
                }
            }

            @Override
            public void cutFile(FileItem item) {
                Intent intent = new Intent(getActivity(), AudioCutActivity.class);
                // The cut screen gets the duration read from the mp3 at tap time, along with the
                // path and display name.
                long duration = FileUtils.getAudioDuration(item.getMp3FilePath());
                intent.putExtra("duration", duration);
                intent.putExtra("mp3_path", item.getMp3FilePath());
                intent.putExtra("file_name", item.getFileName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void renameFile(FileItem item) {
                showEditFileNameDialog(item, item.getFileName());
            }

            @Override
            public void deleteFile(FileItem item) {
                showDeleteDialog(item);
            }
        });
        operationsDialog.show(item);
    }

    /**
     * Confirms a re-transcription that would overwrite existing text; onDelete here is the confirm
     * button, not a deletion.
     */
    private void showAgainDialog(FileItem item) {
        if (deleteEditTextDialog != null) {
            if (deleteEditTextDialog.isShowing()) {
                deleteEditTextDialog.cancel();
            }
            deleteEditTextDialog = null;
        }
        deleteEditTextDialog = new DeleteEditTextDialog(getActivity());
        deleteEditTextDialog.setDeleteListener(new DeleteEditTextDialog.OnDeleteListener() {
            @Override
            public void onDelete() {
                // Trace of the branches: offline and logged out, or offline and logged in without
                // VIP, shows the VIP toast. Offline with login and VIP shows the network toast.
                // With the network available, the else branch opens the detail screen with auto
                // transcription, whatever the login state.
                if (!ProfileApp.getInstance().isLogin() && !NetStatusUtil.isNetworkAvailable()) {
                    ToastUtils.showToast(getActivity(), "需要开通VIP才可以使用");
                } else if (ProfileApp.getInstance().isLogin() && !ProfileApp.getInstance().isVip() && !NetStatusUtil.isNetworkAvailable()) {
                    ToastUtils.showToast(getActivity(), "需要开通VIP才可以使用");
                } else if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip() && !NetStatusUtil.isNetworkAvailable()) {
                    ToastUtils.showToast(getActivity(), "当前网络异常");
                } else {
                    Intent intent = new Intent(getActivity(), FileItemDetailActivity.class);
                    intent.putExtra("file_item", item);
                    intent.putExtra("auto_file_transcriber", true);
                    intent.putExtra("home_or_file_import", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
        deleteEditTextDialog.show();
        deleteEditTextDialog.setTitleStr("重新转写会覆盖原文件，是否继续?");
        deleteEditTextDialog.setPositiveButton("重新转写");
    }

    /**
     * Builds a fresh delete confirmation for this item; the dialog hands the item back in
     * onDelete.
     */
    private void showDeleteDialog(FileItem item) {
        if (deleteFileDialog != null) {
            if (deleteFileDialog.isShowing()) {
                deleteFileDialog.cancel();
            }
            deleteFileDialog = null;
        }

        deleteFileDialog = new DeleteSingleFileDialog(getActivity());
        deleteFileDialog.setDeleteListener(new DeleteSingleFileDialog.OnDeleteListener() {
            @Override
            public void onDelete(FileItem item) {
                // Removes the mp3, sentences and translation files before the database row. The
                // broadcast then reloads every list listening for the refresh action.
                FileUtils.deleteFile(item.getMp3FilePath());
                FileUtils.deleteFile(item.getSentencesPath());
                FileUtils.deleteFile(item.getTranslateResultPath());
                DbManager.getInstance().deleteFile(item);

                BroadcastMessageMgr.getMgr(getActivity()).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
                ToastUtils.showSingleToast(getActivity(), "操作成功");

                // Forces playback of this item to stop, since its mp3 was just removed; skipped if
                // nothing was ever played.
                if (itemPlayerMgr != null) {
                    itemPlayerMgr.forceStop(item);
                }
            }
        });

        deleteFileDialog.show(item);
        deleteFileDialog.setTitleStr("确定要删除该文件?");
        deleteFileDialog.setPositiveButton("删除");
    }

    /**
     * Pre-fills the current name. The dialog gets the fragment handler, and a successful rename
     * comes back through renameFileSuccess.
     */
    private void showEditFileNameDialog(FileItem item, String fileName) {
        if (editFileNameDialog != null) {
            if (editFileNameDialog.isShowing()) {
                editFileNameDialog.cancel();
            }
            editFileNameDialog = null;
        }
        editFileNameDialog = new EditFileNameDialog(getActivity());
        editFileNameDialog.setRenameFileSuccessListener(this);
        editFileNameDialog.setFileItem(item);
        editFileNameDialog.show(fileName, getHandler());
    }

    /**
     * Stops any playback, then opens the detail screen. An empty extJson5 marks an unread item: it
     * is set to "has_read" both on the in-memory item and in the database, and a single refresh is
     * broadcast. Later clicks see a non-empty value and skip that step.
     */
    @Override
    public void onItemClick(int position, FileItem item, View view) {
        if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
            itemPlayerMgr.onStop();
        }

        Intent intent = new Intent(getActivity(), FileItemDetailActivity.class);
        intent.putExtra("file_item", item);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        if (TextUtils.isEmpty(item.getExtJson5())) {
            item.setExtJson5("has_read");
            DbManager.getInstance().updateStatus(item.getId(), "has_read");

            BroadcastMessageMgr.getMgr(getContext()).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
        }
    }

    /**
     * Called from the broadcast receiver, which can fire at any time before onDestroy unregisters
     * it, so the view model is checked first.
     */
    public void refreshList() {
        if (getViewModel() != null) {
            getViewModel().getRecentList();
        }
    }

    /**
     * Created with the fragment, registered in bindData and unregistered in onDestroy. Every
     * refresh broadcast leads to a full getRecentList reload.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshList();
        }
    };

    /**
     * Updates the name on the item, saves the whole item and broadcasts a refresh so all lists
     * show the new name.
     */
    @Override
    public void renameFileSuccess(FileItem item, String newName) {
        item.setFileName(newName);
        DbManager.getInstance().update(item);

        ToastUtils.showSingleToast(getActivity(), "操作成功");
        BroadcastMessageMgr.getMgr(getActivity()).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
    }

    /**
     * An inner, non-static class, so row buttons can call the fragment's dialog and playback
     * methods directly.
     */
    public class Adapter extends BaseBindingAdapter<FileItem, FileItemBinding> {

        @Override
        public int getLayoutId() {
            return R.layout.file_item;
        }

        @Override
        public void bind(FileItemBinding viewDataBinding, final FileItem fileItem, int position) {
            // File size is read through PrivacyFile from the mp3 path at bind time, not stored on
            // the item.
            PrivacyFile privacyFile = new PrivacyFile(fileItem.getMp3FilePath());
            viewDataBinding.fileName.setText(fileItem.getFileName());
            viewDataBinding.createTime.setText(TimeTool.formatCreateTime3(fileItem.getCreateTime()));
            viewDataBinding.tvFileSize.setText(FileUtils.getFormatFilesSize(privacyFile));

            // A duration of zero or less hides the label with INVISIBLE instead of GONE, so the
            // row keeps its layout space.
            if (fileItem.getDuration() > 0) {
                viewDataBinding.duration.setVisibility(View.VISIBLE);
                viewDataBinding.duration.setText(TimeTool.formatDurationMillionSecond(fileItem.getDuration()));
            } else {
                viewDataBinding.duration.setVisibility(View.INVISIBLE);
            }

            // Only the last row shows the bottom divider. For example, with 3 items only position
            // 2 matches getItemCount() - 1.
            if (position == getItemCount() - 1) {
                viewDataBinding.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                viewDataBinding.bottomDivider.setVisibility(View.GONE);
            }

            // Listeners are re-set on every bind, so a recycled view always acts on the item now
            // shown in it.
            viewDataBinding.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShareDialog(fileItem);
                }
            });

            viewDataBinding.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOperationsDialog(fileItem);
                }
            });

            // The bind position is captured and passed to the player, which reports it back so
            // only that row is redrawn.
            viewDataBinding.operationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playOrStop(fileItem, position);
                }
            });

            // The icon follows the item's isPlaying flag, which onFilePlayStart and onFilePlayStop
            // set before they notify the row.
            if (fileItem.isPlaying()) {
                viewDataBinding.operationIcon.setImageResource(R.drawable.ic_player_playing);
            } else {
                viewDataBinding.operationIcon.setImageResource(R.drawable.ic_player_pause);
            }
        }
    }

    /**
     * Trace: the player is created on first use with the application context, and nothing happens
     * if there is no activity and no player yet. Tapping the item that is playing stops it.
     * Tapping any other item stops current playback first, then starts the new one, so this
     * manager plays one file at a time.
     */
    private void playOrStop(FileItem item, int position) {
        Activity activity = getActivity();
        if (activity != null) {
            if (itemPlayerMgr == null) {
                itemPlayerMgr = new FileItemPlayerMgr(activity.getApplicationContext(), this);
            }
        }
        if (itemPlayerMgr != null) {
            if (item.isPlaying()) {
                itemPlayerMgr.onStop();
            } else {
                if (itemPlayerMgr.isPlaying()) {
                    itemPlayerMgr.onStop();
                }
                itemPlayerMgr.onStart(item, position);
            }
        }
    }

    /**
     * Player callback: clears the flag and redraws only the affected position.
     */
    @Override
    public void onFilePlayStop(FileItem item, int position) {
        item.setPlaying(false);
        fileAdapter.notifyItemChanged(position);
    }

    /**
     * Player callback: sets the flag and redraws only the position passed to onStart.
     */
    @Override
    public void onFilePlayStart(FileItem item, int position) {
        item.setPlaying(true);
        fileAdapter.notifyItemChanged(position);
    }

    /**
     * Switching to any tab index other than 1 stops playback; index 1 leaves it running.
     */
    public void notifyCurFragmentChange(int index) {
        if (index != 1) {
            if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
                itemPlayerMgr.onStop();
            }
        }
    }

    /**
     * Called from the host activity's pause so audio does not keep playing in the background.
     */
    public void onActivityPause() {
        if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
            itemPlayerMgr.onStop();
        }
    }

    /**
     * Checks run in order: network, then the wxShare event, then login, which hands off to the
     * MainActivity login screen. The upload size limit comes next, and only then the progress
     * dialog and the link request tagged "wx".
     */
    @Override
    public void onShareSelectDialogWeChat(FileItem item) {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }

        new DataReportReq().postRequest("wxShare", "", "");

        if (!ProfileApp.getInstance().isLogin()) {
            ((MainActivity) getActivity()).gotoLoginActivity();
            return;
        }
        if (!UploadLimitConfig.isUploadLimitCheckPass(item.getMp3FilePath())) {
            showShareSizeDialog();
        } else {
            showProgressDialog("正在生成分享链接");
            if (shareReq == null) {
                shareReq = new ShareReq();
            }
            shareReq.postRequest(new PrivacyFile(item.getMp3FilePath()), item, "wx", this);
        }
    }

    /**
     * Same sequence as WeChat with the qqShare event and the "qq" tag.
     */
    @Override
    public void onShareSelectDialogQQ(FileItem item) {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }

        new DataReportReq().postRequest("qqShare", "", "");

        if (!ProfileApp.getInstance().isLogin()) {
            ((MainActivity) getActivity()).gotoLoginActivity();
            return;
        }
        if (!UploadLimitConfig.isUploadLimitCheckPass(item.getMp3FilePath())) {
            showShareSizeDialog();
        } else {
            showProgressDialog("正在生成分享链接");
            if (shareReq == null) {
                shareReq = new ShareReq();
            }
            shareReq.postRequest(new PrivacyFile(item.getMp3FilePath()), item, "qq", this);
        }
    }

    /**
     * Network is checked through isNetworkAvailable2(), where a return of 1 is treated as offline,
     * and no event is reported. Login and size checks then match the other link shares, with the
     * "more" tag.
     */
    @Override
    public void onShareSelectDialogMore(FileItem item) {
        if (NetStatusUtil.isNetworkAvailable2() == 1) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }

        if (!ProfileApp.getInstance().isLogin()) {
            ((MainActivity) getActivity()).gotoLoginActivity();
            return;
        }

        if (!UploadLimitConfig.isUploadLimitCheckPass(item.getMp3FilePath())) {
            showShareSizeDialog();
        } else {
            showProgressDialog("正在生成分享链接");
            if (shareReq == null) {
                shareReq = new ShareReq();
            }
            shareReq.postRequest(new PrivacyFile(item.getMp3FilePath()), item, "more", this);
        }
    }

    /**
     * Shares the local mp3 directly through the system share sheet. It needs only a network check,
     * with no login, VIP or size checks.
     */
    @Override
    public void onShareSelectDialogShareFile(FileItem mp3Item) {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
        } else {
            ShareUtil.shareVoiceAction(getActivity(), getString(R.string.export_to), mp3Item.getMp3FilePath());
        }
    }

    /**
     * Text sharing needs login and VIP. An empty translation file routes to showNoTxtShare;
     * otherwise the result file is shared as-is.
     */
    @Override
    public void onShareSelectDialogRecognizeText(FileItem item) {
        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()) {
            String resultStrEn = FileUtils.readFileOnLine(item.getTranslateResultPath());
            if (TextUtils.isEmpty(resultStrEn)) {
                showNoTxtShare(item);
            } else {
                RecognizeFileContentSharer recognizeFileContentSharer = new RecognizeFileContentSharer();
                recognizeFileContentSharer.onShare(getActivity(), new PrivacyFile(item.getTranslateResultPath()), getString(R.string.share_recognize_content));
            }
        } else {
            Intent intent3 = new Intent(getActivity(), TakeVipActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent3);
        }
    }

    /**
     * Word export: after the same VIP and empty-text checks, the translation file is sent with
     * type "1". The type comes back as fileType in onGetWordUrlComplete.
     */
    @Override
    public void onShareSelectDialogRecognizeWord(FileItem item) {
        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()) {
            String resultStrEn = FileUtils.readFileOnLine(item.getTranslateResultPath());
            if (TextUtils.isEmpty(resultStrEn)) {
                showNoTxtShare(item);
            } else {
                showProgressDialog("Word转换中");
                if (shareWordReq == null) {
                    shareWordReq = new ShareWordReq();
                }
                shareWordReq.postRequest(new PrivacyFile(item.getTranslateResultPath()), "1", this);
            }
        } else {
            Intent intent = new Intent(getActivity(), TakeVipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * PDF export uses the same request object with type "2"; the result is handled in the same
     * callbacks as Word.
     */
    @Override
    public void onShareSelectDialogRecognizePdf(FileItem item) {
        if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()) {
            String resultStrEn = FileUtils.readFileOnLine(item.getTranslateResultPath());
            if (TextUtils.isEmpty(resultStrEn)) {
                showNoTxtShare(item);
            } else {
                showProgressDialog("PDF转换中");
                if (shareWordReq == null) {
                    shareWordReq = new ShareWordReq();
                }
                shareWordReq.postRequest(new PrivacyFile(item.getTranslateResultPath()), "2", this);
            }
        } else {
            Intent intent3 = new Intent(getActivity(), TakeVipActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent3);
        }
    }

    /**
     * Shown when UploadLimitConfig rejects the mp3 for link sharing; its confirm button does
     * nothing beyond closing.
     */
    private void showShareSizeDialog() {
        if (shareSizeDialog != null) {
            if (shareSizeDialog.isShowing()) {
                shareSizeDialog.cancel();
            }
            shareSizeDialog = null;
        }

        shareSizeDialog = new ShareSizeDialog(getActivity());
        shareSizeDialog.setDeleteListener(new ShareSizeDialog.OnDeleteListener() {
            @Override
            public void onDelete() {

            }
        });

        shareSizeDialog.show();
        shareSizeDialog.setTitleStr("分享音频链接时源文件不能超过200MB");
        shareSizeDialog.setPositiveButton("确定");
    }

    /**
     * Shown when export needs text that does not exist yet. Its confirm opens the detail screen
     * with auto transcription for the item the dialog hands back.
     */
    private void showNoTxtShare(FileItem item) {
        if (noTxtShareDialog != null) {
            if (noTxtShareDialog.isShowing()) {
                noTxtShareDialog.cancel();
            }
            noTxtShareDialog = null;
        }

        noTxtShareDialog = new NoTxtShareDialog(getActivity());
        noTxtShareDialog.setDeleteListener(new NoTxtShareDialog.OnDeleteListener() {
            @Override
            public void onDelete(FileItem item) {
                Intent intent = new Intent(getActivity(), FileItemDetailActivity.class);
                intent.putExtra("file_item", item);
                intent.putExtra("auto_file_transcriber", true);
                intent.putExtra("home_or_file_import", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        noTxtShareDialog.show(item);

        noTxtShareDialog.setTitleStr("需要先转文字才能导出文件");
        noTxtShareDialog.setPositiveButton("转文字");
    }

    /**
     * shareWay is the tag passed to postRequest ("wx", "qq" or "more") and picks the share type.
     * Any other value closes the progress dialog without sharing.
     */
    @Override
    public void onGetShareUrlComplete(String url, String shareWay, FileItem fileItem) {
        hideProgress();

        if (shareWay.equals("qq")) {
            mShareFunctionModel.onShare(getActivity(), fileItem, ShareFunctionModel.EnShareFunctionModelType.QQ, url);
        } else if (shareWay.equals("wx")) {
            mShareFunctionModel.onShare(getActivity(), fileItem, ShareFunctionModel.EnShareFunctionModelType.WECHAT, url);
        } else if (shareWay.equals("more")) {
            mShareFunctionModel.onShare(getActivity(), fileItem, ShareFunctionModel.EnShareFunctionModelType.SYSTEM, url);
        }
    }

    /**
     * Closes the "generating link" dialog opened before the request and shows a failure toast.
     */
    @Override
    public void onGetShareUrlFail(String error) {
        hideProgress();
        ToastUtils.showSingleToast(getActivity(), "生成分享链接失败");
    }

    @Override
    public void onGetWordRulFail(String errorCode) {
        hideProgress();
        ToastUtils.showSingleToast(getActivity(), "转换失败");
    }

    /**
     * Example: fileType "2" with a time-based name N gives the path pdfCacheFolder + separator + N
     * + ".pdf"; "1" gives N + ".docx" in the Word cache folder. The download result then arrives
     * in onFileDownloadSuccess or onFileDownloadFail.
     */
    @Override
    public void onGetWordUrlComplete(String fileType,String url) {
        hideProgress();

        if (fileDownloadMgr == null) {
            fileDownloadMgr = new FileDownloadMgr(this);
        }

        String folderPath = "";
        String filePath = "";
        String fileName = TimeTool.getFomatFileName(System.currentTimeMillis());
        if (fileType.equals("1")) {
            folderPath = FileConfigManager.getWordCacheFilePath(getActivity());
            filePath = folderPath.concat(File.separator).concat(fileName).concat(".docx");
        } else if (fileType.equals("2")) {
            folderPath = FileConfigManager.getPdfCacheFilePath(getActivity());
            filePath = folderPath.concat(File.separator).concat(fileName).concat(".pdf");
        }
        fileDownloadMgr.downLoad(url, filePath);
    }

    @Override
    public void onFileDownloadFail(String errorCode) {
        ToastUtils.showSingleToast(getActivity(), "文件下载失败");
    }

    /**
     * Both .docx and .pdf downloads are passed to sharePdf using the local path.
     */
    @Override
    public void onFileDownloadSuccess(String url, String localPath) {
        ShareUtil.sharePdf(getActivity(), new PrivacyFile(localPath), "分享识别内容");
    }

    /**
     * Saves the fetched scene list into Profile under the key "scenes".
     */
    @Override
    public void GetIdentifyScenesComplete(List<XScene> list) {
        Profile.get(getActivity()).setDataList(getActivity(), "scenes", list);
    }

    @Override
    public void GetIdentifyScenesFail(String errorCode) {

    }

    /**
     * Ignores isSuccess and asks PermissionUtil for the current grant state instead. If granted,
     * the import screen opens; if denied forever, the settings dialog appears; an ordinary denial
     * does nothing. The activity must still be running before anything is shown.
     */
    @Override
    public void onPermissionGrant(boolean isSuccess) {
        FragmentActivity topActivity = getActivity();
        if (ActivityUtil.isActivityRunning(topActivity)) {
            PermissionUtil.getNecessaryPermissionsGrantResult(topActivity,
                    (requestCode,
                     isPermissionGranted,
                     isPermissionDeniedForever) -> {
                        if (isPermissionGranted) {
                            toImportAudioActivity();
                        } else if (isPermissionDeniedForever) {
                            showSetPermissionDialog();
                        }
                    }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }
    }

    /**
     * One dialog instance is shared with showSetPermissionDialog; each call resets its button text
     * and callback. On OK, whatFunction "1", "2" or "3" picks the import, video-to-text or
     * video-to-audio request.
     */
    private void showPermissionDialog(String whatFunction) {
        if (mPermissionDescribeDialog == null) {
            mPermissionDescribeDialog = new PermissionDescribeDialog(getActivity());
        }
        mPermissionDescribeDialog.setIsVisible("2");
        mPermissionDescribeDialog.setSingleBtn(false)
                .setRightBtnText(getString(R.string.ok))
                .setCallback(new PermissionDescribeDialog.PermissionDescribeDialogCallback() {
                    @Override
                    public void onPermissionDescribeDialogOk() {
                        if (whatFunction.equals("1")) {
                            startPermission();
                        } else if (whatFunction.equals("2")) {
                            startTwoPermission();
                        } else if (whatFunction.equals("3")) {
                            startThreePermission();
                        }
                    }

                    @Override
                    public void onPermissionDescribeDialogCancel() {

                    }
                }).show();
    }

    /**
     * Same request as the granted branch of toImportAudio; the result arrives in
     * onPermissionGrant.
     */
    private void startPermission() {
        PermissionOperateManager.getInstance().requestPermission(getActivity(), this, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    /**
     * The result arrives in onPermissionGrantVideo.
     */
    private void startTwoPermission() {
        PermissionOperateVideoToText.getInstance().requestPermission(getActivity(), this, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    /**
     * The result arrives in onPermissionGrantVideoToAudio.
     */
    private void startThreePermission() {
        PermissionOperateVideoToAudio.getInstance().requestPermission(getActivity(), this, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    /**
     * Reuses the shared permission dialog with the "go to settings" button; OK opens the app's
     * permission settings, since the system will no longer prompt.
     */
    private void showSetPermissionDialog() {
        if (mPermissionDescribeDialog == null) {
            mPermissionDescribeDialog = new PermissionDescribeDialog(getActivity());
        }
        mPermissionDescribeDialog.setIsVisible("2");
        mPermissionDescribeDialog.setSingleBtn(false)
                .setRightBtnText(getString(R.string.dialog_to_set))
                .setCallback(new PermissionDescribeDialog.PermissionDescribeDialogCallback() {
                    @Override
                    public void onPermissionDescribeDialogOk() {
                        PermissionUtil.startPermissionSettingActivity(getActivity());
                    }

                    @Override
                    public void onPermissionDescribeDialogCancel() {

                    }
                }).show();
    }

    /**
     * Same re-check as onPermissionGrant, but a grant leads to videoText.
     */
    @Override
    public void onPermissionGrantVideo(boolean isSuccess) {
        FragmentActivity topActivity = getActivity();
        if (ActivityUtil.isActivityRunning(topActivity)) {
            PermissionUtil.getNecessaryPermissionsGrantResult(topActivity, (requestCode, isPermissionGranted, isPermissionDeniedForever) -> {
                if (isPermissionGranted) {
                    videoText();
                } else if (isPermissionDeniedForever) {
                    showSetPermissionDialog();
                }
            }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }
    }

    /**
     * Same re-check, with a grant leading to videoAudio.
     */
    @Override
    public void onPermissionGrantVideoToAudio(boolean isSuccess) {
        FragmentActivity topActivity = getActivity();
        if (ActivityUtil.isActivityRunning(topActivity)) {
            PermissionUtil.getNecessaryPermissionsGrantResult(topActivity, (requestCode, isPermissionGranted, isPermissionDeniedForever) -> {
                if (isPermissionGranted) {
                    videoAudio();
                } else if (isPermissionDeniedForever) {
                    showSetPermissionDialog();
                }
            }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        }
    }
}
