/*
 * Shows the stored audio file items as a list and handles the actions available on each row:
 * search, playback, sharing and export, sorting, renaming, deleting, re-transcribing and
 * importing. The list comes from the view model's fileItems LiveData, whose observer clears the
 * search box and hands the list to setList, which fills the adapter. A search is debounced through
 * searchRunnable on the fragment handler, runs as a SearchTask on a ThreadManager thread, and
 * returns as a MESSAGE_SEARCH_COMPLETE message that safeHandleMessage shows. Rename, delete and
 * first-open changes send "MESSAGE_REFRESH_FILE_LIST", the action refreshReceiver listens for,
 * which reloads the list. The player and most dialogs are created on demand and kept in fields, so
 * each use checks them for null first.
 */
package com.xj.tool.trans.ui.fragment.file;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.core.player.FileItemPlayerMgr;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.FileItemBinding;
import com.xj.tool.trans.databinding.FragmentFile2Binding;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.network.download.FileDownloadMgr;
import com.xj.tool.trans.network.req.datareport.DataReportReq;
import com.xj.tool.trans.network.req.share.ShareReq;
import com.xj.tool.trans.network.req.share.ShareWordReq;
import com.xj.tool.trans.permission.PermissionUtil;
import com.xj.tool.trans.tool.BroadcastMessageMgr;
import com.xj.tool.trans.tool.EditTextUtil;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.PatternUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.cut.AudioCutActivity;
import com.xj.tool.trans.ui.activity.file.BatchFilesHandleActivity;
import com.xj.tool.trans.ui.activity.importfile.ImportAudioActivity;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.ui.dialog.DeleteEditTextDialog;
import com.xj.tool.trans.ui.dialog.DeleteSingleFileDialog;
import com.xj.tool.trans.ui.dialog.EditFileNameDialog;
import com.xj.tool.trans.ui.dialog.FileOperationsDialog;
import com.xj.tool.trans.ui.dialog.FileShareDialog;
import com.xj.tool.trans.ui.dialog.NoTxtShareDialog;
import com.xj.tool.trans.ui.dialog.PermissionDescribeDialog;
import com.xj.tool.trans.ui.dialog.SortStyleSelectDialog;
import com.xj.tool.trans.ui.share.NetStatusUtil;
import com.xj.tool.trans.ui.share.RecognizeFileContentSharer;
import com.xj.tool.trans.ui.share.ShareFunctionModel;
import com.xj.tool.trans.ui.share.ShareUtil;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.ActivityUtil;
import com.xj.tool.trans.ui.util.FileConfigManager;
import com.xj.tool.trans.ui.util.PermissionGrantCallback;
import com.xj.tool.trans.ui.util.PermissionOperateManager;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件列表
 */
public class FileFragment extends BaseFragment<FragmentFile2Binding, FileFragmentModel>
        implements BaseBindingAdapter.OnItemClickListener<FileItem>,
        FileFragmentCommands, TextWatcher, FileItemPlayerMgr.FilePlayModelCallback, ShareReq.ShareReqCallback,
        FileShareDialog.ShareSelectDialogCallback, ShareWordReq.ShareWordCallback, SortStyleSelectDialog.FileSortStyleSelectCallback,
        FileDownloadMgr.FileDownloadCallback, PermissionGrantCallback {

    /**
     * Created in bindData. Holds the rows on screen and the word used to highlight file names.
     */
    private Adapter fileAdapter;

    /**
     * Created on the first play tap in playOrStop and null until then, so every stop path checks
     * it for null.
     */
    private FileItemPlayerMgr itemPlayerMgr;

    /**
     * These dialog fields are rebuilt on every show: any old instance that is still showing is
     * cancelled, and a new one with fresh listeners replaces it.
     */
    private FileShareDialog shareDialog;

    private FileOperationsDialog operationsDialog;

    private DeleteSingleFileDialog deleteFileDialog;

    private EditFileNameDialog editFileNameDialog;

    private DeleteEditTextDialog deleteEditTextDialog;
    private NoTxtShareDialog noTxtShareDialog;

    /**
     * Created in init and used by onGetShareUrlComplete to send the generated link to the chosen
     * target.
     */
    private ShareFunctionModel mShareFunctionModel;

    /**
     * Created on the first WeChat, QQ or "more" share and reused after that. Its callback is this
     * fragment.
     */
    private ShareReq shareReq;

    /**
     * Created on the first Word or PDF link result, with this fragment as the download callback.
     */
    private FileDownloadMgr fileDownloadMgr;
    /**
     * Shared by the Word and PDF exports; the type argument passed to postRequest tells them
     * apart.
     */
    private ShareWordReq shareWordReq;

    /**
     * The what value SearchTask posts to the fragment handler; safeHandleMessage switches on it.
     */
    public static final int MESSAGE_SEARCH_COMPLETE = 1;

    /**
     * The trimmed search-box text as last read by setList or editCompleted.
     */
    String searchStr;

    /**
     * Reused holder for the latest search results. It is cleared and refilled on each
     * MESSAGE_SEARCH_COMPLETE.
     */
    private List<FileItem> searchItems = new ArrayList<>();

    private PermissionDescribeDialog mPermissionDescribeDialog;

    /**
     * Used both for the runtime request and for the grant check in onPermissionGrant, so the two
     * always cover the same two storage permissions.
     */
    private String[] PERMISSION_REALTIME_AUDIO_TRANSCRIBER = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Created once on the first sort request and reused after that.
     */
    private SortStyleSelectDialog mSortStyleSelectDialog;


    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static FileFragment newInstance() {
        Bundle args = new Bundle();
        FileFragment fragment = new FileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file2;
    }

    @Override
    public void init() {
        // bindData registers the observer and the receiver before getAllList asks the view model
        // for the first list.
        bindData();
        getViewModel().getAllList();
        mShareFunctionModel = new ShareFunctionModel();
    }

    private void bindData() {
        // The view model gets the fragment's handler and this fragment as its
        // FileFragmentCommands, so bound layout actions can call clearSearch, toBatchFiles,
        // toImportAudio and sortFiles.
        getViewModel().setSafeHandler(getHandler());
        getViewModel().setCommands(this);
        binding().setModel(getViewModel());
        binding().searchView.searchEdit.addTextChangedListener(this);
        binding().list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        fileAdapter = new Adapter();
        fileAdapter.setOnItemClickListener(this);
        binding().list.setAdapter(fileAdapter);
        // Each new list first empties the search box, so setList reads an empty search word and
        // shows the full list without highlighting. Emptying the box also fires afterTextChanged,
        // which hides the clear icon.
        getViewModel().fileItems.observe(this, new Observer<List<FileItem>>() {
            @Override
            public void onChanged(List<FileItem> _fileItems) {
                binding().searchView.searchEdit.setText("");
                setList(_fileItems);
            }
        });


        // Reacts only to the keyboard's search action and ignores blank text. Returning false
        // leaves the event unconsumed, so the default editor handling still runs.
        binding().searchView.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(binding().searchView.searchEdit.getText().toString().trim())) {
                        binding().searchView.searchEdit.clearFocus();
                        EditTextUtil.hideSoftKeyboard(binding().searchView.searchEdit);
                        // Removing the pending runnable before posting it again is a debounce: a
                        // second search press within 600 ms restarts the wait, so only one search
                        // runs.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                getHandler().removeCallbacks(searchRunnable);
                                getHandler().postDelayed(searchRunnable, 600);
                            }
                        });
                    }
                }
                return false;
            }
        });
        // Registered with the fragment's context; onDestroy unregisters the same receiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, new IntentFilter("MESSAGE_REFRESH_FILE_LIST"));
    }


    /**
     * Sets the adapter's highlight word from the current search box before the rows are handed
     * over. A list of 3 items shows "( 3 )" and hides the empty view. A null or empty list clears
     * the adapter, blanks the count and shows the empty view.
     */
    private void setList(List<FileItem> _fileItems) {
        searchStr = binding().searchView.searchEdit.getText().toString().trim();
        fileAdapter.setSearchWord(searchStr);
        if (_fileItems != null && _fileItems.size() > 0) {
            fileAdapter.addAll(_fileItems);
            binding().numbers.setText("( " + _fileItems.size() + " )");
            binding().emptyView.setVisibility(View.GONE);
        } else {
            fileAdapter.clear();
            binding().numbers.setText("");
            binding().emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Kept as a single instance so removeCallbacks can find and cancel a pending search.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            editCompleted();
        }
    };

    /**
     * Blank text shows the view model's allFiles directly on the calling thread. Any other text
     * starts a background SearchTask.
     */
    private void editCompleted() {
        searchStr = binding().searchView.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)) {
            setList(getViewModel().allFiles);
        } else {
            asyncSearch(searchStr);
        }
    }

    /**
     * The SearchTask constructor copies allFiles here, on the calling thread, before the task is
     * queued.
     */
    private void asyncSearch(String searchStr) {

        ThreadManager.getInstance().execute(new SearchTask(searchStr));
    }

    /**
     * Player callback. It clears the item's flag and redraws only that row, and bind then picks
     * the idle icon from isPlaying.
     */
    @Override
    public void onFilePlayStop(FileItem fileItem, int position) {
        fileItem.setPlaying(false);
        fileAdapter.notifyItemChanged(position);
    }

    @Override
    public void onFilePlayStart(FileItem fileItem, int position) {
        // Sets the flag that bind reads to show the playing icon for this row.
        fileItem.setPlaying(true);
        fileAdapter.notifyItemChanged(position);
    }

    /**
     * type is the tag this fragment passed to ShareReq.postRequest. Any tag other than "qq", "wx"
     * or "more" only hides the progress dialog.
     */
    @Override
    public void onGetShareUrlComplete(String result, String type, FileItem fileItem) {
        hideProgress();
        if (type.equals("qq")) {
            mShareFunctionModel.onShare(getActivity(), fileItem, ShareFunctionModel.EnShareFunctionModelType.QQ, result);
        } else if (type.equals("wx")) {
            mShareFunctionModel.onShare(getActivity(), fileItem, ShareFunctionModel.EnShareFunctionModelType.WECHAT, result);
        } else if (type.equals("more")) {
            mShareFunctionModel.onShare(getActivity(), fileItem, ShareFunctionModel.EnShareFunctionModelType.SYSTEM, result);
        }
    }

    @Override
    public void onGetShareUrlFail(String msg) {
        // Hides the progress dialog that was opened before the share request.
        hideProgress();
        ToastUtils.showSingleToast(getActivity(), "生成分享链接失败");
    }

    /**
     * Called after ShareWordReq succeeds. result is handed to the downloader as its source, and
     * the save path is built under the Word or PDF cache directory.
     */
    @Override
    public void onGetWordUrlComplete(String enType, String result) {
        hideProgress();
        if (fileDownloadMgr == null) {
            fileDownloadMgr = new FileDownloadMgr(this);
        }
        // The file name comes from the current time, so each export gets a new name in its cache
        // directory.
        final String fomatFileName = TimeTool.getFomatFileName(System.currentTimeMillis());
        String path = "";
        // "1": Word, "2": PDF
        if (enType.equals("1")) {
            path = FileConfigManager.getWordCacheFilePath(getActivity())
                    .concat(File.separator).concat(fomatFileName).concat(".docx");
        } else if (enType.equals("2")) {
            path = FileConfigManager.getPdfCacheFilePath(getActivity())
                    .concat(File.separator).concat(fomatFileName).concat(".pdf");
        }

        // The download result comes back through onFileDownloadSuccess, which opens the share
        // sheet for path.
        fileDownloadMgr.downLoad(result, path);
    }

    @Override
    public void onGetWordRulFail(String msg) {
        // Ends the Word or PDF conversion started in onShareSelectDialogRecognizeWord or
        // onShareSelectDialogRecognizePdf.
        hideProgress();
        ToastUtils.showSingleToast(getActivity(), "转换失败");
    }

    /**
     * Order: network check, then the "wxShare" data report, then the login gate. The report is
     * sent even when the user turns out not to be logged in.
     */
    @Override
    public void onShareSelectDialogWeChat(FileItem fileItem) {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        new DataReportReq().postRequest("wxShare", "", "");
        if (!ProfileApp.getInstance().isLogin()) {
            ((MainActivity) getActivity()).gotoLoginActivity();
            return;
        }
        showProgressDialog("正在生成分享链接");
        if (shareReq == null) {
            shareReq = new ShareReq();
        }
        // The item and the "wx" tag come back in onGetShareUrlComplete or onGetShareUrlFail, and
        // both hide the progress dialog shown above.
        shareReq.postRequest(new PrivacyFile(fileItem.getMp3FilePath()), fileItem, "wx", this);
    }

    /**
     * Same flow as WeChat, except the "qqShare" report is sent only after the login check passes.
     */
    @Override
    public void onShareSelectDialogQQ(FileItem fileItem) {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        if (!ProfileApp.getInstance().isLogin()) {
            ((MainActivity) getActivity()).gotoLoginActivity();
            return;
        }
        new DataReportReq().postRequest("qqShare", "", "");
        showProgressDialog("正在生成分享链接");
        if (shareReq == null) {
            shareReq = new ShareReq();
        }
        shareReq.postRequest(new PrivacyFile(fileItem.getMp3FilePath()), fileItem, "qq", this);
    }

    /**
     * Uses isNetworkAvailable2 and stops only when it returns 1. No data report is sent for this
     * target.
     */
    @Override
    public void onShareSelectDialogMore(FileItem fileItem) {
        if (NetStatusUtil.isNetworkAvailable2() == 1) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        if (!ProfileApp.getInstance().isLogin()) {
            ((MainActivity) getActivity()).gotoLoginActivity();
            return;
        }
        showProgressDialog("正在生成分享链接");
        if (shareReq == null) {
            shareReq = new ShareReq();
        }
        shareReq.postRequest(new PrivacyFile(fileItem.getMp3FilePath()), fileItem, "more", this);

    }

    /**
     * Shares the audio file itself through ShareUtil. It needs a network connection but no login
     * and makes no server request.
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
     * Needs a network connection, then login and VIP (otherwise it opens TakeVipActivity), then a
     * non-empty transcript (otherwise it shows the no-text dialog).
     */
    @Override
    public void onShareSelectDialogRecognizeText(FileItem fileItem) {

        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        if (!ProfileApp.getInstance().isLogin() || !ProfileApp.getInstance().isVip()
        ) {
            Intent takeVip = new Intent(getActivity(), TakeVipActivity.class);
            takeVip.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(takeVip);
            return;
        }

        final String txtStr = FileUtils.readFileOnLine(fileItem.getTranslateResultPath());
        if (TextUtils.isEmpty(txtStr)) {
            showNoTxtShare(fileItem);
            return;
        }
        // The share runs synchronously between showing and hiding the progress dialog.
        showProgressDialog("txt转换中");

        new RecognizeFileContentSharer().onShare(getActivity(), new PrivacyFile(fileItem.getTranslateResultPath()), getString(R.string.share_recognize_content));
        hideProgress();
    }

    /**
     * After the same gates as the text share, ShareWordReq converts the transcript. The chain then
     * runs onGetWordUrlComplete, the download, and onFileDownloadSuccess, which opens the share.
     */
    @Override
    public void onShareSelectDialogRecognizeWord(FileItem fileItem) {

        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        if (!ProfileApp.getInstance().isLogin() || !ProfileApp.getInstance().isVip()
        ) {
            Intent takeVip = new Intent(getActivity(), TakeVipActivity.class);
            takeVip.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(takeVip);
            return;
        }

        final String txtStr = FileUtils.readFileOnLine(fileItem.getTranslateResultPath());
        if (TextUtils.isEmpty(txtStr)) {
            showNoTxtShare(fileItem);
            return;
        }
        showProgressDialog("Word转换中");
        if (shareWordReq == null) {
            shareWordReq = new ShareWordReq();
        }
        shareWordReq.postRequest(new PrivacyFile(fileItem.getTranslateResultPath()), "1", this);
    }

    /**
     * Identical to the Word export except for the "2" type passed to ShareWordReq.
     */
    @Override
    public void onShareSelectDialogRecognizePdf(FileItem fileItem) {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ToastUtils.showSingleToast(getActivity(), "当前网络异常");
            return;
        }
        if (!ProfileApp.getInstance().isLogin() || !ProfileApp.getInstance().isVip()
        ) {
            Intent takeVip = new Intent(getActivity(), TakeVipActivity.class);
            takeVip.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(takeVip);
            return;
        }

        final String txtStr = FileUtils.readFileOnLine(fileItem.getTranslateResultPath());
        if (TextUtils.isEmpty(txtStr)) {
            showNoTxtShare(fileItem);
            return;
        }
        showProgressDialog("PDF转换中");
        if (shareWordReq == null) {
            shareWordReq = new ShareWordReq();
        }
        shareWordReq.postRequest(new PrivacyFile(fileItem.getTranslateResultPath()), "2", this);
    }

    /**
     * Confirming this dialog opens the detail screen with auto_file_transcriber set. The title and
     * button text are set after show is called.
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
            public void onDelete(FileItem item) {
                Intent fileItemDetail = new Intent(getActivity(), FileItemDetailActivity.class);
                fileItemDetail.putExtra("file_item", item);
                fileItemDetail.putExtra("auto_file_transcriber", true);
                fileItemDetail.putExtra("home_or_file_import", true);
                fileItemDetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(fileItemDetail);
            }
        });
        noTxtShareDialog.show(fileItem);
        noTxtShareDialog.setTitleStr("需要先转文字才能导出文件");
        noTxtShareDialog.setPositiveButton("转文字");
    }

    /**
     * Handles both the Word and the PDF downloads: the saved file at savePath is passed to
     * ShareUtil.sharePdf.
     */
    @Override
    public void onFileDownloadSuccess(String result, String savePath) {
        ShareUtil.sharePdf(getActivity(), new PrivacyFile(savePath), "分享识别内容");

    }

    @Override
    public void onFileDownloadFail(String errorCode) {
        ToastUtils.showSingleToast(getActivity(), "文件下载失败");
    }

    /**
     * Only afterTextChanged does any work among the TextWatcher methods.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Nothing happens when the share dialog is dismissed without a choice.
     */
    @Override
    public void onCancelSelect() {

    }

    /**
     * Binds one row per FileItem. searchWord is set by setList before new rows arrive, so rows
     * bound afterwards highlight against the current search.
     */
    public class Adapter extends BaseBindingAdapter<FileItem, FileItemBinding> {
        private String searchWord;

        public void setSearchWord(String searchWord) {
            this.searchWord = searchWord;
        }

        @Override
        public int getLayoutId() {
            return R.layout.file_item;
        }

        @Override
        public void bind(FileItemBinding viewDataBinding, FileItem fileItem, int position) {
            // Used only to read the audio file's size for the size label.
            final PrivacyFile file = new PrivacyFile(fileItem.getMp3FilePath());
            if (!TextUtils.isEmpty(searchWord)) {
                // Non-empty search text highlights the matching part of the name in the given
                // color through PatternUtils.
                viewDataBinding.fileName.setText(PatternUtils.setSearchColor(Color.parseColor("#1E75F8"), fileItem.getFileName(), searchWord));
            } else {
                viewDataBinding.fileName.setText(fileItem.getFileName());
            }
            viewDataBinding.tvFileSize.setText(FileUtils.getFormatFilesSize(file));
            viewDataBinding.createTime.setText(TimeTool.formatCreateTime3(fileItem.getCreateTime()));
            // A duration of zero or less hides the label with INVISIBLE, which keeps its space in
            // the row layout.
            if (fileItem.getDuration() > 0) {
                viewDataBinding.duration.setVisibility(View.VISIBLE);
                viewDataBinding.duration.setText(TimeTool.formatDurationMillionSecond(fileItem.getDuration()));
            } else {
                viewDataBinding.duration.setVisibility(View.INVISIBLE);
            }
            // Only the row bound at the last position shows the bottom divider.
            if (position == getItemCount() - 1) {
                viewDataBinding.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                viewDataBinding.bottomDivider.setVisibility(View.GONE);
            }


            // Listeners are set again on every bind and capture this bind's fileItem and position.
            // playOrStop later passes that position to the player for row updates.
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
            viewDataBinding.operationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playOrStop(fileItem, position);
                }
            });
            // The icon follows isPlaying, which the player callbacks set before redrawing the row.
            if (fileItem.isPlaying()) {
                viewDataBinding.operationIcon.setImageResource(R.drawable.ic_player_playing);
            } else {
                viewDataBinding.operationIcon.setImageResource(R.drawable.ic_player_pause);
            }
        }
    }

    /**
     * After the box is emptied, the debounced runnable reaches editCompleted, which sees blank
     * text and shows allFiles again.
     */
    @Override
    public void clearSearch() {
        binding().searchView.searchEdit.setText("");
        EditTextUtil.hideSoftKeyboard(binding().searchView.searchEdit);
        getHandler().removeCallbacks(searchRunnable);
        getHandler().postDelayed(searchRunnable, 600);
    }

    @Override
    public void toBatchFiles() {
        // CLEAR_TOP brings back an existing BatchFilesHandleActivity in the task instead of
        // stacking a new one.
        Intent intent = new Intent(getActivity(), BatchFilesHandleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void toImportAudio() {
        // When both permissions are already granted, the request still goes through
        // PermissionOperateManager so that onPermissionGrant opens the import screen. Otherwise an
        // explanation dialog comes first, and its OK button makes the same request.
        final int readPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        final int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED
        ) {

            PermissionOperateManager.getInstance().requestPermission(getActivity(), this, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
        } else {
            showPermissionDialog("1");
        }
    }

    /**
     * The dialog instance is shared with showSetPermissionDialog, so the callback is replaced on
     * every show. Only type "1" acts on OK.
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
        PermissionOperateManager.getInstance().requestPermission(getActivity(), this, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    @Override
    public void onPermissionGrant(boolean allow) {
        // The allow argument is ignored. If the activity is no longer running nothing happens;
        // otherwise the grant state is checked again for both permissions.
        final FragmentActivity activity = getActivity();
        final boolean activityRunning = ActivityUtil.isActivityRunning(activity);
        if (!activityRunning) {
            return;
        }
        PermissionUtil.getNecessaryPermissionsGrantResult(activity, (requestCode, isAllGranted, shouldClueUserPermission) -> {
            if (isAllGranted) {
                toImportAudioActivity();
            } else {
                // When not all are granted and shouldClueUserPermission is false, nothing is
                // shown.
                if (shouldClueUserPermission) {
                    showSetPermissionDialog();
                }
            }
        }, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    private void toImportAudioActivity() {
        Intent toImportAudio = new Intent(getActivity(), ImportAudioActivity.class);
        // Opening from this list passes false for home_or_file_import, while the re-transcribe
        // paths pass true to the detail screen.
        toImportAudio.putExtra("home_or_file_import", false);
        toImportAudio.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(toImportAudio);
    }

    /**
     * Reuses the same dialog as showPermissionDialog, with OK opening the system permission
     * settings.
     */
    private void showSetPermissionDialog() {
        if (mPermissionDescribeDialog == null) {
            mPermissionDescribeDialog = new PermissionDescribeDialog(getActivity());
        }
        mPermissionDescribeDialog.setIsVisible("2");
        mPermissionDescribeDialog.setSingleBtn(false).setRightBtnText(getString(R.string.dialog_to_set)).setCallback(new PermissionDescribeDialog.PermissionDescribeDialogCallback() {
            @Override
            public void onPermissionDescribeDialogOk() {
                PermissionUtil.startPermissionSettingActivity(getActivity());
            }

            @Override
            public void onPermissionDescribeDialogCancel() {

            }
        }).show();

    }

    @Override
    public void sortFiles() {
        if (mSortStyleSelectDialog == null) {
            mSortStyleSelectDialog = new SortStyleSelectDialog(getActivity());
        }
        mSortStyleSelectDialog.setCallback(this);
        // Preselects the style stored in ProfileApp, so the dialog opens on the current sort.
        mSortStyleSelectDialog.setmSortStyle(ProfileApp.getInstance().getEnFileSortStyle());
        mSortStyleSelectDialog.show();
    }

    @Override
    public void onFileSortStyleSelect(SortStyleSelectDialog.EnFileSortStyle fileSortStyle) {
        // The choice is stored before reloading, so later sort dialogs open on it. Each of the
        // four styles maps to its own view-model query.
        ProfileApp.getInstance().setEnFileSortStyle(fileSortStyle);
        if (fileSortStyle == SortStyleSelectDialog.EnFileSortStyle.CREATE_TIME_DESC) {
            getViewModel().getAllListDesc();
        } else if (fileSortStyle == SortStyleSelectDialog.EnFileSortStyle.CREATE_TIME_ASC) {
            getViewModel().getAllListAsc();
        } else if (fileSortStyle == SortStyleSelectDialog.EnFileSortStyle.FILE_SIZE_ASC) {
            getViewModel().getAllListSizeAsc();
        } else if (fileSortStyle == SortStyleSelectDialog.EnFileSortStyle.FILE_SIZE_DESC) {
            getViewModel().getAllListSizeDesc();
        }
    }

    /**
     * Runs on the fragment handler's thread and receives results posted by SearchTask.
     */
    @Override
    public void safeHandleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_SEARCH_COMPLETE:
                // searchItems is refilled here from the results of the last SearchTask; setList
                // reads the search box again, so highlighting follows the current text.
                searchItems.clear();
                searchItems.addAll((List<FileItem>) msg.obj);
                setList(searchItems);
                break;
            default:
                break;
        }
    }

    /**
     * Snapshots the file list when the task is created, so a later reload of allFiles does not
     * change a search already under way.
     */
    public class SearchTask implements Runnable {
        private String searchStr;
        private final List<FileItem> allFiles = new ArrayList<>(getViewModel().allFiles);

        public SearchTask(String searchStr) {
            this.searchStr = searchStr;
        }

        @Override
        public void run() {
            // Runs on a ThreadManager thread over a copy of allFiles taken when the task was
            // created. Matches are collected in a local list and handed to the main thread with
            // MESSAGE_SEARCH_COMPLETE. The match is a plain case-sensitive contains on the file
            // name, and items with an empty name never match.
            final List<FileItem> result = new ArrayList<>();
            for (FileItem fileItem : allFiles) {
                if (!TextUtils.isEmpty(fileItem.getFileName()) && fileItem.getFileName().contains(searchStr)) {
                    result.add(fileItem);
                }
            }
            // The matches ride along as the message object; safeHandleMessage copies them into
            // searchItems and shows them.
            getHandler().obtainMessage(MESSAGE_SEARCH_COMPLETE, result).sendToTarget();
        }
    }

    @Override
    public void onItemClick(int position, FileItem fileItem, View view) {

        // Playback stops before leaving for the detail screen.
        if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
            itemPlayerMgr.onStop();
        }
        Intent fileItemDetail = new Intent(getActivity(), FileItemDetailActivity.class);
        fileItemDetail.putExtra("file_item", fileItem);
        fileItemDetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(fileItemDetail);
        // An empty extJson5 marks an unread item. The first open stores "has_read" in memory and
        // in the database, then asks for a list refresh. Later opens skip this because the field
        // is no longer empty.
        if (TextUtils.isEmpty(fileItem.getExtJson5())) {
            fileItem.setExtJson5("has_read");
            DbManager.getInstance().updateStatus(fileItem.getId(), "has_read");
            BroadcastMessageMgr.getMgr(getContext()).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
        }

    }

    /**
     * The player is built with the application context. If the activity is gone and no player
     * exists yet, the tap does nothing. Tapping the playing row stops it; tapping another row
     * stops the current track before starting the new one.
     */
    private void playOrStop(FileItem fileItem, int position) {
        final Activity activity = getActivity();
        if (activity != null && itemPlayerMgr == null) {
            itemPlayerMgr = new FileItemPlayerMgr(activity.getApplicationContext(), this);
        }
        if (itemPlayerMgr != null) {
            if (fileItem.isPlaying()) {
                itemPlayerMgr.onStop();
            } else {
                if (itemPlayerMgr.isPlaying()) {
                    itemPlayerMgr.onStop();
                }
                itemPlayerMgr.onStart(fileItem, position);

            }
        }
    }


    @Override
    public void afterTextChanged(Editable editable) {
        // Blank text, for example "  ", hides the clear icon; any other character shows it.
        if (TextUtils.isEmpty(editable.toString().trim())) {
            binding().searchView.imgClearEdit.setVisibility(View.INVISIBLE);
        } else {
            binding().searchView.imgClearEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any position other than 2 stops playback that is in progress.
     */
    public void notifyCurFragmentChange(int position) {
        if (position != 2) {
            if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
                itemPlayerMgr.onStop();
            }
        }
    }


    /**
     * Each "MESSAGE_REFRESH_FILE_LIST" reloads the full list through refreshList.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshList();
        }
    };

    public void refreshList() {
        // Guards against the view model being missing when a refresh arrives.
        if (getViewModel() != null) {
            getViewModel().getAllList();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in bindData.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    /**
     * The chosen target comes back through the onShareSelectDialog callbacks on this fragment.
     */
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

    /**
     * The four operations call back into this fragment: re-transcribe, cut, rename and delete.
     */
    private void showOperationsDialog(FileItem fileItem) {

        if (operationsDialog != null) {
            if (operationsDialog.isShowing()) {
                operationsDialog.cancel();
            }
            operationsDialog = null;
        }
        operationsDialog = new FileOperationsDialog(getActivity(), fileItem);
        operationsDialog.setOperationsSelectedListener(new FileOperationsDialog.FileOperationsSelectedListener() {
            @Override
            public void transcriberFile(FileItem fileItem) {

                // An empty transcript goes straight to the detail screen with auto transcription.
                // An existing transcript first asks whether to overwrite it.
                if (TextUtils.isEmpty(FileUtils.readFileOnLine(fileItem.getTranslateResultPath()))) {
                    Intent fileItemDetail = new Intent(getActivity(), FileItemDetailActivity.class);
                    fileItemDetail.putExtra("file_item", fileItem);
                    fileItemDetail.putExtra("auto_file_transcriber", true);
                    fileItemDetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(fileItemDetail);
                } else {
                    showAgainDialog(fileItem);
                }
            }

            @Override
            public void cutFile(FileItem fileItem) {
                Intent cutAudio = new Intent(getActivity(), AudioCutActivity.class);
                // The duration is read from the audio file itself, not from the stored FileItem
                // duration.
                cutAudio.putExtra("duration", FileUtils.getAudioDuration(fileItem.getMp3FilePath()));
                cutAudio.putExtra("mp3_path", fileItem.getMp3FilePath());
                cutAudio.putExtra("file_name", fileItem.getFileName());
                cutAudio.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(cutAudio);
            }

            @Override
            public void renameFile(FileItem fileItem) {
                showEditFileNameDialog(fileItem, fileItem.getFileName());
            }

            @Override
            public void deleteFile(FileItem fileItem) {
                showDeleteDialog(fileItem);
            }
        });
        operationsDialog.show(fileItem);
    }

    /**
     * On confirm, every offline case is stopped: not logged in or not VIP shows the VIP message,
     * and a logged-in VIP user sees the network message. When online, it goes ahead whatever the
     * login or VIP state.
     */
    private void showAgainDialog(FileItem fileItem) {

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
                if (!ProfileApp.getInstance().isLogin() && !NetStatusUtil.isNetworkAvailable()) {
                    ToastUtils.showToast(getActivity(), "需要开通VIP才可以使用");
                    return;
                } else if (ProfileApp.getInstance().isLogin() && !ProfileApp.getInstance().isVip() && !NetStatusUtil.isNetworkAvailable()) {
                    ToastUtils.showToast(getActivity(), "需要开通VIP才可以使用");
                    return;
                } else if (ProfileApp.getInstance().isLogin() && ProfileApp.getInstance().isVip()
                        && !NetStatusUtil.isNetworkAvailable()) {
                    ToastUtils.showToast(getActivity(), "当前网络异常");
                    return;
                }
                Intent fileItemDetail = new Intent(getActivity(), FileItemDetailActivity.class);
                fileItemDetail.putExtra("file_item", fileItem);
                fileItemDetail.putExtra("auto_file_transcriber", true);
                fileItemDetail.putExtra("home_or_file_import", true);
                fileItemDetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(fileItemDetail);
            }
        });
        deleteEditTextDialog.show();
        deleteEditTextDialog.setTitleStr("重新转写会覆盖原文件，是否继续?");
        deleteEditTextDialog.setPositiveButton("重新转写");
    }

    private void showDeleteDialog(FileItem fileItem) {

        if (deleteFileDialog != null) {
            if (deleteFileDialog.isShowing()) {
                deleteFileDialog.cancel();
            }
            deleteFileDialog = null;
        }
        deleteFileDialog = new DeleteSingleFileDialog(getActivity());
        deleteFileDialog.setDeleteListener(new DeleteSingleFileDialog.OnDeleteListener() {
            @Override
            public void onDelete(FileItem fileItem) {
                // Removes the audio, sentences and transcript files, then the database row, then
                // asks for a list refresh.
                FileUtils.deleteFile(fileItem.getMp3FilePath());
                FileUtils.deleteFile(fileItem.getSentencesPath());
                FileUtils.deleteFile(fileItem.getTranslateResultPath());
                DbManager.getInstance().deleteFile(fileItem);
                BroadcastMessageMgr.getMgr(getActivity()).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
                ToastUtils.showSingleToast(getActivity(), "操作成功");
                // forceStop gets the deleted item so playback of it can end. Nothing happens if no
                // player was ever created.
                if (itemPlayerMgr != null) {
                    itemPlayerMgr.forceStop(fileItem);
                }
            }
        });
        deleteFileDialog.show(fileItem);
        deleteFileDialog.setTitleStr("确定要删除该文件?");
        deleteFileDialog.setPositiveButton("删除");

    }

    private void showEditFileNameDialog(FileItem fileItem, String fileName) {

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
                // The item is changed in place and saved with DbManager.update before the refresh
                // broadcast reloads the list.
                fileItem.setFileName(newName);
                DbManager.getInstance().update(fileItem);
                ToastUtils.showSingleToast(getActivity(), "操作成功");
                BroadcastMessageMgr.getMgr(getActivity()).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
            }
        });
        editFileNameDialog.setFileItem(fileItem);
        // The current name prefills the dialog, and the fragment handler is passed for the
        // dialog's own use.
        editFileNameDialog.show(fileName, getHandler());
    }


    /**
     * Called by the host activity on pause and stops playback that is in progress.
     */
    public void onActivityPause() {
        if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
            itemPlayerMgr.onStop();
        }
    }

}
