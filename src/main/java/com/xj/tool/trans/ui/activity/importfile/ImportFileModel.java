/*
 * Backs the import screen: maps clicked command codes to ImportAudioCommands calls and turns a
 * chosen audio file into a stored import record. importFile notifies commands.startImport, then on
 * a ThreadManager thread runs an FFmpeg transform from the source path to the target path. When
 * FFmpeg ends, the output file is checked as playable audio; a good file is inserted as an
 * AUDIO_IMPORT FileItem and the stored row is published through importSuccess, otherwise
 * importFailed receives 0. setCommands and setSafeHandler must be called first for the start
 * notice and the success result to reach the screen.
 */
package com.xj.tool.trans.ui.activity.importfile;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.hudun.mediakits.fftools.FFmpegCmd;
import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.ffmpeg.FFmpegCmdUtil;
import com.xj.tool.trans.tool.ffmpeg.FFmpegExUtil;
import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;
import com.yl.lib.privacy_replace.PrivacyFile;

public class ImportFileModel extends BaseViewModel {

    /**
     * Command codes accepted by clickedManager; any other code is ignored.
     */
    public static final int OPERATION_TO_FILE_SYSTEM = 1;

    public static final int OPERATION_EXIT = 2;

    public static final int OPERATION_CLEAR_SEARCH = 3;

    private ImportAudioCommands commands;

    public void setCommands(ImportAudioCommands commands) {
        this.commands = commands;
    }

    private Handler safeHandler;


    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    /**
     * Each code is forwarded only when commands has been set; with no commands the click is
     * dropped.
     */
    public BindingCommand clickedManager = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            switch (clickedCommand) {
                case OPERATION_TO_FILE_SYSTEM:
                    if (commands != null) {
                        commands.toFileSystem();
                    }
                    break;
                case OPERATION_EXIT:
                    if (commands != null) {
                        commands.exit();
                    }
                    break;
                case OPERATION_CLEAR_SEARCH:
                    if (commands != null) {
                        commands.clearSearch();
                    }
                    break;
            }
        }
    });

    public MutableLiveData<FileItem> importSuccess = new MutableLiveData<>();

    public MutableLiveData<Integer> importFailed = new MutableLiveData<>();

    /**
     * 导入文件
     * @param sourceFilePath
     * @param targetFilePath
     */
    public void importFile(String sourceFilePath, String targetFilePath , String importFileName) {
        if (commands != null) {
            commands.startImport();
        }
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // retCode is not consulted; success is decided by inspecting the target file
                // below.
                FFmpegCmdUtil.runCmd(FFmpegExUtil.transformAudio(sourceFilePath , targetFilePath), new FFmpegCmd.OnCmdListener() {
                    @Override
                    public void onFfmpegHandlerBegin() {

                    }

                    @Override
                    public void onFfmpegHandlerEnd(int retCode, String logs) {
                        // The outcome rests on whether MediaPlayerFileUtils judges the target file
                        // to be normal audio.
                        PrivacyFile file = new PrivacyFile(targetFilePath);
                        boolean normal = MediaPlayerFileUtils.isTheAudioNormal(file);
                        if (normal) {
                            //添加一条记录
                            FileItem fileItem = new FileItem();
                            // importFileName is the display name, while targetFilePath holds the
                            // converted copy.
                            fileItem.setFileName(importFileName);
                            fileItem.setMp3FilePath(targetFilePath);
                            fileItem.setCreateTime(System.currentTimeMillis());
                            fileItem.setFileType(FileType.AUDIO_IMPORT);
                            long id = DbManager.getInstance().insert(fileItem);
                            // Reads the row back by its new id so observers get the item as stored
                            // in the database.
                            FileItem dbFileItem = DbManager.getInstance().getFileItem(id);
                            if (safeHandler != null) {
                                // LiveData.setValue must run on the main thread, so the value is
                                // posted through safeHandler; without a handler the success is
                                // never published.
                                safeHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        importSuccess.setValue(dbFileItem);
                                    }
                                });
                            }
                        } else {
                            // postValue may be called from any thread, so no handler is needed for
                            // the failure signal.
                            importFailed.postValue(0);
                        }
                    }

                    @Override
                    public void onProgress(int current, int max) {

                    }
                });
            }
        });

    }
}
