/*
 * Shows a list of scanned audio files, lets the user preview one through an inline play icon, and
 * imports a tapped file through ImportFileModel. updateList fills the adapter and toggles the
 * empty view, and the adapter highlights the current search word in each name. Playback goes
 * through a ScanItemPlayerMgr created lazily on the first play tap, which reports start and stop
 * back so the row's icon is redrawn. A running preview is stopped before an import, when the
 * fragment becomes invisible, when the host pauses and when another page is selected. init must
 * run before updateList, and setModel must be called or row taps import nothing.
 */
package com.xj.tool.trans.ui.activity.importfile;

import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.base.BaseFragment;
import com.xj.tool.trans.core.player.ScanItemPlayerMgr;
import com.xj.tool.trans.databinding.AudioItemImportBinding;
import com.xj.tool.trans.databinding.FragmentImportFileListBinding;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.PatternUtils;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.tool.scan.bean.ScanFile;
import com.xj.tool.trans.tool.scan.util.CollectionUtils;
import com.xj.tool.trans.ui.util.DialogUtil;
import com.xj.tool.trans.ui.util.UploadLimitConfig;
import com.xj.tool.trans.ui.view.ClickUtil;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入文件列表
 */
public class ImportFileListFragment extends BaseFragment<FragmentImportFileListBinding , ImportFileModel> implements
    BaseBindingAdapter.OnItemClickListener<ScanFile> ,
        ScanItemPlayerMgr.FilePlayModelCallback {

    /**
     * Copy of the last list passed to updateList; it is cleared on every update.
     */
    private List<ScanFile> allFiles = new ArrayList<>();

    private Adapter mAdapter;

    /**
     * Search word from the last updateList call; the adapter keeps its own copy for highlighting.
     */
    private String mSearchWord = "";

    /**
     * Null until the first play tap made while an activity is attached; see playOrStop.
     */
    private ScanItemPlayerMgr itemPlayerMgr;

    private ImportFileModel model;

    public void setModel(ImportFileModel model) {
        this.model = model;
    }

    @Override
    public void init() {
        binding().list.setLayoutManager(new LinearLayoutManager(getActivity() ,
            LinearLayoutManager.VERTICAL , false));
        mAdapter = new Adapter();
        mAdapter.setOnItemClickListener(this);
        binding().list.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int position , ScanFile scanFile , View view) {
        // Drops rapid repeated taps so one file is not imported twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        // A tap on the row imports, while only the icon toggles playback; any running preview is
        // stopped first.
        if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
            itemPlayerMgr.onStop();
        }

        if (model != null) {
            //单个文件大小受限制
            if (!UploadLimitConfig.isImportLimitCheckPass(scanFile.getFilePath())) {
                // The import is abandoned after the dialog.
                DialogUtil.showTipsDialog(getActivity() , getString(R.string.ada_import_limit_tips),"确定");
                return;
            }

            String fileName = scanFile.getFileName();
            //将文件导入进来
            String prefix = scanFile.getFileName().substring(0 , scanFile.getFileName().lastIndexOf("."));
            // The prefix is the name up to its last dot, so for "meeting.m4a" the stored file is
            // "meeting" plus the TimeTool part plus ".mp3", while the name shown to the user is
            // "meeting.mp3".
            String savedFileName = prefix + TimeTool.getSaveFileName() + ".mp3";
            String screenName = prefix + ".mp3";
            String savedFilePath = FileUtils.getImportFilePath(getActivity() , savedFileName);

            // Conversion, the database insert and the result LiveData all happen in
            // ImportFileModel; this method does not wait for them.
            model.importFile(scanFile.getFilePath(), savedFilePath , screenName);
        }
    }

    @Override
    public void onFilePlayStop(ScanFile fileItem, int position) {
        // Called by the player; bind reads this flag to choose the icon, so the row at position is
        // rebound.
        fileItem.setPlaying(false);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onFilePlayStart(ScanFile fileItem, int position) {
        fileItem.setPlaying(true);
        mAdapter.notifyItemChanged(position);
    }

    public void updateList(List<ScanFile> fileItems , String searchKeyword) {
        mSearchWord = searchKeyword;
        // allFiles is cleared before the emptiness check, so a null or empty list leaves it empty.
        allFiles.clear();
        if (CollectionUtils.isEmpty(fileItems)) {
            binding().emptyView.setVisibility(View.VISIBLE);
            // mAdapter is used here without a null check, so init must have run.
            mAdapter.clear();
        } else {
            allFiles.addAll(fileItems);
            binding().emptyView.setVisibility(View.GONE);
            if (mAdapter != null) {
                // Hands the list and search word to the adapter, which stores the word before
                // adding the rows.
                mAdapter.updateList(fileItems , searchKeyword);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_import_file_list;
    }

    /**
     * Binds each ScanFile row: name with highlighted search match, modification time, size read
     * from the file path, duration, play or pause icon, and a bottom divider only under the last
     * row.
     */
    public class Adapter extends BaseBindingAdapter<ScanFile, AudioItemImportBinding> {

        private String searchWord;

        @Override
        public void bind(AudioItemImportBinding viewDataBinding, ScanFile scanFile, int position) {
            if (!TextUtils.isEmpty(searchWord)) {
                // Matches of searchWord in the name are colored #1E75F8 by PatternUtils.
                viewDataBinding.name.setText(PatternUtils.setSearchColor(Color.parseColor("#1E75F8"), scanFile.getFileName(), searchWord));
            } else {
                viewDataBinding.name.setText(scanFile.getFileName());
            }
            PrivacyFile file = new PrivacyFile(scanFile.getFilePath());
            viewDataBinding.createTime.setText(TimeTool.formatCreateTime3(scanFile.getLastModification()));
            viewDataBinding.tvFileSize.setText(FileUtils.getFormatFilesSize(file));
            viewDataBinding.duration.setText(TimeTool.formatDurationMillionSecond(scanFile.getDuration()));

            // isPlaying is set by the player callbacks, so the icon follows actual playback.
            if (scanFile.isPlaying()) {
                viewDataBinding.icon.setImageResource(R.drawable.ic_player_playing);
            } else {
                viewDataBinding.icon.setImageResource(R.drawable.ic_player_pause);
            }

            viewDataBinding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time and passed to the player, which reports it
                    // back for notifyItemChanged.
                    playOrStop(scanFile, position);
                }
            });

            // With 5 rows only position 4 shows the divider; the others hide it explicitly because
            // row views are recycled.
            if (position == getItemCount() -1) {
                viewDataBinding.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                viewDataBinding.bottomDivider.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.audio_item_import;
        }

        public void updateList(List<ScanFile> fileList, String searchWord) {
            this.searchWord = searchWord;
            // searchWord is set before addAll so rows bound by the add use the new word.
            addAll(fileList);
        }
    }

    /**
     * Toggles preview for one row: a playing row is stopped, otherwise whatever is playing is
     * stopped and this file starts. The manager is built with the application context and is not
     * created while the fragment is detached, in which case the tap does nothing.
     */
    private void playOrStop(ScanFile fileItem, int position) {
        Activity activity = getActivity();
        if (activity != null && itemPlayerMgr == null) {
            itemPlayerMgr = new ScanItemPlayerMgr(activity.getApplicationContext(), this);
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Playback stops whenever the fragment becomes hidden.
        super.setUserVisibleHint(isVisibleToUser);

        //当用户不可见的时候，停止播放
        if (!isVisibleToUser) {
            if (itemPlayerMgr != null) {
                itemPlayerMgr.onStop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops a running preview; a missing or idle manager is left alone.
     */
    public void onActivityPause() {
        //停止播放
        if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
            itemPlayerMgr.onStop();
        }
    }

    /**
     * 切换Tab的时候，停止音频
     */
    public void notifyCurFragmentChange(int curPage) {
        //切换到其他页的时候，停止播放
        if (curPage != 1) {
            // Page index 1 is treated as this fragment's page, so selecting any other index, such
            // as 0 or 2, stops a running preview.
            if (itemPlayerMgr != null && itemPlayerMgr.isPlaying()) {
                itemPlayerMgr.onStop();
            }
        }
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }
}
