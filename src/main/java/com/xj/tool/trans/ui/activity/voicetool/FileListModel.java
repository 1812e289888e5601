/*
 * Backs the file list screen: getAllList reads every FileItem from DbManager on a ThreadManager
 * worker, fills in audio durations, keeps a copy in allFiles for the fragment's search, and
 * publishes the list as fileItems through the handler given to setSafeHandler. onAudioConversion
 * builds a new timestamped path, runs an FFmpeg transform unless a playable file is already there,
 * then saves a database row, publishes importSuccess and broadcasts a refresh. On a failed
 * transform it sets importFailed and deletes the output. clickedManager passes clear-search clicks
 * to the FileListCommands given to setCommands.
 */
package com.xj.tool.trans.ui.activity.voicetool;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.hudun.mediakits.fftools.FFmpegCmd;
import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.BroadcastMessageMgr;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.tool.ffmpeg.AudioFormat;
import com.xj.tool.trans.tool.ffmpeg.FFmpegCmdUtil;
import com.xj.tool.trans.tool.ffmpeg.FFmpegExUtil;
import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;
import com.xj.tool.trans.ui.util.FileConfigManager;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.ArrayList;
import java.util.List;

public class FileListModel extends BaseViewModel {
    FileListCommands commands;

    /**
     * The only command value handled by clickedManager; other values are ignored.
     */
    public static final int OPERATION_CLEAR_SEARCH = 2;

    public void setCommands(FileListCommands commands) {
        this.commands = commands;
    }

    private Handler safeHandler;

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    public List<FileItem> allFiles = new ArrayList<>();
    public MutableLiveData<FileItem> importSuccess = new MutableLiveData<>();
    public MutableLiveData<Integer> importFailed = new MutableLiveData<>();
    public BindingCommand clickedManager = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            // Clicks before setCommands runs are dropped.
            if (FileListModel.this.commands == null) {
                return;
            }
            if (clickedCommand == OPERATION_CLEAR_SEARCH) {
                FileListModel.this.commands.clearSearch();
            }
        }
    });

    public MutableLiveData<List<FileItem>> fileItems = new MutableLiveData<>();

    public void getAllList() {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<FileItem> allFileItems = DbManager.getInstance().allFileItems();
                if (allFileItems != null && allFileItems.size() > 0) {
                    for (FileItem fileItem : allFileItems) {
                        // Items with an empty path are skipped and keep their stored duration.
                        if (!TextUtils.isEmpty(fileItem.getMp3FilePath())) {
                            fileItem.setDuration(FileUtils.getAudioDuration(fileItem.getMp3FilePath()));
                        }
                    }
                }
                // The shared list is refilled in place rather than replaced, so its reference
                // stays the same.
                allFiles.clear();
                allFiles.addAll(allFileItems);
                if (safeHandler != null) {
                    safeHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Published through the handler, so setValue runs on that handler's
                            // thread and not on the worker.
                            fileItems.setValue(allFileItems);
                        }
                    });
                }


            }
        });
    }


    public void onAudioConversion(final Context context, String sourceFilePath, AudioFormat audioFormat) {
        // The destination is built as name + "_" + createNewFileName() + "." + format; a "wav"
        // choice gives "<time-name>_<new-name>.wav" under the import path.
        final String fileName = TimeTool.getFomatFileName(System.currentTimeMillis());
        final String destFilePath = FileUtils.getImportFilePath(context, fileName + "_" + FileConfigManager.createNewFileName() + "." + audioFormat.getFormat());
        PrivacyFile newAudioFile = new PrivacyFile(destFilePath);
        // If a playable file already exists at the destination, FFmpeg is skipped and that file is
        // saved to the database right away.
        Boolean fileNormalFlag = MediaPlayerFileUtils.isTheAudioNormal(newAudioFile);
        if (fileNormalFlag) {
            FileItem fileItem = new FileItem();
            fileItem.setFileName(fileName);
            fileItem.setMp3FilePath(destFilePath);
            fileItem.setCreateTime(System.currentTimeMillis());
            fileItem.setFileType(FileType.AUDIO_CONVERSION);
            // The id returned by insert is used to read the row back, so importSuccess carries the
            // item as stored.
            long id = DbManager.getInstance().insert(fileItem);
            final FileItem finalItem = DbManager.getInstance().getFileItem(id);
            if (safeHandler != null) {
                safeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        importSuccess.setValue(finalItem);
                        BroadcastMessageMgr.getMgr(context).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
                    }
                });
            }
        } else {
            // Success is judged by probing the output file with isTheAudioNormal, not by the
            // FFmpeg exit code.
            FFmpegCmdUtil.runCmd(FFmpegExUtil.transformAudio(sourceFilePath, destFilePath), new FFmpegCmd.OnCmdListener() {
                @Override
                public void onFfmpegHandlerBegin() {
                }

                @Override
                public void onProgress(int progress, int progressMax) {
                }

                @Override
                public void onFfmpegHandlerEnd(int code, String msg) {
                    PrivacyFile newAudioFile = new PrivacyFile(destFilePath);
                    Boolean fileNormalFlag = MediaPlayerFileUtils.isTheAudioNormal(newAudioFile);
                    if (fileNormalFlag) {
                        FileItem fileItem = new FileItem();
                        fileItem.setFileName(fileName);
                        fileItem.setMp3FilePath(destFilePath);
                        fileItem.setCreateTime(System.currentTimeMillis());
                        fileItem.setFileType(FileType.AUDIO_CONVERSION);
                        long id = DbManager.getInstance().insert(fileItem);
                        final FileItem finalItem = DbManager.getInstance().getFileItem(id);
                        if (safeHandler != null) {
                            safeHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    importSuccess.setValue(finalItem);
                                    BroadcastMessageMgr.getMgr(context).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
                                }
                            });
                        }
                    } else {
                        // A file that does not play counts as a failure: importFailed gets 0 and
                        // the file is deleted.
                        importFailed.setValue(0);
                        //删除对应的无用文件
                        FileUtils.deleteFile(destFilePath);
                    }
                }
            });
        }

    }


}
