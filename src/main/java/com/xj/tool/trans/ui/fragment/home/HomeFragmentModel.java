/*
 * Backs the home screen in four ways: it turns clicked operation codes into navigation calls on a
 * HomeFragmentCommands host, loads the recent-files list, opens a single-MP4 picker, and extracts
 * audio from the picked video. Database and FFmpeg work runs on ThreadManager's pool. Results
 * return to the main thread through the Handler given to setSafeHandler, so setSafeHandler and
 * setCommands must be called before these flows for their results to reach the UI. Finished
 * imports are published on importSuccess or importFailed, and the recent list is published on
 * fileItems.
 */
package com.xj.tool.trans.ui.fragment.home;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.hudun.mediakits.fftools.FFmpegCmd;
import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.function.GifSizeFilter;
import com.xj.tool.trans.function.GlideImageEngine;
import com.xj.tool.trans.tool.BroadcastMessageMgr;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.TimeTool;
import com.xj.tool.trans.tool.ffmpeg.AudioFormat;
import com.xj.tool.trans.tool.ffmpeg.FFmpegCmdUtil;
import com.xj.tool.trans.tool.ffmpeg.FFmpegExUtil;
import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;
import com.xj.tool.trans.ui.util.DensityUtil;
import com.xj.tool.trans.ui.util.FileSelectUtil;
import com.yl.lib.privacy_replace.PrivacyFile;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;

public class HomeFragmentModel extends BaseViewModel {
    /**
     * 实时录音翻译
     */
    public static final int OPERATION_GO_TO_REALTIME_TRANSCRIBER = 1;
    /**
     * 导入音频
     */
    public static final int OPERATION_GO_TO_IMPORT_AUDIO = 2;
    /**
     * 文本转语音
     */
    public static final int OPERATION_GO_TO_TXT_VOICE = 3;
    /**
     * 去工具页
     */
    public static final int OPERATION_GO_TO_TOOL_FRAGMENT = 4;
    /**
     * 去文件页
     */
    public static final int OPERATION_GO_TO_FILE_FRAGMENT = 5;
    /**
     * 去开通会员页面
     */
    public static final int OPERATION_GO_TO_HOME_VIP = 6;
    /**
     * 视频转文字
     */
    public static final int OPERATION_GO_TO_VIDEO_TXT = 7;
    /**
     * 视频转音频
     */
    public static final int OPERATION_GO_TO_VIDEO_AUDIO = 8;
    /*
     * 去开通Vip
     * */
    public static final int OPERATION_GO_TO_OPEN_VIP = 9;
    /**
     * Host that performs navigation and progress UI. Every use is null-checked, so with no host
     * set, clicks and import progress calls are silently skipped.
     */
    private HomeFragmentCommands commands;
    /**
     * Main-thread handler that hands background results back. When it is null, the recent list is
     * dropped, and so are a successful import's toast, broadcast and importSuccess update.
     */
    private Handler safeHandler;


    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    public void setCommands(HomeFragmentCommands commands) {
        this.commands = commands;
    }

    /**
     * 导入成功
     */
    public MutableLiveData<FileItem> importSuccess = new MutableLiveData<>();

    /**
     * 导入失败
     */
    public MutableLiveData<Integer> importFailed = new MutableLiveData<>();

    /**
     * 最近使用列表
     */
    public MutableLiveData<List<FileItem>> fileItems = new MutableLiveData<>();

    //获取最近使用的数据
    public void getRecentList() {
        // Reads all file items off the main thread, then recomputes each item's duration from its
        // MP3 file. Items with an empty MP3 path keep whatever duration they already had.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<FileItem> items = DbManager.getInstance().allFileItems();
                if (items != null && items.size() > 0) {
                    for (FileItem item : items) {
                        if (!TextUtils.isEmpty(item.getMp3FilePath())) {
                            item.setDuration(FileUtils.getAudioDuration(item.getMp3FilePath()));
                        }
                    }
                }

                // A null or empty list is still posted, so observers see an empty state rather
                // than stale data. setValue is called inside the posted runnable rather than
                // directly from the pool thread.
                if (safeHandler != null) {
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

    /**
     * Data-binding entry point for clicks. The layout passes one of the OPERATION_ codes, which
     * dispatchClick routes.
     */
    public BindingCommand<Integer> clickedManager = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            dispatchClick(clickedCommand);
        }
    });

    /**
     * Maps each OPERATION_ code to one host navigation call, and a code not listed, such as 0,
     * does nothing. For example, 7 calls toHomeVideoToText and 9 calls takeVip.
     */
    private void dispatchClick(int clickedCommand) {
        switch (clickedCommand) {
            case OPERATION_GO_TO_REALTIME_TRANSCRIBER:
                if (commands != null) {
                    commands.toRealTimeTranscriber();
                }
                break;
            case OPERATION_GO_TO_IMPORT_AUDIO:
                if (commands != null) {
                    commands.toImportAudio();
                }
                break;
            case OPERATION_GO_TO_TXT_VOICE:
                if (commands != null) {
                    commands.toTxtToAudio();
                }
                break;
            case OPERATION_GO_TO_TOOL_FRAGMENT:
                if (commands != null) {
                    commands.toToolFragment();
                }
                break;
            case OPERATION_GO_TO_FILE_FRAGMENT:
                if (commands != null) {
                    commands.toFileFragment();
                }
                break;
            case OPERATION_GO_TO_HOME_VIP:
                if (commands != null) {
                    commands.toHomeOpenVip();
                }
                break;
            case OPERATION_GO_TO_VIDEO_TXT:
                if (commands != null) {
                    commands.toHomeVideoToText();
                }
                break;
            case OPERATION_GO_TO_VIDEO_AUDIO:
                if (commands != null) {
                    commands.toHomeVideoToAudio();
                }
                break;
            case OPERATION_GO_TO_OPEN_VIP://打开Vip
                if (commands != null) {
                    commands.takeVip();
                }
                break;
        }
    }

    /**
     * Opens the Matisse picker for exactly one MP4 video, with no camera capture or preview, and a
     * size filter whose third argument is 5 * 1024 * 1024 = 5,242,880. It differs from
     * selectVideoToAudio only in the request code passed to forResult.
     */
    public void selectVideoToText(Fragment fragment) {
        Matisse.from(fragment)
                .choose(MimeType.of(MimeType.MP4), false)
                .maxSelectable(1)
                .capture(false)
                .countable(false)
                .showSingleMediaType(true)
                .addFilter(new GifSizeFilter(320,
                        320,
                        5 * 1024 * 1024))
                .gridExpectedSize(DensityUtil.dp2px(fragment.getContext(), 120.0F))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .imageEngine(new GlideImageEngine())
                .showPreview(false)
                .forResult(10112);
    }

    /**
     * Same picker setup as selectVideoToText; only the request code passed to forResult differs.
     */
    public void selectVideoToAudio(Fragment fragment) {
        Matisse.from(fragment)
                .choose(MimeType.of(MimeType.MP4), false)
                .maxSelectable(1)
                .capture(false)
                .countable(false)
                .showSingleMediaType(true)
                .addFilter(new GifSizeFilter(320,
                        320,
                        5 * 1024 * 1024))
                .gridExpectedSize(DensityUtil.dp2px(fragment.getContext(), 120.0F))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .imageEngine(new GlideImageEngine())
                .showPreview(false)
                .forResult(10111);
    }

    /**
     * 从视频中分离出音频
     */
    private AudioFormat mOutputFormat = AudioFormat.MP3;
    /**
     * Output path of the latest extraction. It is set in onActivityResult before the background
     * job starts and read again when FFmpeg finishes.
     */
    private String mDestFilePath;


    /**
     * Handles a picker result: it signals startImport at once, then extracts the first chosen
     * video's audio into a new file in the import folder. mark sets the saved record's type,
     * either "videoToAudio" or "videoToText"; any other value saves the record with an empty name
     * and no type set.
     */
    public void onActivityResult(final Context context, Intent data, final String mark) {
        if (commands != null) {
            commands.startImport();
        }
        // A null Intent means nothing was picked, so the else branch closes the progress state
        // started above through stopShow.
        if (data!=null){
            final String mSrcFilePath = FileSelectUtil.getFilePath(context, Matisse.obtainResult(data).get(0));
            // The destination is the import folder path built from a time-based file name,
            // followed by a dot and the output format's extension.
            mDestFilePath = FileUtils.getImportFilePath(context, TimeTool.getImportFileName())
                    + "." + mOutputFormat.getFormat();
            PrivacyFile mSrcFile = new PrivacyFile(mSrcFilePath);
            // A missing source file ends the flow on the calling thread with a toast and stopShow,
            // before any background work is queued.
            if (!mSrcFile.exists()) {
                Toast.makeText(context, R.string.video_error_extract_fail, Toast.LENGTH_SHORT).show();
                if (commands != null) {
                    commands.stopShow();
                }
                return;
            }
            ThreadManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Runs the FFmpeg command built from the source and destination paths. The
                    // begin and progress callbacks are empty, so only the end callback acts.
                    FFmpegCmdUtil.runCmd(FFmpegExUtil.translateVideoToAudio(mSrcFilePath, mDestFilePath), new FFmpegCmd.OnCmdListener() {
                        @Override
                        public void onFfmpegHandlerBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {

                        }

                        // Success is judged only by whether the output file passes the audio
                        // check, not by cmdRseultCode, so a playable file counts as imported
                        // whatever the result code.
                        @Override
                        public void onFfmpegHandlerEnd(int cmdRseultCode, String cmdResultMessage) {
                            //判断音频是否可以播放
                            if (MediaPlayerFileUtils.isTheAudioNormal(new PrivacyFile(mDestFilePath))) {
                                String fileName = "";
                                if (mark.equals("videoToAudio")) {
                                    fileName = TimeTool.getVideoFileName(System.currentTimeMillis());
                                } else if (mark.equals("videoToText")) {
                                    fileName = TimeTool.getVideoFileName(System.currentTimeMillis());
                                }

                                FileItem fileItem = new FileItem();
                                fileItem.setFileName(fileName);
                                fileItem.setMp3FilePath(mDestFilePath);
                                fileItem.setCreateTime(System.currentTimeMillis());
                                if (mark.equals("videoToAudio")) {
                                    fileItem.setFileType(FileType.VIDEO_TO_AUDIO);
                                } else if (mark.equals("videoToText")) {
                                    fileItem.setFileType(FileType.VIDEO_TO_TEXT);
                                }
                                // The record is inserted, then read back by its new id, so
                                // importSuccess carries the row as loaded from the database.
                                long id = DbManager.getInstance().insert(fileItem);
                                final FileItem resultItem = DbManager.getInstance().getFileItem(id);
                                if (safeHandler != null) {
                                    safeHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, R.string.toast_saved_to_file_lib, Toast.LENGTH_SHORT).show();
                                            // Tells other screens to reload their file lists
                                            // before importSuccess is posted.
                                            BroadcastMessageMgr.getMgr(context).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
                                            importSuccess.postValue(resultItem);
                                        }
                                    });
                                }

                            } else {

                                // Failure is posted with postValue straight from the callback
                                // thread, bypassing the handler, so it is delivered even when
                                // safeHandler is null.
                                importFailed.postValue(0);
                            }
                        }
                    });
                }
            });
        }else {
            if (commands != null) {
                commands.stopShow();
            }
        }

    }
}
