/*
 * Lists audio files found on the device, filters them by a search word and sends a tapped file to
 * format conversion, cutting or splitting, depending on the mode string given to setCutAudio. Two
 * scanners and the search task report from outside the UI flow, so their results reach the list
 * through getHandler(): scanner results by a posted Runnable, search results by a
 * MESSAGE_SEARCH_COMPLETE message read in safeHandleMessage. mList keeps everything the scanners
 * returned, and setList puts either it or a search result into the adapter. Searches are delayed
 * 600 ms through searchRunnable. One lazily created ScanItemPlayerMgr plays a single preview at a
 * time, and its callbacks flip each row's playing flag.
 */
package com.xj.tool.trans.ui.activity.voicetool;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.core.player.ScanItemPlayerMgr;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.FileWjItemBinding;
import com.xj.tool.trans.databinding.FragmentWjFileListBinding;
import com.xj.tool.trans.tool.EditTextUtil;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.PatternUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.tool.ffmpeg.AudioFormat;
import com.xj.tool.trans.tool.scan.bean.EnScanStatus;
import com.xj.tool.trans.tool.scan.bean.ScanFile;
import com.xj.tool.trans.tool.scan.callback.AudioScannerCallback;
import com.xj.tool.trans.tool.scan.filescan.DbAudioScanner;
import com.xj.tool.trans.tool.scan.filescan.FullAudioScanner;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.cut.AudioCutActivity;
import com.xj.tool.trans.ui.activity.fenge.AudioSplitActivity;
import com.xj.tool.trans.ui.activity.importfile.FileModeUtil;
import com.xj.tool.trans.ui.dialog.FileScanFileDialog;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.ArrayList;
import java.util.List;

public class OutFileListFragment extends BaseFragment<FragmentWjFileListBinding, FileListModel> implements BaseBindingAdapter.OnItemClickListener<ScanFile>, FileListCommands, TextWatcher, ScanItemPlayerMgr.FilePlayModelCallback, FileScanFileDialog.AudioFormatSelectDialogCallback, AudioScannerCallback
{
    /**
     * Value of msg.what that marks a search result; SearchTask sends it and safeHandleMessage
     * reads it.
     */
    public static final int MESSAGE_SEARCH_COMPLETE = 1;
    /**
     * Trimmed text of the search box, read again in setList and editCompleted; SearchTask keeps
     * its own copy.
     */
    String searchStr;
    private List<ScanFile> searchItems = new ArrayList<>();
    /**
     * Every file reported by the scanners, appended on the handler thread; it is the unfiltered
     * view and the source each SearchTask copies.
     */
    private List<ScanFile> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wj_file_list;

    }

    private Adapter fileAdapter;
    private ScanItemPlayerMgr itemPlayerMgr;

    private FileScanFileDialog fileScanFileDialog;
    /**
     * Mode compared with "1", "2" and "3" in onItemClick and Adapter.bind: "1" opens the format
     * dialog, "2" opens AudioCutActivity and "3" opens AudioSplitActivity; any other value does
     * nothing on click. It must be set before rows bind or are tapped, since equals is called on
     * it.
     */
    private String isCutAudio;

    public void setCutAudio(String cutAudio) {
        isCutAudio = cutAudio;
    }

    @Override
    public void init() {
        // bindData runs first so the adapter exists before any scanner result calls setList; the
        // scan itself is posted and starts on a later turn of the handler.
        bindData();
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                startScan();
            }
        });
    }

    /**
     * Both scanners start at once and each reports through onAudioScannerQueryAllResult, so mList
     * can be filled once per scanner.
     */
    private void startScan() {
        mDbScanner = new DbAudioScanner(getContext(), this);
        mDbScanner.scanAsync();
        mFullAudioScanner = new FullAudioScanner(this);
        mFullAudioScanner.scanAsync();
    }

    private void bindData() {
        getViewModel().setSafeHandler(getHandler());
        getViewModel().setCommands(this);
        binding().setModel(getViewModel());
        binding().searchEdit.addTextChangedListener(this);
        binding().list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        fileAdapter = new Adapter();
        fileAdapter.setOnItemClickListener(this);
        binding().list.setAdapter(fileAdapter);

        // refreshReceiver calls refreshList for this action; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver,
                new IntentFilter("MESSAGE_REFRESH_FILE_LIST"));

        // When the view model publishes an imported FileItem, the progress dialog is hidden and
        // the detail screen opens for that item.
        getViewModel().importSuccess.observe(this, new Observer<FileItem>() {
            @Override
            public void onChanged(FileItem fileItem) {
                hideProgress();
                FileItemDetailActivity.start(getActivity(), fileItem, true);
            }
        });
        binding().searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-blank text starts a search; returning false
                // leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(binding().searchEdit.getText().toString().trim()))
                {
                    binding().searchEdit.clearFocus();
                    EditTextUtil.hideSoftKeyboard(binding().searchEdit);
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Removing the pending runnable before posting it again restarts the
                            // 600 ms window, so quick repeated presses run one search.
                            getHandler().removeCallbacks(searchRunnable);
                            getHandler().postDelayed(searchRunnable, 600);
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * The search word is read first so that bind highlights the same text that produced the list;
     * a null or empty list clears the adapter and shows the empty view.
     */
    private void setList(List<ScanFile> items) {
        searchStr = binding().searchEdit.getText().toString().trim();
        fileAdapter.setSearchWord(searchStr);
        if (items != null && items.size() > 0) {
            fileAdapter.addAll(items);
            binding().emptyView.setVisibility(View.GONE);
        } else {
            fileAdapter.clear();
            binding().emptyView.setVisibility(View.VISIBLE);
        }
    }

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            editCompleted();
        }
    };

    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshList();
        }
    };

    /**
     * Blank text shows the whole mList at once without starting a thread; any other text is
     * filtered in the background.
     */
    private void editCompleted() {
        searchStr = binding().searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)) {
            setList(mList);
            return;
        }
        asyncSearch(searchStr);
    }

    private void asyncSearch(String searchStr) {
        // Each call queues a new SearchTask; its result comes back as a message, not a return
        // value.
        ThreadManager.getInstance().execute(new SearchTask(searchStr));
    }

    DbAudioScanner mDbScanner;
    FullAudioScanner mFullAudioScanner;

    @Override
    public void onAudioScannerQueryFail(String type, String keyWord, String msg) {

    }

    @Override
    public void onAudioScannerStatusChange(String type, EnScanStatus status) {

    }

    @Override
    public void onAudioScannerQueryAllResult(String type, String keyWord, List<ScanFile> listWeChat, List<ScanFile> listQQ, List<ScanFile> listRecorder, List<ScanFile> listOther) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                mList.addAll(listWeChat);
                mList.addAll(listQQ);
                mList.addAll(listRecorder);
                mList.addAll(listOther);
                setList(mList);
            }
        });
    }

    @Override
    public void onAudioFormatSelectDialogSelect(AudioFormat audioFormat, ScanFile fileItem) {
        // If the file's suffix equals the chosen format string, a toast says no conversion is
        // needed and nothing else happens.
        String format = FileModeUtil.getFileNameSuffix(fileItem.getFilePath());
        if (format.equals(audioFormat.getFormat())) {
            ToastUtils.showSingleToast(getActivity(), String.format(getActivity().getString(R.string.currently_is_format_no_conversion_is_required), format));
            return;
        }
        // The progress dialog stays up until the importSuccess observer in bindData hides it.
        showProgressDialog("格式转换中");
        getViewModel().onAudioConversion(getContext(), fileItem.getFilePath(), audioFormat);
    }

    @Override
    public void onFilePlayStop(ScanFile fileItem, int position) {
        // The player manager calls this; the flag sets the row icon in bind and only this row is
        // redrawn.
        fileItem.setPlaying(false);
        fileAdapter.notifyItemChanged(position);
    }

    @Override
    public void onFilePlayStart(ScanFile fileItem, int position) {
        // Same as onFilePlayStop, with the flag set so bind shows the playing icon.
        fileItem.setPlaying(true);
        fileAdapter.notifyItemChanged(position);
    }

    @Override
    public void safeHandleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_SEARCH_COMPLETE:
                // Shows the list that the SearchTask sent with this message.
                searchItems = (List<ScanFile>) msg.obj;
                setList(searchItems);
                break;
        }
    }

    @Override
    public void onItemClick(int position, final ScanFile fileItem, View view) {
        // Any preview that is playing is stopped before the file is handed to another screen or
        // dialog.
        if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
            itemPlayerMgr.onStop();
        }
        if (isCutAudio.equals("1")) {
            showFormatDialog(fileItem);
        } else if (isCutAudio.equals("2")) {
            // Cut mode rejects names ending in .m4a, .aac or .amr with a toast; the check is
            // case-sensitive, so "a.M4A" passes.
            if (fileItem.getFileName().endsWith(".m4a") || fileItem.getFileName().endsWith(".aac") || fileItem.getFileName().endsWith(".amr")) {
                ToastUtils.showToast(getActivity(), "不支持该格式，请转为mp3格式", 500);
                return;
            }
            // The cut screen gets the duration, the name and the path under "mp3_path", with
            // FLAG_ACTIVITY_CLEAR_TOP.
            Intent intent = new Intent(getActivity(), AudioCutActivity.class);
            intent.putExtra("duration", FileUtils.getAudioDuration(fileItem.getFilePath()));
            intent.putExtra("file_name", fileItem.getFileName());
            intent.putExtra("mp3_path", fileItem.getFilePath());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (isCutAudio.equals("3")) {
            // Split mode passes the same extras without the format check.
            Intent intent = new Intent(getActivity(), AudioSplitActivity.class);
            intent.putExtra("duration", FileUtils.getAudioDuration(fileItem.getFilePath()));
            intent.putExtra("file_name", fileItem.getFileName());
            intent.putExtra("mp3_path", fileItem.getFilePath());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void clearSearch() {
        // Emptying the box and then posting searchRunnable makes editCompleted see blank text and
        // show all of mList after 600 ms.
        binding().searchEdit.setText("");
        EditTextUtil.hideSoftKeyboard(binding().searchEdit);
        getHandler().removeCallbacks(searchRunnable);
        getHandler().postDelayed(searchRunnable, 600);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the clear icon's space, so the layout does not shift
        // while typing.
        if (TextUtils.isEmpty(s.toString().trim())) {
            binding().imgClearEdit.setVisibility(View.INVISIBLE);
        } else {
            binding().imgClearEdit.setVisibility(View.VISIBLE);
        }
    }


    private void playOrStop(final ScanFile fileItem, int position) {

        Activity activity = getActivity();

        // The player is built once with the application context; if the fragment has no activity
        // and no player exists yet, the tap does nothing.
        if (activity != null && itemPlayerMgr == null) {
            itemPlayerMgr = new ScanItemPlayerMgr(activity.getApplicationContext(), this);
        }

        if (itemPlayerMgr != null) {

            // Tapping the playing row stops it; tapping another row stops the current preview
            // first, so only one plays.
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

    public void refreshList() {
        // Called by the refresh broadcast; the reload is left to the view model.
        getViewModel().getAllList();
    }

    /**
     * Row adapter that reads isCutAudio and playOrStop from the enclosing fragment.
     */
    public class Adapter extends BaseBindingAdapter<ScanFile, FileWjItemBinding> {
        private String searchWord;

        public void setSearchWord(String searchWord) {
            this.searchWord = searchWord;
        }

        @Override
        public void bind(FileWjItemBinding viewDataBinding, final ScanFile fileItem, final int position) {

            // Wrapped only to get the file size shown below.
            PrivacyFile file = new PrivacyFile(fileItem.getFilePath());
            if (isCutAudio.equals("1")) {
                viewDataBinding.itemTitle.setText("转换格式");
            } else if (isCutAudio.equals("2")) {
                viewDataBinding.itemTitle.setText("裁剪");
            } else if (isCutAudio.equals("3")) {
                viewDataBinding.itemTitle.setText("去分割");
            }
            //搜索关键字
            if (!TextUtils.isEmpty(searchWord)) {
                // Matches of searchWord in the name are coloured by PatternUtils.
                viewDataBinding.fileName.setText(PatternUtils.setSearchColor(Color.parseColor("#1E75F8"), fileItem.getFileName(), searchWord));
            } else
                viewDataBinding.fileName.setText(fileItem.getFileName());//显示名称
            //持续时间
            if (fileItem.getDuration() > 0) {
                viewDataBinding.duration.setVisibility(View.VISIBLE);
                viewDataBinding.duration.setText(TimeTool.formatDurationMillionSecond(fileItem.getDuration()));
            } else
                viewDataBinding.duration.setVisibility(View.INVISIBLE);
            viewDataBinding.tvFileSize.setText(FileUtils.getFormatFilesSize(file));//文件大小
            viewDataBinding.createTime.setText(TimeTool.formatCreateTime3(fileItem.getLastModification()));
            //只在最后一项显示底部分割线
            if (position == getItemCount() - 1)
                viewDataBinding.bottomDivider.setVisibility(View.VISIBLE);
            else
                viewDataBinding.bottomDivider.setVisibility(View.GONE);

            // The listener is set again on every bind so that it carries this row's current item
            // and position.
            viewDataBinding.operationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playOrStop(fileItem, position);
                }
            });
            // The playing flag is set by onFilePlayStart and onFilePlayStop, which redraw the row
            // so this icon follows.
            boolean isPlaying = fileItem.isPlaying();
            if (isPlaying) {
                viewDataBinding.operationIcon.setImageResource(R.drawable.ic_player_playing);
            } else {
                viewDataBinding.operationIcon.setImageResource(R.drawable.ic_player_pause);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.file_wj_item;
        }


    }

    private void showFormatDialog(ScanFile fileItem) {
        // Any earlier dialog is cancelled and dropped, so only one is shown; the new one reports
        // to onAudioFormatSelectDialogSelect.
        if (fileScanFileDialog != null) {
            if (fileScanFileDialog.isShowing()) {
                fileScanFileDialog.cancel();
            }
            fileScanFileDialog = null;
        }
        fileScanFileDialog = new FileScanFileDialog(getActivity());
        fileScanFileDialog.setCallback(this);
        fileScanFileDialog.show(fileItem);
    }

    public void onActivityPause() {
        // Stops any playing preview; nothing is stopped when no player was created.
        if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
            itemPlayerMgr.onStop();
        }
    }

    public void notifyCurFragmentChange(int position) {
        if (position != AudioToolActivity.EnMainFragment.FRAGMENT_1) {//如果不在音频模块，关闭音频播放
            if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
                itemPlayerMgr.onStop();
            }
        }
    }

    /**
     * Runs on a ThreadManager thread over a copy of mList taken when it is made, then messages the
     * handler with its own result list to show.
     */
    public class SearchTask implements Runnable {
        private String searchStr;
        private List<ScanFile> items;

        public SearchTask(String searchStr) {
            this.searchStr = searchStr;
            // The copy is made on the creating thread, so files appended to mList later do not
            // change a search already running.
            this.items = new ArrayList<>(mList);
        }


        @Override
        public void run() {
            List<ScanFile> result = new ArrayList<>();
            for (ScanFile item : items) {
                // Items with a null or empty name are skipped, so they never match.
                if (TextUtils.isEmpty(item.getFileName()))
                    continue;
                // Case-sensitive substring test: "Rec" matches "Recording.mp3" but "rec" does not.
                if (item.getFileName().contains(searchStr))
                    result.add(item);
            }
            // The result list travels as msg.obj with MESSAGE_SEARCH_COMPLETE, to be picked up by
            // safeHandleMessage.
            getHandler().obtainMessage(MESSAGE_SEARCH_COMPLETE, result).sendToTarget();
        }
    }

}
