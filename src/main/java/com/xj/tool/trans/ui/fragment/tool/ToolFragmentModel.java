/*
 * Routes tool-screen click codes to a ToolFragmentCommands callback, opens a single-MP4 picker,
 * and converts the picked video into an audio file in the import folder. After the picker returns,
 * onActivityResult checks the import limit and that the file exists, then runs an FFmpeg command
 * through ThreadManager. When FFmpeg ends, the output is tested for playable audio. A good result
 * is saved as a FileItem and the stored row is posted to importSuccess; otherwise 0 is posted to
 * importFailed. The commands callback and safeHandler must be set beforehand, because success is
 * reported only through safeHandler.
 */
package com.xj.tool.trans.ui.fragment.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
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
import com.xj.tool.trans.ui.util.DialogUtil;
import com.xj.tool.trans.ui.util.FileSelectUtil;
import com.xj.tool.trans.ui.util.UploadLimitConfig;
import com.yl.lib.privacy_replace.PrivacyFile;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class ToolFragmentModel extends BaseViewModel {

    /**
     * TEXT_TO_VOICE is declared below as 2, so every value from 1 to 11 maps to one callback in
     * dispatchClick; other values are ignored.
     */
    public static final int VIDEO_TO_TEXT = 1;
    public static final int VIDEO_TO_VOICE = 3;
    public static final int VOICE_TO_OTHER = 4;
    public static final int VOICE_TOTAL= 5;//合并
    public static final int VOICE_CUT= 6;
    public static final int VOICE_CUT_DELETE = 7;
    public static final int TOOL_OPEN_VIP = 8;
    public static final int TOOL_RECORD_TEXT = 9;

    public static final int YU_YIN_FAN_YI = 10;
    public static final int OPERATION_GO_TO_IMPORT_AUDIO= 11;
    public static final int TEXT_TO_VOICE = 2;

    private ToolFragmentCommands toolFragmentCommands;

    /**
     * Used to post the toast, the refresh broadcast and the importSuccess update; if it is null
     * when conversion ends, a good result is still inserted into the database but nothing is
     * reported.
     */
    private Handler safeHandler;

    /**
     * Never reassigned here; its getFormat() supplies the extension appended to every destination
     * path.
     */
    private AudioFormat mOutputFormat = AudioFormat.MP3;

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    /**
     * importSuccess receives the row read back after insert, so it carries the database id;
     * importFailed only ever receives 0, meaning the output failed the audio check.
     */
    public MutableLiveData<FileItem> importSuccess = new MutableLiveData<>();
    public MutableLiveData<Integer> importFailed = new MutableLiveData<>();

    public void setToolFragmentCommands(ToolFragmentCommands toolFragmentCommands) {
        this.toolFragmentCommands = toolFragmentCommands;
    }

    /**
     * As in the dispatch below, a null bound parameter throws when unboxed to int.
     */
    public BindingCommand clickedManager = new BindingCommand(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            dispatchClick(clickedCommand);
        }
    });

    /**
     * startImport and stopShow have no click code; only onActivityResult calls them.
     */
    private void dispatchClick(int clickedCommand) {
        switch (clickedCommand) {
            case VIDEO_TO_TEXT: {
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.videoToText();
                }
                break;
            }
            case VIDEO_TO_VOICE: {
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.videoToSpeech();
                }
                break;
            }
            case VOICE_TO_OTHER: {
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.formatConversion();
                }
                break;
            }
            case VOICE_TOTAL: {
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.audioMerging();
                }
                break;
            }
            case VOICE_CUT: {
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.audioCropping();
                }
                break;
            }
            case VOICE_CUT_DELETE: {
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.audioSegmentation();
                }
                break;
            }
            case TEXT_TO_VOICE: {
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.textToSpeech();
                }
                break;
            }
            case TOOL_RECORD_TEXT: {
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.audioToText();
                }
                break;
            }
            case TOOL_OPEN_VIP: {
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.openVip();
                }
                break;
            }
            case YU_YIN_FAN_YI: {
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.manyLanguageTrans();
                }
                break;
            }
            case OPERATION_GO_TO_IMPORT_AUDIO: {
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.audioImport();
                }
                break;
            }
            default: {
                break;
            }

        }
    }

    /**
     * The result returns to the fragment under request code 10112, which is the only thing that
     * tells it apart from selectVideoToAudio's 10111 when the fragment handles the result.
     */
    public void selectVideoToText(Fragment fragment){
        Matisse.from(fragment)
                .choose(MimeType.of(MimeType.MP4), false)
                .maxSelectable(1)
                .capture(false)
                .countable(false)
                .showSingleMediaType(true)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(DensityUtil.dp2px(fragment.getContext(), 120f))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .imageEngine(new GlideImageEngine())
                .showPreview(false)
                .forResult(10112);
    }

    /**
     * Same picker settings as selectVideoToText; only the request code differs.
     */
    public void selectVideoToAudio(Fragment fragment){
        Matisse.from(fragment)
                .choose(MimeType.of(MimeType.MP4), false)
                .maxSelectable(1)
                .capture(false)
                .countable(false)
                .showSingleMediaType(true)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(DensityUtil.dp2px(fragment.getContext(), 120f))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .imageEngine(new GlideImageEngine())
                .showPreview(false)
                .forResult(10111);
    }

    /**
     * Shared with the background callback, which reads this field rather than a local copy, so it
     * holds the path set by the most recent call when conversion ends.
     */
    private String mDestFilePath;
    /**
     * mark must be non-null and should be "videoToAudio" or "videoToText": it selects the
     * FileType, and any other value leaves the name empty and the type unset.
     */
    public  void onActivityResult(final Context context,Intent data, String mark){
        // Fires before the result is checked. Paths that do not start a conversion call stopShow.
        if (toolFragmentCommands!=null) {
            toolFragmentCommands.startImport();
        }
        // A null Intent means the picker returned nothing, so the else branch only ends the import
        // with stopShow.
        if (data != null) {
            // Only the first URI is used; maxSelectable(1) limits the picker to one item, and an
            // empty result list would throw here.
            final String mSrcFilePath = FileSelectUtil.getFilePath(context, Matisse.obtainResult(data).get(0));
            // On a failed limit check the dialog shows the limit text and no destination path is
            // built or written.
            if (!UploadLimitConfig.isImportLimitCheckPass(mSrcFilePath)) {
                String limitTips = "文件导入目前支持2小时，512M以内的文件";
                DialogUtil.showTipsDialog(context, limitTips, "确定");
                if (toolFragmentCommands!=null) {
                    toolFragmentCommands.stopShow();
                }
            } else {

                // Built from TimeTool's import name plus the mOutputFormat extension, before the
                // source is checked for existence, so even a missing source replaces
                // mDestFilePath.
                mDestFilePath = FileUtils.getImportFilePath(context, TimeTool.getImportFileName())
                        + "." + mOutputFormat.getFormat();

                PrivacyFile file = new PrivacyFile(mSrcFilePath);
                // A path can pass the limit check yet no longer exist on disk; this branch shows
                // the extract-failure toast and stops without converting.
                if(!file.exists()){
                    android.widget.Toast.makeText(context, R.string.video_error_extract_fail, android.widget.Toast.LENGTH_SHORT).show();
                    if (toolFragmentCommands!=null) {
                        toolFragmentCommands.stopShow();
                    }
                } else {
                    // Conversion runs on ThreadManager rather than the calling thread; UI work at
                    // the end is posted through safeHandler instead of being done in the callback.
                    ThreadManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            String cmd = FFmpegExUtil.translateVideoToAudio(mSrcFilePath, mDestFilePath);
                         // Begin and progress callbacks are empty, so no progress reaches the UI
                         // during conversion.
                         FFmpegCmdUtil.runCmd(cmd, new FFmpegCmd.OnCmdListener() {
                             @Override
                             public void onFfmpegHandlerBegin() {

                             }

                             @Override
                             public void onProgress(int progress, int duration) {

                             }

                             @Override
                             public void onFfmpegHandlerEnd(int resultCode, String errorMsg) {
                                 boolean bIsAudioNormal = MediaPlayerFileUtils.isTheAudioNormal(new PrivacyFile(mDestFilePath));
                                 if (bIsAudioNormal) {
                                     // Both recognised marks produce the same time-based name; the
                                     // branch matters only because any other mark keeps the empty
                                     // string.
                                     String fileName = "";
                                     if(mark.equals("videoToAudio")){
                                         fileName  = TimeTool.getVideoFileName(System.currentTimeMillis());
                                     }else if (mark.equals("videoToText")){
                                         fileName  = TimeTool.getVideoFileName(System.currentTimeMillis());
                                     }

                                     FileItem fileItem = new FileItem();
                                     fileItem.setFileName(fileName);
                                     fileItem.setMp3FilePath(mDestFilePath);
                                     fileItem.setCreateTime(System.currentTimeMillis());
                                     if(mark.equals("videoToAudio")){
                                         fileItem.setFileType(FileType.VIDEO_TO_AUDIO);
                                     }else if (mark.equals("videoToText")){
                                         fileItem.setFileType(FileType.VIDEO_TO_TEXT);
                                     }

                                     // The insert returns the new row id, and the row is read back
                                     // so that importSuccess receives the stored form.
                                     long id = DbManager.getInstance().insert(fileItem);
                                     FileItem savedItem = DbManager.getInstance().getFileItem(id);

                                     if (safeHandler != null) {
                                         safeHandler.post(new Runnable() {
                                             @Override
                                             public void run() {
                                                 Toast.makeText(context, R.string.toast_saved_to_file_lib, Toast.LENGTH_SHORT).show();
                                                 // Tells listeners for MESSAGE_REFRESH_FILE_LIST to
                                                 // reload the file library.
                                                 BroadcastMessageMgr.getMgr(context).sendAppMessage("MESSAGE_REFRESH_FILE_LIST");
                                                 importSuccess.postValue(savedItem);
                                             }
                                         });
                                     }
                                 } else{
                                     // postValue can be called from this worker thread; no
                                     // commands callback runs on this path, so importFailed is the
                                     // only failure signal.
                                     importFailed.postValue(0);
                                 }
                             }
                         });

                        }
                    });
                }
            }
        } else {
            if (toolFragmentCommands!=null) {
                toolFragmentCommands.stopShow();
            }
        }
    }
}
