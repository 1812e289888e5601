/*
 * Drives the main screen's tabs, access-token refresh and audio import. A tab click arrives
 * through changeTab as an integer, and dispatchClick turns it into a call on the
 * MainActivityCommands set by the screen. tokenConfig asks for a new AliToken when the stored one
 * is missing or past its lifetime, and the reply reaches aliToken through the safe handler. Each
 * import method first calls startImport, then works on a ThreadManager thread to produce an MP3
 * file. It validates the file and stores a FileItem, then reports through importSuccess or
 * importFailed. setSafeHandler and setMainChangeInterface must be called before these results or
 * clicks can reach the screen.
 */
package com.xj.tool.trans.ui.activity.main;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.hudun.mediakits.fftools.FFmpegCmd;
import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.network.req.auth.AliTokenRequest;
import com.xj.tool.trans.network.req.data.AliToken;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.xj.tool.trans.tool.ffmpeg.FFmpegCmdUtil;
import com.xj.tool.trans.tool.ffmpeg.FFmpegExUtil;
import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;
import com.yl.lib.privacy_replace.PrivacyFile;

public class MainActivityViewModel extends BaseViewModel implements AliTokenRequest.AliAccessTokenReqCallback {
    /**
     * Tab codes that the bound layout passes to changeTab; dispatchClick maps each one to a
     * MainActivityCommands call.
     */
    public final static int STATUS_HOME = 0;
    public final static int STATUS_FILE = 1;
    public final static int STATUS_TOOL = 2;
    public final static int STATUS_MINE = 3;
    /**
     * Handler supplied by the screen and used to deliver results with setValue; while it is null,
     * token and import successes are not delivered.
     */
    private Handler safeHandler;
    /**
     * Command bound in the layout; its Integer argument is unboxed into dispatchClick.
     */
    public BindingCommand changeTab = new BindingCommand(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer clickedCommand) {
            dispatchClick(clickedCommand);
        }
    });
    MainActivityCommands mainActivityCommands;

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    public void setMainChangeInterface(MainActivityCommands mainActivityCommands) {
        this.mainActivityCommands = mainActivityCommands;
    }

    /**
     * Codes other than the four STATUS values are ignored, and so is every click while no commands
     * object is set.
     */
    private void dispatchClick(int clickedCommand) {
        switch (clickedCommand) {
            case STATUS_HOME:
                if (mainActivityCommands != null) {
                    mainActivityCommands.changeHome();
                }
                break;
            case STATUS_FILE:
                if (mainActivityCommands != null) {
                    mainActivityCommands.changeFile();
                }
                break;
            case STATUS_TOOL:
                if (mainActivityCommands != null) {
                    mainActivityCommands.changeTool();
                }
                break;
            case STATUS_MINE:
                if (mainActivityCommands != null) {
                    mainActivityCommands.changeMine();
                }
                break;
        }
    }

    /**
     * Requests a token when none is stored or when the stored one has expired, and otherwise only
     * logs under the "check_token" tag.
     */
    public void tokenConfig(Context context) {
        if (!TextUtils.isEmpty(Profile.get(context).getAliToken())) {
            long timeAdjuster = Profile.get(context).getTimeAdjuster();
            // Token duration is multiplied by 1000, so it is treated as seconds added to the base
            // time in milliseconds. Example: with base 1,000,000 and duration 3600, expiry is
            // 4,600,000, so a request goes out once now plus the adjuster exceeds 4,600,000.
            if (Profile.get(context).getBaseTime() + Profile.get(context).getTokenDuration() * 1000L < System.currentTimeMillis() + timeAdjuster) {
                requestAliToken();
            } else {
                Log.e("check_token", "没有过期");
            }
        } else {
            requestAliToken();
        }
    }

    /**
     * This view model is the callback, so the reply comes back through onAliAccessTokenReqSuccess.
     */
    private void requestAliToken() {
        new AliTokenRequest(this).requestAliToken();
    }

    public MutableLiveData<AliToken> aliToken = new MutableLiveData<>();
    public MutableLiveData<FileItem> importSuccess = new MutableLiveData<>();
    public MutableLiveData<Integer> importFailed = new MutableLiveData<>();

    /**
     * setValue is posted to the handler because LiveData's setValue must run on the main thread.
     */
    @Override
    public void onAliAccessTokenReqSuccess(AliToken bean) {
        if (safeHandler != null) {
            safeHandler.post(new Runnable() {
                @Override
                public void run() {
                    aliToken.setValue(bean);
                }
            });
        }
    }

    @Override
    public void onAliAccessTokenReqError(String errorMsg) {

    }


    /**
     * Imports by plain copying, with no conversion, so the target path receives the source bytes
     * unchanged.
     */
    public void importFileDirect(final String fileOriginPath, final String mp3ExportPath, final String fileName) {
        // startImport runs on the calling thread before the background work starts.
        if (mainActivityCommands != null) {
            mainActivityCommands.startImport();
        }
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The result of the copy is not checked here; the audio check below is what
                // decides success.
                FileUtils.copyFile(fileOriginPath, new PrivacyFile(mp3ExportPath));
                if (MediaPlayerFileUtils.isTheAudioNormal(new PrivacyFile(mp3ExportPath))) {
                    FileItem fileItem = new FileItem();
                    fileItem.setFileName(fileName);
                    fileItem.setMp3FilePath(mp3ExportPath);
                    fileItem.setCreateTime(System.currentTimeMillis());
                    fileItem.setFileType(FileType.AUDIO_IMPORT);
                    // The row is read back by its returned id, so observers get the stored record
                    // rather than the unsaved object.
                    long id = DbManager.getInstance().insert(fileItem);
                    FileItem fileItem1 = DbManager.getInstance().getFileItem(id);
                    if (safeHandler != null) {
                        safeHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                importSuccess.setValue(fileItem1);
                            }
                        });
                    }
                } else {
                    // postValue can be called from this worker thread, so no handler is needed;
                    // the value 0 carries no further meaning here.
                    importFailed.postValue(0);
                }
            }
        });
    }


    /**
     * Same flow as importFileDirect, except that FFmpeg converts the source to the target path
     * first.
     */
    public void importFile(final String fileOriginPath, final String mp3ExportPath, final String fileName) {
        if (mainActivityCommands != null) {
            mainActivityCommands.startImport();
        }
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // FFmpegExUtil builds the command string and FFmpegCmdUtil runs it; the listener
                // is told when it ends.
                String mp3FileTransCmd = FFmpegExUtil.transformAudio(fileOriginPath, mp3ExportPath);
                FFmpegCmdUtil.runCmd(mp3FileTransCmd, new FFmpegCmd.OnCmdListener() {
                    @Override
                    public void onFfmpegHandlerBegin() {

                    }

                    // The return code and message are not consulted; success is judged only by
                    // whether the output file passes the audio check.
                    @Override
                    public void onFfmpegHandlerEnd(int ret, String msg) {
                        if (MediaPlayerFileUtils.isTheAudioNormal(new PrivacyFile(mp3ExportPath))) {
                            FileItem fileItem = new FileItem();
                            fileItem.setFileName(fileName);
                            fileItem.setMp3FilePath(mp3ExportPath);
                            fileItem.setCreateTime(System.currentTimeMillis());
                            fileItem.setFileType(FileType.AUDIO_IMPORT);
                            long id = DbManager.getInstance().insert(fileItem);
                            FileItem fileItem1 = DbManager.getInstance().getFileItem(id);
                            if (safeHandler != null) {
                                safeHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        importSuccess.setValue(fileItem1);
                                    }
                                });
                            }
                        } else {
                            importFailed.postValue(0);
                        }
                    }

                    @Override
                    public void onProgress(int progress, int duration) {

                    }
                });
            }
        });
    }
}
