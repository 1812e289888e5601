/*
 * Shows the stored audio files as a searchable list with per-row play and stop, and acts on a
 * tapped row according to the mode string given to setCutAudio: a format dialog, a cut screen or a
 * split screen. FileListModel loads the files on a worker thread and publishes them through
 * fileItems, and that observer fills the adapter. A search filters the model's allFiles on a
 * ThreadManager worker and returns the result through the fragment's handler as
 * MESSAGE_SEARCH_COMPLETE. A local broadcast named "MESSAGE_REFRESH_FILE_LIST" reloads the list.
 * One lazily created FileItemPlayerMgr plays audio, and its callbacks flip each item's playing
 * flag and redraw that row.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.core.player.FileItemPlayerMgr;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.FileWjItemBinding;
import com.xj.tool.trans.databinding.FragmentWjFileListBinding;
import com.xj.tool.trans.tool.EditTextUtil;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.PatternUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.tool.ffmpeg.AudioFormat;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.activity.cut.AudioCutActivity;
import com.xj.tool.trans.ui.activity.fenge.AudioSplitActivity;
import com.xj.tool.trans.ui.activity.importfile.FileModeUtil;
import com.xj.tool.trans.ui.dialog.FileFomatDialog;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件列表
 */
public class FileListFragment extends BaseFragment<FragmentWjFileListBinding, FileListModel> implements
        BaseBindingAdapter.OnItemClickListener<FileItem>, FileListCommands, TextWatcher,
        FileItemPlayerMgr.FilePlayModelCallback, FileFomatDialog.AudioFormatSelectDialogCallback {
    /**
     * Sent by SearchTask when a search finishes. msg.obj carries the result list built by that
     * task.
     */
    public static final int MESSAGE_SEARCH_COMPLETE = 0x1;
    private Adapter fileAdapter;
    private FileItemPlayerMgr itemPlayerMgr;
    /**
     * Mode string compared with "1", "2" and "3" in onItemClick and Adapter.bind; both call equals
     * on it, so setCutAudio has to run before rows bind or are tapped.
     */
    private String isCutAudio;
    private FileFomatDialog fileFomatDialog;

    public void setCutAudio(String cutAudio) {
        isCutAudio = cutAudio;
    }

    @Override
    public void init() {
        // bindData runs first so the handler, observers and adapter exist before the background
        // load posts its result.
        bindData();
        getViewModel().getAllList();
    }

    private void bindData() {
        // The model posts load and conversion results through this handler; if it is never set,
        // getAllList still loads but never publishes fileItems.
        getViewModel().setSafeHandler(getHandler());
        getViewModel().setCommands(this);
        binding().setModel(getViewModel());
        binding().searchEdit.addTextChangedListener(this);
        binding().list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        fileAdapter = new Adapter();
        fileAdapter.setOnItemClickListener(this);
        binding().list.setAdapter(fileAdapter);
        getViewModel().importSuccess.observe(this, new Observer<FileItem>() {
            @Override
            public void onChanged(FileItem fileItem) {
                hideProgress();
                FileItemDetailActivity.start(getActivity(), fileItem, true);
            }
        });
        getViewModel().fileItems.observe(this, new Observer<List<FileItem>>() {
            @Override
            public void onChanged(List<FileItem> fileItems) {
                // Clearing the box on every full reload makes setList read an empty searchStr, so
                // rows show without highlight; it also fires afterTextChanged, which hides the
                // clear icon.
                binding().searchEdit.setText("");
                setList(fileItems);
            }
        });
        binding().searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(@NonNull TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only a non-blank query is searched from the keyboard; a blank box is reset
                    // through clearSearch instead.
                    if (!TextUtils.isEmpty(binding().searchEdit.getText().toString().trim())) {
                        binding().searchEdit.clearFocus();
                        EditTextUtil.hideSoftKeyboard(binding().searchEdit);
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Removing and reposting searchRunnable with a 600 ms delay means
                                // several search presses inside that window lead to one search.
                                getHandler().removeCallbacks(searchRunnable);
                                getHandler().postDelayed(searchRunnable, 600);
                            }
                        });
                    }
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver,
                new IntentFilter("MESSAGE_REFRESH_FILE_LIST"));
    }

    /**
     * Written and read only by safeHandleMessage after MESSAGE_SEARCH_COMPLETE, on the main
     * thread.
     */
    private List<FileItem> searchItems = new ArrayList<>();
    String searchStr;

    /**
     * searchStr is reread here so the highlight word always matches the text in the box when the
     * list is shown; a null or empty result clears the adapter and shows emptyView.
     */
    private void setList(@Nullable List<FileItem> result) {
        searchStr = binding().searchEdit.getText().toString().trim();
        fileAdapter.setSearchWord(searchStr);
        if (result != null && result.size() > 0) {
            fileAdapter.addAll(result);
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

    /**
     * An empty query restores the model's full list on the main thread with no worker task; for
     * example, clearSearch empties the box and 600 ms later this path shows every file.
     */
    private void editCompleted() {
        searchStr = binding().searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)) {
            setList(getViewModel().allFiles);
            return;
        }
        //異步搜索檢索
        asyncSearch(searchStr);
    }

    private void asyncSearch(String searchStr) {
        // The query is copied into the task when it is built, so later edits do not change a
        // search that is already running.
        ThreadManager.getInstance().execute(new SearchTask(searchStr));
    }

    @Override
    public void onFilePlayStop(FileItem fileItem, int position) {
        fileItem.setPlaying(false);
        fileAdapter.notifyItemChanged(position);
    }

    @Override
    public void onFilePlayStart(FileItem fileItem, int position) {
        fileItem.setPlaying(true);
        fileAdapter.notifyItemChanged(position);
    }

    @Override
    public void onAudioFormatSelectDialogSelect(AudioFormat audioFormat, FileItem selectedFileItem) {
        // The suffix is taken from the file path; if it equals the chosen format, for example
        // "mp3" and "mp3", only a toast is shown, otherwise the progress dialog stays up until the
        // importSuccess observer calls hideProgress.
        String suffix = FileModeUtil.getFileNameSuffix(selectedFileItem.getMp3FilePath());
        if (suffix.equals(audioFormat.getFormat())) {
            ToastUtils.showSingleToast(getActivity(), String.format(getActivity().getString(R.string.currently_is_format_no_conversion_is_required), suffix));
        } else {
            showProgressDialog("格式转换中");
            getViewModel().onAudioConversion(getContext(), selectedFileItem.getMp3FilePath(), audioFormat);
        }
    }

    public class SearchTask implements Runnable {
        private String searchStr;

        public SearchTask(String key) {
            searchStr = key;
        }

        @Override
        public void run() {
            // Runs on a ThreadManager worker and builds a new list, so the adapter is only changed
            // later on the handler's thread.
            List<FileItem> items = new ArrayList<>();
            for (FileItem fileItem : getViewModel().allFiles) {
                // Items with no file name are skipped, so they never show up in search results.
                if (TextUtils.isEmpty(fileItem.getFileName())) {
                    continue;
                }
                // String.contains is case-sensitive: the query "rec" matches "rec_01" but not
                // "Rec_01".
                if (fileItem.getFileName().contains(searchStr)) {
                    items.add(fileItem);
                }
            }
            // The task's own result list is attached as obj and read on the receiving side.
            getHandler().obtainMessage(MESSAGE_SEARCH_COMPLETE, items).sendToTarget();
        }
    }

    @Override
    public void safeHandleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case MESSAGE_SEARCH_COMPLETE:
                searchItems = (List<FileItem>) msg.obj;
                setList(searchItems);
                break;
            default:
                break;
        }
    }

    /**
     * FileListModel.onAudioConversion sends this action name through BroadcastMessageMgr after a
     * successful conversion, and any broadcast with that action reloads the list from the
     * database.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshList();
        }
    };

    @Override
    public void onItemClick(int position, FileItem data, View view) {
        // Any playing row is stopped first so audio does not keep playing behind the dialog or
        // screen that opens next.
        if (itemPlayerMgr != null) {
            if (itemPlayerMgr.isPlaying()) {
                itemPlayerMgr.onStop();
            }
        }
        // Mode "1" opens the format dialog; "2" opens the cut screen; "3" opens the split screen;
        // any other value does nothing beyond stopping playback.
        if (isCutAudio.equals("1")) {
            showFormatDialog(data);
        } else if (isCutAudio.equals("2")) {
            String filepath = data.getMp3FilePath();
            // Only paths that do not end in .m4a, .aac or .amr open the cut screen: "a.mp3" opens
            // it, while "a.m4a" shows the toast. endsWith is case-sensitive, so ".M4A" is not
            // caught.
            if (!filepath.endsWith(".m4a") && !filepath.endsWith(".aac") && !filepath.endsWith(".amr")) {
                Intent intent = new Intent(getActivity(), AudioCutActivity.class);
                intent.putExtra("duration", FileUtils.getAudioDuration(data.getMp3FilePath()));
                intent.putExtra("file_name", data.getFileName());
                intent.putExtra("mp3_path", data.getMp3FilePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                ToastUtils.showToast(getActivity(), "不支持该格式，请转为mp3格式", 500);
            }
        } else if (isCutAudio.equals("3")) {
            // Unlike cutting, splitting takes any file extension.
            Intent intent = new Intent(getActivity(), AudioSplitActivity.class);
            intent.putExtra("duration", FileUtils.getAudioDuration(data.getMp3FilePath()));
            intent.putExtra("file_name", data.getFileName());
            intent.putExtra("mp3_path", data.getMp3FilePath());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindData so the receiver does not outlive the fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void clearSearch() {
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
        // INVISIBLE, not GONE, keeps the clear icon's space, so the search row keeps its size.
        if (TextUtils.isEmpty(s.toString().trim())) {
            binding().imgClearEdit.setVisibility(View.INVISIBLE);
        } else {
            binding().imgClearEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wj_file_list;
    }

    /**
     * setList calls setSearchWord before items are added, so each bind uses the current query for
     * highlighting.
     */
    public class Adapter extends BaseBindingAdapter<FileItem, FileWjItemBinding> {
        private String searchWord;

        public void setSearchWord(String key) {
            this.searchWord = key;
        }

        @Override
        public void bind(FileWjItemBinding binding, FileItem data, int position) {
            // Used only to show the file's size.
            PrivacyFile file = new PrivacyFile(data.getMp3FilePath());
            if (isCutAudio.equals("1")) {
                binding.itemTitle.setText("转换格式");
            } else if (isCutAudio.equals("2")) {
                binding.itemTitle.setText("裁剪");
            } else if (isCutAudio.equals("3")) {
                binding.itemTitle.setText("去分割");
            }
            if (!TextUtils.isEmpty(searchWord)) {
                // The part of the file name matching the query is colored #1E75F8 by PatternUtils.
                binding.fileName.setText(PatternUtils.setSearchColor(Color.parseColor("#1E75F8"), data.getFileName(), searchWord));
            } else {
                binding.fileName.setText(data.getFileName());
            }
            // getAllList fills in the duration; zero or less hides the label but keeps its space.
            if (data.getDuration() > 0) {
                binding.duration.setVisibility(View.VISIBLE);
                binding.duration.setText(TimeTool.formatDurationMillionSecond(data.getDuration()));
            } else {
                binding.duration.setVisibility(View.INVISIBLE);
            }

            binding.tvFileSize.setText(FileUtils.getFormatFilesSize(file));
            binding.createTime.setText(TimeTool.formatCreateTime3(data.getCreateTime()));
            // Only the last row shows the bottom divider.
            if (position == getItemCount() - 1) {
                binding.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                binding.bottomDivider.setVisibility(View.GONE);
            }
            // The listener captures the item and position of this bind; notifyItemChanged after a
            // play state change rebinds the row and replaces it.
            binding.operationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playOrStop(data, position);
                }
            });
            // The icon follows the item's playing flag, which onFilePlayStart and onFilePlayStop
            // set.
            if (data.isPlaying()) {
                binding.operationIcon.setImageResource(R.drawable.ic_player_playing);
            } else {
                binding.operationIcon.setImageResource(R.drawable.ic_player_pause);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.file_wj_item;
        }
    }

    private void playOrStop(FileItem item, int position) {
        // The player is built once with the application context; if the activity is already gone
        // and no player exists, the tap is ignored.
        Activity activity = getActivity();
        if (activity != null && itemPlayerMgr == null) {
            itemPlayerMgr = new FileItemPlayerMgr(activity.getApplicationContext(), this);
        }
        if (itemPlayerMgr != null) {
            // Tapping the playing row stops it; tapping another row stops whatever plays and then
            // starts the new one, so one player serves every row.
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

    public void refreshList() {
        getViewModel().getAllList();
    }

    private void showFormatDialog(FileItem selectedFileItem) {
        // A dialog that is still showing is cancelled and dropped, so each tap gets a new dialog
        // bound to the tapped item.
        if (fileFomatDialog != null) {
            if (fileFomatDialog.isShowing()) {
                fileFomatDialog.cancel();
            }
            fileFomatDialog = null;
        }
        fileFomatDialog = new FileFomatDialog(getActivity());
        fileFomatDialog.setCallback(this);
        fileFomatDialog.show(selectedFileItem);
    }

    public void onActivityPause() {
        // Lets the host activity stop playback when it pauses.
        if (itemPlayerMgr != null) {
            if (itemPlayerMgr.isPlaying()) {
                itemPlayerMgr.onStop();
            }
        }
    }

    public void notifyCurFragmentChange(int curPage) {
        // Playback stops whenever curPage is anything other than FRAGMENT_2.
        if (curPage != AudioToolActivity.EnMainFragment.FRAGMENT_2) {
            if (itemPlayerMgr != null) {
                if (itemPlayerMgr.isPlaying()) {
                    itemPlayerMgr.onStop();
                }
            }
        }
    }
}
