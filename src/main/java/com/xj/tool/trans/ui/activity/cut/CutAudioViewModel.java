/*
 * Runs the audio cut screen's logic. It turns numbered clicks from data binding into calls on a
 * CutAudioCommands set by the screen. It also runs a two-step FFmpeg job. The first step converts
 * the source audio. The second step cuts the chosen time range out of the converted file, stores a
 * FileItem in the database and reports success or failure through LiveData. The screen must call
 * setCommands and setSafeHandler before use, or clicks and results are dropped.
 */
package com.xj.tool.trans.ui.activity.cut;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.hudun.mediakits.fftools.FFmpegCmd;
import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.tool.ffmpeg.FFmpegCmdUtil;
import com.xj.tool.trans.tool.ffmpeg.FFmpegExUtil;
import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;
import com.yl.lib.privacy_replace.PrivacyFile;

public class CutAudioViewModel extends BaseViewModel {

    /**
     * Click codes that the layout passes as the Integer argument of clickedManager; dispatchClick
     * maps each value from 1 to 8 to one CutAudioCommands method.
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
     * Both are only set inside safeHandler.post, because LiveData.setValue must run on the main
     * thread and the cut finishes on a ThreadManager worker.
     */
    public MutableLiveData<FileItem> cutSuccess = new MutableLiveData<>();
    public MutableLiveData<String> cutFailed = new MutableLiveData<>();
    /**
     * When null, neither success nor failure is delivered, so the screen never hears the result of
     * a cut.
     */
    private Handler safeHandler;
    /**
     * When null, every click is ignored.
     */
    private CutAudioCommands commands;

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    public void setCommands(CutAudioCommands commands) {
        this.commands = commands;
    }

    /**
     * Bound in the layout; each click hands its Integer code to dispatchClick.
     */
    public BindingCommand clickedManager = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            dispatchClick(clickedCommand);
        }
    });

    /**
     * Codes outside 1 to 8 match no case and are ignored, and every case checks commands for null
     * first.
     */
    private void dispatchClick(int clickedCommand) {
        switch (clickedCommand) {
            case OPERATION_CANCEL_CUT: {
                if (commands != null) {
                    commands.cancelCut();
                }
            }
            break;
            case OPERATION_DO_CUT: {
                if (commands != null) {
                    commands.doCut();
                }
            }
            break;
            case OPERATION_EXIT: {
                if (commands != null) {
                    commands.exit();
                }
            }
            break;
            case OPERATION_TOGGLE: {
                if (commands != null) {
                    commands.toggle();
                }
            }
            break;
            case OPERATION_CHANGE_AUDIO_SETTING: {
                if (commands != null) {
                    commands.changeAudioSetting();
                }
            }
            break;
            case OPERATION_TEN_BACK: {
                if (commands != null) {
                    commands.tenSecondsBack();
                }
            }
            break;
            case OPERATION_TEN_FAST: {
                if (commands != null) {
                    commands.tenSecondsFast();
                }
            }
            break;
            case OPERATION_SELECT_PLAY_SPEED: {
                if (commands != null) {
                    commands.selectPlaySpeed();
                }
            }
            break;
        }
    }


    /**
     * Checks that the source is playable with isTheAudioNormal and posts a failure if not.
     * Otherwise FFmpeg converts path into outPutFilePath, and the cut then works on that converted
     * copy, not on the original file.
     */
    public void doCut(Activity activity, String path, String outPutFilePath, String fileName, long startTime, long endTime) {
        PrivacyFile mFile = new PrivacyFile(path);
        boolean flag = MediaPlayerFileUtils.isTheAudioNormal(mFile);
        if (flag) {
            FFmpegCmdUtil.runCmd(FFmpegExUtil.transformAudio(path, outPutFilePath), new FFmpegCmd.OnCmdListener() {
                @Override
                public void onFfmpegHandlerBegin() {

                }

                @Override
                public void onFfmpegHandlerEnd(int returnCode, String log) {
                    // For example, fileName "clip" becomes "clip" plus TimeTool's save-name stamp
                    // plus ".mp3". The cut starts whatever returnCode is, and its output is
                    // checked later by probing the file.
                    String fileName2 = fileName + TimeTool.getSaveFileName() + ".mp3";
                    String outPutFilePathTime = FileUtils.getImportFilePath(activity, fileName2);
                    importFileAudio(outPutFilePath, outPutFilePathTime, fileName, startTime, endTime);
                }

                @Override
                public void onProgress(int progress, int duration) {

                }
            });
        } else {
            cutFailed();
        }

    }

    /**
     * Cuts startTime to endTime from path into outPutFilePath on a ThreadManager thread. On
     * success it stores a FileItem of type AUDIO_CUT that points at the new file and uses the
     * given display name. Both outcomes reach the screen only through safeHandler.
     */
    public void importFileAudio(String path, String outPutFilePath, String fileName, long startTime, long endTime) {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FFmpegCmdUtil.runCmd(FFmpegExUtil.cutAudio(path, outPutFilePath, startTime, endTime), new FFmpegCmd.OnCmdListener() {
                    @Override
                    public void onFfmpegHandlerBegin() {

                    }

                    @Override
                    public void onFfmpegHandlerEnd(int resultCode, String resultMsg) {
                        // Success is decided by probing the produced file with isTheAudioNormal,
                        // not by resultCode.
                        PrivacyFile mFile = new PrivacyFile(outPutFilePath);
                        boolean flag = MediaPlayerFileUtils.isTheAudioNormal(mFile);
                        if (flag) {

                            FileItem fileItem = new FileItem();
                            fileItem.setFileName(fileName);
                            fileItem.setMp3FilePath(outPutFilePath);
                            fileItem.setCreateTime(System.currentTimeMillis());
                            fileItem.setFileType(FileType.AUDIO_CUT);

                            // The row is inserted and then read back by its new id, so cutSuccess
                            // carries the stored item rather than the local object.
                            long fileId = DbManager.getInstance().insert(fileItem);
                            FileItem item = DbManager.getInstance().getFileItem(fileId);
                            if (safeHandler != null) {
                                safeHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        cutSuccess.setValue(item);
                                    }
                                });
                            }
                        } else {
                            cutFailed();
                        }

                    }

                    @Override
                    public void onProgress(int progress, int duration) {

                    }
                });
            }
        });
    }


    /**
     * Posts a fixed failure message to cutFailed on the handler's thread; does nothing when no
     * handler is set.
     */
    private void cutFailed() {
        if (safeHandler != null) {
            safeHandler.post(new Runnable() {
                @Override
                public void run() {
                    cutFailed.setValue("裁剪失败");
                }
            });
        }
    }


}
