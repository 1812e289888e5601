/*
 * Loads the saved file list from the database in one of five orders and publishes it to observers,
 * and routes bound click operations to a FileFragmentCommands host. Each getAllList variant runs
 * on a ThreadManager worker, fills in audio durations, replaces allFiles, and then posts the list
 * to fileItems through safeHandler. The host must call setSafeHandler with a handler on the main
 * thread, since LiveData.setValue must run there, and must call setCommands before clicks have any
 * effect.
 */
package com.xj.tool.trans.ui.fragment.file;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ThreadManager;

import java.util.ArrayList;
import java.util.List;

public class FileFragmentModel extends BaseViewModel {

    /**
     * Operation codes passed to clickedManager, each selecting one FileFragmentCommands method;
     * for example, 3 calls toBatchFiles.
     */
    public static final int OPERATION_TO_IMPORT = 1;
    public static final int OPERATION_CLEAR_SEARCH = 2;
    public static final int OPERATION_BATCH_FILES = 3;
    public static final int OPERATION_BATCH_SORT_FILE = 4;
    private Handler safeHandler;
    FileFragmentCommands commands;
    public void setCommands(FileFragmentCommands commands) {
        this.commands = commands;
    }
    /**
     * Handler used to deliver results; without it, lists still load into allFiles, but fileItems
     * never changes.
     */
    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    /**
     * Copy of the last loaded list, cleared and refilled on the worker thread by each getAllList
     * variant.
     */
    public List<FileItem> allFiles = new ArrayList<>();

    public BindingCommand clickedManager = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer operation) {
            // Clicks that arrive before setCommands are dropped, and an operation code outside 1
            // to 4 matches no case and does nothing.
            if(commands == null){
                return;
            }
            switch (operation){
                case OPERATION_TO_IMPORT:
                    commands.toImportAudio();
                    break;
                case OPERATION_CLEAR_SEARCH:
                    commands.clearSearch();
                    break;
                case OPERATION_BATCH_FILES:
                    commands.toBatchFiles();
                    break;
                case OPERATION_BATCH_SORT_FILE:
                    commands.sortFiles();
                    break;
            }
        }
    });


    /**
     * Observed list, set only on safeHandler's thread with the same list object whose contents
     * were copied into allFiles.
     */
    public MutableLiveData<List<FileItem>> fileItems = new MutableLiveData<>();

    public void getAllList(){
        // The database query and the duration lookup for each file both run on a ThreadManager
        // worker rather than the caller's thread.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<FileItem> items = DbManager.getInstance().allFileItems();
                if(items != null && items.size() > 0){
                    for(FileItem item:items){
                        // Only items with a non-empty mp3 path get a computed duration, and the
                        // others keep the value they were loaded with.
                        if(!TextUtils.isEmpty(item.getMp3FilePath())){
                            item.setDuration(FileUtils.getAudioDuration(item.getMp3FilePath()));
                        }
                    }
                }
                // allFiles is refilled before the post, so it can hold the new list briefly before
                // observers see it.
                allFiles.clear();
                allFiles.addAll(items);
                if(safeHandler != null){
                    // setValue is posted rather than called here because LiveData.setValue must
                    // run on the main thread.
                    safeHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fileItems.setValue(items);
                        }
                    });
                }
            }
        });
    }
    public void getAllListDesc(){
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Same flow as getAllList, but the database is asked for the newest items first.
                final List<FileItem> items = DbManager.getInstance().allNewFirstFileItems();
                if(items != null && items.size() > 0){
                    for(FileItem item:items){
                        if(!TextUtils.isEmpty(item.getMp3FilePath())){
                            item.setDuration(FileUtils.getAudioDuration(item.getMp3FilePath()));
                        }

                    }
                }
                allFiles.clear();
                allFiles.addAll(items);
                if(safeHandler != null){
                    safeHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fileItems.setValue(items);
                        }
                    });
                }
            }
        });
    }
    public void getAllListAsc(){
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Same flow as getAllList, but the database is asked for the oldest items first.
                final List<FileItem> items = DbManager.getInstance().allOldFirstFileItems();
                if(items != null && items.size() > 0){
                    for(FileItem item:items){
                        if(!TextUtils.isEmpty(item.getMp3FilePath())){
                            item.setDuration(FileUtils.getAudioDuration(item.getMp3FilePath()));
                        }
                    }
                }
                allFiles.clear();
                allFiles.addAll(items);
                if(safeHandler != null){
                    safeHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fileItems.setValue(items);
                        }
                    });
                }
            }
        });
    }

    public void getAllListSizeDesc(){
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Same flow as getAllList, but the database is asked for the largest items first.
                final List<FileItem> items = DbManager.getInstance().allBigFirstFileItems();
                if(items != null && items.size() > 0){
                    for(FileItem item:items){
                        if(!TextUtils.isEmpty(item.getMp3FilePath())){
                            item.setDuration(FileUtils.getAudioDuration(item.getMp3FilePath()));
                        }
                    }
                }
                allFiles.clear();
                allFiles.addAll(items);
                if(safeHandler != null){
                    safeHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fileItems.setValue(items);
                        }
                    });
                }
            }
        });
    }
    public void getAllListSizeAsc(){
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Same flow as getAllList, but the database is asked for the smallest items first.
                final List<FileItem> items = DbManager.getInstance().allSmallFirstFileItems();
                if(items != null && items.size() > 0){
                    for(FileItem item:items){
                        if(!TextUtils.isEmpty(item.getMp3FilePath())){
                            item.setDuration(FileUtils.getAudioDuration(item.getMp3FilePath()));
                        }
                    }
                }
                // As in the other variants, the shared allFiles list is replaced in place rather
                // than reassigned, so references held elsewhere see the new contents.
                allFiles.clear();
                allFiles.addAll(items);
                if(safeHandler != null){
                    safeHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fileItems.setValue(items);
                        }
                    });
                }
            }
        });
    }


}
