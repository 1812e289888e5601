/*
 * Lists every stored file item with a selection mark and deletes the items the user picks,
 * together with their files on disk. initData first binds the view model, which turns the screen's
 * clicks into calls to exit, toggleAll and deleteFiles here. It then loads the items on a worker
 * thread and posts MESSAGE_SET_LIST, so the list is only filled from the handler. After each
 * selection change, onSelectChanged asks the adapter which items are selected and updates
 * isSelectAll, the title, the select-all icon and text, and the unenable overlay to match.
 * Deleting goes through a confirmation dialog, then broadcasts a refresh message and closes the
 * screen.
 */
package com.xj.tool.trans.ui.activity.file;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.base.BaseBindingAdapter;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.databinding.ActivityBatchFilesHandleBinding;
import com.xj.tool.trans.databinding.FileItemSelectBinding;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.BroadcastMessageMgr;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.ui.dialog.DeleteFilesDialog;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.ArrayList;
import java.util.List;

/**
 *  批量操作文件
 */
public class BatchFilesHandleActivity extends BaseActivity<ActivityBatchFilesHandleBinding, BatchFilesModel> implements BatchFilesCommands {
    /**
     * True when every loaded item is selected; toggleAll reads it to decide whether to select all
     * or clear all.
     */
    private boolean isSelectAll;
    /**
     * Assigned on the worker thread before MESSAGE_SET_LIST is posted; onSelectChanged compares
     * its size with the selected count to detect the all-selected state.
     */
    List<FileItem> items;
    Adapter fileAdapter;
    /**
     * Recomputed by onSelectChanged; the delete listener asks the adapter again at confirm time
     * instead of reading this field.
     */
    List<FileItem> selectedFiles;
    /**
     * Kept so showDeleteDialog can cancel a dialog that is still showing before it creates a new
     * one.
     */
    private DeleteFilesDialog deleteFilesDialog;
    /**
     * Posted once the database load has finished, so the rows are added from the handler.
     */
    public static final int MESSAGE_SET_LIST = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_files_handle;
    }

    @Override
    public void initData() {
        // Runs first so the view model has its handler and command target before the layout
        // binding can deliver clicks.
        bindData();
        binding().list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        fileAdapter = new Adapter();
        binding().list.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<FileItem>() {
            @Override
            public void onItemClick(int position, FileItem data, View view) {
                // The selected flag lives on the item itself and bind reads it, so
                // notifyItemChanged redraws only this row; onSelectChanged then recounts the
                // selection.
                data.setSelected(!data.isSelected());
                fileAdapter.notifyItemChanged(position);
                onSelectChanged();
            }
        });

        // Reads the database off the calling thread and touches no views here; the handler message
        // carries the work back to the handler's thread.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                items = DbManager.getInstance().allFileItems();
                getHandler().obtainMessage(MESSAGE_SET_LIST).sendToTarget();
            }
        });
    }

    private void bindData() {
        getViewModel().setSafeHandler(getHandler());
        getViewModel().setCommands(this);
        binding().setModel(getViewModel());
    }

    @Override
    public void safeHandleMessage(Message msg) {
        // Any other message is ignored.
        if (msg.what == MESSAGE_SET_LIST) {
            setList(items);
        }
    }

    private void setList(List<FileItem> items) {
        // A null or empty result adds no rows and shows emptyView instead.
        if (items != null && items.size() > 0) {
            fileAdapter.addAll(items);
            binding().emptyView.setVisibility(View.GONE);
        } else {
            binding().emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择文件变化相应函数
     */
    private void onSelectChanged() {
        selectedFiles = fileAdapter.getSelectedFiles();
        // Example with 5 items: 2 selected gives the title "已选择2个文件", hides the overlay and shows
        // "全选"; 5 selected sets isSelectAll and shows "全不选".
        if (selectedFiles != null && selectedFiles.size() > 0) {
            binding().title.setText("已选择" + selectedFiles.size() + "个文件");
            binding().unenable.setVisibility(View.GONE);
            if (selectedFiles.size() >= items.size()) {
                //全选
                isSelectAll = true;
                binding().selectAll.setImageResource(R.mipmap.ico_file_selected);
                binding().selectAllTxt.setText("全不选");
            } else {
                //非全选
                isSelectAll=false;
                binding().selectAll.setImageResource(R.mipmap.ico_file_unselected);
                binding().selectAllTxt.setText("全选");
            }
        } else {
            // Nothing selected: the overlay becomes visible again, and deleteFiles checks it to
            // block deletion.
            isSelectAll = false;
            binding().selectAll.setImageResource(R.mipmap.ico_file_unselected);
            binding().selectAllTxt.setText("全选");
            binding().title.setText("选择文件");
            binding().unenable.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void exit() {
        _exit();
    }

    @Override
    public void toggleAll() {
        // selectAll and unSelectAll already call onSelectChanged. The lines after the adapter call
        // run last, so they set the final flag, icon and text, even when fileAdapter is null.
        if (!isSelectAll) {
            //全选
            if (fileAdapter != null) {
                fileAdapter.selectAll();
            }
            isSelectAll = true;
            binding().selectAll.setImageResource(R.mipmap.ico_file_selected);
            binding().selectAllTxt.setText("全不选");
        } else {
            //全不选
            if (fileAdapter != null) {
                fileAdapter.unSelectAll();
            }
            isSelectAll = false;
            binding().selectAll.setImageResource(R.mipmap.ico_file_unselected);
            binding().selectAllTxt.setText("全选");
        }

    }

    @Override
    public void deleteFiles() {
        // The overlay is visible only when nothing is selected, so no dialog is shown in that
        // case.
        if (binding().unenable.getVisibility() == View.VISIBLE) {
            return;
        }
        showDeleteDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the selected flags on the item objects before it removes them from the adapter.
        if (fileAdapter != null) {
            fileAdapter.unSelectAll();
            fileAdapter.clear();
        }
    }

    private void showDeleteDialog() {
        // Only one delete dialog exists at a time; a dialog that is still showing is cancelled
        // before it is replaced.
        if (deleteFilesDialog != null) {
            if (deleteFilesDialog.isShowing()) {
                deleteFilesDialog.cancel();
            }
            deleteFilesDialog = null;
        }
        deleteFilesDialog = new DeleteFilesDialog(getActivity());
        deleteFilesDialog.setDeleteListener(new DeleteFilesDialog.OnDeleteListener() {
            @Override
            public void onDelete() {
                // Reads the selection again when the user confirms. For each item it deletes the
                // mp3, sentences and translate result files, then removes all the rows in a single
                // database call.
                List<FileItem> deleteFiles = fileAdapter.getSelectedFiles();
                for (FileItem item : deleteFiles) {
                    FileUtils.deleteFile(item.getMp3FilePath());

                    FileUtils.deleteFile(item.getSentencesPath());

                    FileUtils.deleteFile(item.getTranslateResultPath());
                }
                DbManager.getInstance().deleteFiles(deleteFiles);
                // Tells other screens through an app broadcast to reload their file lists after
                // the deletion.
                BroadcastMessageMgr.getMgr(getActivity()).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
                ToastUtils.showSingleToast(getApplicationContext(), "操作成功");
                _exit();
            }
        });
        deleteFilesDialog.show();
        deleteFilesDialog.setTitleStr("确定要删除选择的文件?");
        deleteFilesDialog.setPositiveButton("删除");
    }

    /**
     * A non-static inner class, so selectAll and unSelectAll can call the activity's
     * onSelectChanged directly.
     */
    public class Adapter extends BaseBindingAdapter<FileItem, FileItemSelectBinding> {

        @Override
        public int getLayoutId() {
            return R.layout.file_item_select;
        }

        public void selectAll() {
            for (FileItem item : getData()) {
                item.setSelected(true);
            }
            notifyDataSetChanged();
            onSelectChanged();
        }

        /**
         * Builds a new list in display order on each call; it is empty when nothing is selected.
         */
        private List<FileItem> getSelectedFiles() {
            List<FileItem> list = new ArrayList<>();
            for (FileItem item : getData()) {
                if (item.isSelected()) {
                    list.add(item);
                }
            }
            return list;
        }

        public void unSelectAll() {
            for (FileItem item : getData()) {
                item.setSelected(false);
            }
            notifyDataSetChanged();
            onSelectChanged();
        }

        @Override
        public void bind(FileItemSelectBinding binding, FileItem data, int position) {
            // The size shown is read from the mp3 file on disk, not from the database.
            PrivacyFile file = new PrivacyFile(data.getMp3FilePath());
            binding.fileName.setText(data.getFileName());
            binding.tvFileSize.setText(FileUtils.getFormatFilesSize(file));
            binding.createTime.setText(TimeTool.formatCreateTime3(data.getCreateTime()));
            // INVISIBLE rather than GONE keeps the duration's space, so rows with and without a
            // duration stay aligned.
            if (data.getDuration() > 0) {
                binding.duration.setVisibility(View.VISIBLE);
                binding.duration.setText(TimeTool.formatDurationMillionSecond(data.getDuration()));
            } else {
                binding.duration.setVisibility(View.INVISIBLE);
            }
            // The bottom divider shows only under the last row.
            if (position == getItemCount() - 1) {
                binding.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                binding.bottomDivider.setVisibility(View.GONE);
            }
            if (data.isSelected()) {
                binding.ivSelect.setImageResource(R.mipmap.ico_file_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.ico_file_unselected);
            }
        }

    }
}
