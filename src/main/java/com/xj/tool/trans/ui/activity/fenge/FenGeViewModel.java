/*
 * Routes integer click codes from the data-bound clickedManager to a FengeCommands implementation,
 * and splits an audio file into two new files with FFmpeg. doCut cuts the range from 0 to
 * startTime; once that output passes the audio check, it stores a FileItem and posts doCutTwo,
 * which cuts startTime to endTime, stores a second FileItem and posts that row to cutSuccess. Any
 * source or output that fails the audio check posts a fixed failure text to cutFailed. Both the
 * chaining and every LiveData update go through safeHandler, so with no handler set, neither the
 * second cut nor any result happens.
 */
package com.xj.tool.trans.ui.activity.fenge;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.hudun.mediakits.fftools.FFmpegCmd;
import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.ffmpeg.FFmpegCmdUtil;
import com.xj.tool.trans.tool.ffmpeg.FFmpegExUtil;
import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;
import com.yl.lib.privacy_replace.PrivacyFile;

public class FenGeViewModel extends BaseViewModel {
    public MutableLiveData<FileItem> cutSuccess = new MutableLiveData<>();
    public MutableLiveData<String> cutFailed = new MutableLiveData<>();
    /**
     * Click codes passed to clickedManager; 5 and 8 reach no command in dispatchClick.
     */
    public static final int OPERATION_CANCEL_CUT = 1;
    public static final int OPERATION_DO_CUT = 2;
    public static final int OPERATION_EXIT = 3;
    public static final int OPERATION_TOGGLE = 4;
    public static final int OPERATION_CHANGE_AUDIO_SETTING = 5;
    public static final int OPERATION_TEN_BACK = 6;
    public static final int OPERATION_TEN_FAST = 7;
    public static final int OPERATION_SELECT_PLAY_SPEED = 8;
    /**
     * Bound click command: each Integer it receives is handed to dispatchClick.
     */
    public BindingCommand clickedManager = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            dispatchClick(clickedCommand);
        }
    });
    private FengeCommands commands;
    /**
     * Results and the second cut are posted here; LiveData.setValue throws off the main thread, so
     * this handler has to run on the main looper.
     */
    private Handler safeHandler;

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    public void setCommands(FengeCommands commands) {
        this.commands = commands;
    }

    /**
     * With no commands set, every code is ignored; unknown codes fall to the empty default.
     */
    private void dispatchClick(int clickedCommand) {
        switch (clickedCommand) {
            case OPERATION_CANCEL_CUT:
                if (commands != null) {
                    commands.cancelCut();
                }
                break;
            case OPERATION_DO_CUT:
                if (commands != null) {
                    commands.doCut();
                }
                break;
            case OPERATION_EXIT:
                if (commands != null) {
                    commands.exit();
                }
                break;
            case OPERATION_TOGGLE:
                if (commands != null) {
                    commands.toggle();
                }
                break;
            case OPERATION_CHANGE_AUDIO_SETTING:
                break;
            case OPERATION_TEN_BACK:
                if (commands != null) {
                    commands.tenSecondsBack();
                }
                break;
            case OPERATION_TEN_FAST:
                if (commands != null) {
                    commands.tenSecondsFast();
                }
                break;
            case OPERATION_SELECT_PLAY_SPEED:
                break;
            default:

        }
    }

    /**
     * destFilePath and fileName describe the first piece, and destFilePathTwo and fileNameTwo the
     * second; the pieces split at startTime, and anything after endTime goes into neither.
     */
    public void doCut(String srcFilePath, String destFilePath,String destFilePathTwo, String fileName,String fileNameTwo, long startTime,long endTime) {

        if (MediaPlayerFileUtils.isTheAudioNormal(new PrivacyFile(srcFilePath))) {
            String[] cmd = FFmpegExUtil.cutAudio(srcFilePath, destFilePath, 0L, startTime);
            FFmpegCmdUtil.runCmd(cmd, new FFmpegCmd.OnCmdListener() {
                @Override
                public void onProgress(int progress, int duration) {

                }

                @Override
                public void onFfmpegHandlerBegin() {

                }

                @Override
                public void onFfmpegHandlerEnd(int result, String msg) {
                    // The FFmpeg result code is not checked; success is judged only by whether the
                    // output file passes the audio check.
                    if (MediaPlayerFileUtils.isTheAudioNormal(new PrivacyFile(destFilePath))) {
                        FileItem fileItem = new FileItem();
                        fileItem.setFileName(fileName);
                        fileItem.setMp3FilePath(destFilePath);
                        fileItem.setCreateTime(System.currentTimeMillis());
                        fileItem.setFileType(FileType.AUDIO_CUT);
                        long lastId = DbManager.getInstance().insert(fileItem);
                        FileItem item = DbManager.getInstance().getFileItem(lastId);
                        if (safeHandler != null) {
                            // The second cut starts only after the first file's row is inserted,
                            // so the two pieces are written one after the other.
                            safeHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    doCutTwo(srcFilePath,destFilePathTwo,fileNameTwo,startTime,endTime);
                                }
                            });
                        }
                    } else {
                        cutFailed();
                    }
                }
            });
        } else {
            cutFailed();
        }
    }

    public void doCutTwo(String srcFilePath,String destFilePath,String fileName,long startTime,long endTime){
        if (MediaPlayerFileUtils.isTheAudioNormal(new PrivacyFile(srcFilePath))) {
            // The second piece spans startTime to endTime of the same source.
            String[] cmd = FFmpegExUtil.cutAudio(srcFilePath, destFilePath, startTime, endTime);
            FFmpegCmdUtil.runCmd(cmd, new FFmpegCmd.OnCmdListener() {
                @Override
                public void onProgress(int progress, int duration) {

                }

                @Override
                public void onFfmpegHandlerBegin() {

                }

                @Override
                public void onFfmpegHandlerEnd(int result, String msg) {
                    if (MediaPlayerFileUtils.isTheAudioNormal(new PrivacyFile(destFilePath))) {
                        FileItem fileItem = new FileItem();
                        fileItem.setFileName(fileName);
                        fileItem.setMp3FilePath(destFilePath);
                        fileItem.setCreateTime(System.currentTimeMillis());
                        fileItem.setFileType(FileType.AUDIO_CUT);
                        long lastId = DbManager.getInstance().insert(fileItem);
                        FileItem item = DbManager.getInstance().getFileItem(lastId);
                        if (safeHandler != null) {
                            safeHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the second piece's row is published; the first piece's
                                    // row is stored in the database but not reported here.
                                    cutSuccess.setValue(item);
                                }
                            });
                        }

                    } else {
                        cutFailed();
                    }
                }
            });
        } else {
            cutFailed();
        }
    }

    /**
     * Without safeHandler the failure text is never delivered.
     */
    private void cutFailed() {
        if (safeHandler != null) {
            safeHandler.post(new Runnable() {
                @Override
                public void run() {
                    cutFailed.setValue("分割失败");
                }
            });
        }
    }
}
