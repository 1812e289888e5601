/*
 * Backs a screen that plays one FileItem's audio and shows its stored transcription, live
 * translations and new transcriptions. initAudioPlayer must run first, because most playback
 * methods dereference mWlMedia without a null check. start() prepares the player; onPrepared then
 * starts it and seeks to the stored position. File reads and transcription results are posted to
 * safeHandler before reaching LiveData, so setSafeHandler must be called beforehand. Button clicks
 * arrive in clickManager as operation codes and are forwarded to commands.
 */
package com.xj.tool.trans.ui.activity;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.xj.tool.trans.base.BaseViewModel;
import com.xj.tool.trans.binding.command.BindingCommand;
import com.xj.tool.trans.binding.command.BindingConsumer;
import com.xj.tool.trans.core.audio.XjAudioFileTranslator;
import com.xj.tool.trans.data.bean.LanguageItem;
import com.xj.tool.trans.data.bean.XjFileTranscriberResult;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.network.req.data.TranslateParams;
import com.xj.tool.trans.network.req.translate.LanguageListRequest;
import com.xj.tool.trans.network.req.translate.TxtTranslateRequest;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ThreadManager;
import com.ywl5320.wlmedia.WlMedia;
import com.ywl5320.wlmedia.enums.WlBufferType;
import com.ywl5320.wlmedia.enums.WlComplete;
import com.ywl5320.wlmedia.enums.WlPlayModel;
import com.ywl5320.wlmedia.enums.WlSampleRate;
import com.ywl5320.wlmedia.listener.WlOnMediaInfoListener;

import java.util.ArrayList;
import java.util.List;

public class FileItemDetailModel extends BaseViewModel
        implements TxtTranslateRequest.TxtTranslateReqCallback, XjAudioFileTranslator.FileTranscriberResultListener
        , LanguageListRequest.LanguageListReqCallback {
    /**
     * Codes sent through clickManager; each one maps to a single commands method, and
     * OPERATION_EXIT releases the player before calling exit().
     */
    public static final int OPERATION_TOGGLE = 1;
    public static final int OPERATION_EXIT = 2;
    public static final int OPERATION_TEN_FAST = 3;
    public static final int OPERATION_TEN_BACK = 4;
    public static final int OPERATION_TRANSLATE = 5;
    public static final int OPERATION_CUT = 6;
    public static final int OPERATION_SHARE = 7;
    public static final int OPERATION_CLOSE_TRANSLATE = 8;
    public static final int OPERATION_COPY = 9;
    public static final int OPERATION_SELECT_PLAY_SPEED = 10;
    public static final int OPERATION_CHANGE_AUDIO_SETTING = 11;
    public static final int OPERATION_AUDIO_TRANSCRIBER = 12;
    public static final int OPERATION_RENAME = 13;
    public static final int OPERATION_TAKE_VIP = 14;

    /**
     * Optional view callback; every use is null-checked, so a missing view just drops events.
     */
    private FileItemDetailCommands commands;
    /**
     * Playback position in milliseconds, stored by start() and used by onPrepared as the seek
     * target.
     */
    private int currentPlayTime;
    //声音播放器
    WlMedia mWlMedia;
    /**
     * parserFileItem posts to this without a null check, while the transcription callbacks skip
     * posting when it is null.
     */
    private Handler safeHandler;

    public void setCommands(FileItemDetailCommands commands) {
        this.commands = commands;
    }


    /**
     * Configures the player and sets its source but does not prepare it; playback begins only
     * after start() or prepared().
     */
    public void initAudioPlayer(FileItem fileItem) {
        mWlMedia = new WlMedia();//创建播放器对象
        mWlMedia.setSampleRate(WlSampleRate.SAMPLE_RATE_48000);//设置重采样格式
        mWlMedia.setUseSoundTouch(true);
        mWlMedia.setPlayModel(WlPlayModel.PLAYMODEL_ONLY_AUDIO);
        mWlMedia.setOnMediaInfoListener(new WlOnMediaInfoListener() {
            @Override
            public void onPrepared() {
                // The player is started before seeking. The stored milliseconds are converted to
                // seconds, so 65000 becomes a seek to 65.0.
                mWlMedia.start();
                mWlMedia.seek(currentPlayTime / 1000F);
            }

            @Override
            public void onLoad(boolean load) {

            }

            @Override
            public void onPause(boolean pause) {

            }

            @Override
            public void onTimeInfo(double currentTime, double totalTime) {
                if (commands != null) {
                    // Converts seconds to truncated milliseconds, so 3.2567 is reported as 3256.
                    commands.onTimePlayed((int) (currentTime * 1000));
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onComplete(WlComplete complete, String finalTimeStamp) {
                if (commands != null) {
                    commands.onPlayCompleted();
                }
            }

            @Override
            public void onLoopPlay(int loopPlayCount) {
            }

            @Override
            public void onSeekFinish() {
            }

            @Override
            public byte[] readBuffer(int bufferSize) {
                return new byte[0];
            }

            @Override
            public byte[] decryptBuffer(byte[] data) {
                return new byte[0];
            }
        });
        mWlMedia.setSmoothTime(true);
        mWlMedia.setBufferSize(WlBufferType.BUFFER_TIME, 1.0);
        mWlMedia.setSource(fileItem.getMp3FilePath());
    }

    public boolean isPlaying() {
        return mWlMedia.isPlaying();
    }

    public boolean isPause() {
        return mWlMedia.isPause();
    }

    public void prepared() {
        if (mWlMedia != null) {
            mWlMedia.prepared();
        }
    }

    /**
     * The seek is skipped while the caller says playback is running. seconds is in seconds, not
     * milliseconds.
     */
    public void playerSeek(double seconds, boolean playing) {
        if (playing) {
            return;
        }
        mWlMedia.seek(seconds);

    }

    /**
     * If the player is playing but paused, it resumes where it stopped, and the new position is
     * only stored. Otherwise it prepares again, and onPrepared seeks to currentPlayTime.
     */
    public void start(int currentPlayTime) {
        this.currentPlayTime = currentPlayTime;
        if (mWlMedia.isPlaying()) {
            if (mWlMedia.isPause()) {
                mWlMedia.resume();
            }
        } else {
            mWlMedia.prepared();
        }
    }

    public void initLanguageList() {
        new LanguageListRequest(this).requestLanguageList();
    }

    public void resumePlay() {
        mWlMedia.resume();
    }

    public void pause() {
        mWlMedia.pause();
    }

    public void release() {
        // Stops playback before freeing the native player. mWlMedia keeps pointing at the released
        // object afterwards.
        mWlMedia.stop();
        mWlMedia.release();
    }

    public void setSpeed(float speed) {
        if (mWlMedia != null) {
            mWlMedia.setSpeed(speed);
        }
    }

    public MutableLiveData<String> result = new MutableLiveData<>();
    public MutableLiveData<String> sentences = new MutableLiveData<>();

    public void setSafeHandler(Handler safeHandler) {
        this.safeHandler = safeHandler;
    }

    /**
     * Both files are read on a ThreadManager worker. Results are posted to the handler only when
     * the translation result is non-empty, and then sentences is published even if it is empty.
     */
    public void parserFileItem(FileItem fileItem) {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String _result = FileUtils.readFileOnLine(fileItem.getTranslateResultPath());
                String _sentences = FileUtils.readFileOnLine(fileItem.getSentencesPath());
                if (!TextUtils.isEmpty(_result)) {
                    safeHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            result.setValue(_result);
                            sentences.setValue(_sentences);
                        }
                    });
                }
            }
        });
    }

    public MutableLiveData<String> translateResult = new MutableLiveData<>();
    public MutableLiveData<String> translateResultFail = new MutableLiveData<>();

    @Override
    public void onTranslateReqError(String errorMsg) {
        translateResultFail.setValue(errorMsg);
    }

    /**
     * The translation for lastTranslateParams, empty until that request succeeds, returned again
     * for repeated requests with equal parameters.
     */
    private String translateResultCache = "";

    @Override
    public void onTranslateReqSuccess(String result) {
        // The cache is filled before publishing, so a later doTranslate with equal parameters can
        // reuse this text without a request.
        translateResultCache = result;
        translateResult.setValue(result);
    }

    TranslateParams lastTranslateParams;

    public void doTranslate(TranslateParams translateParams) {
        //前后两个文字，以及翻译方式都没有发生变化的话。不再请求翻译
        if (lastTranslateParams != null && lastTranslateParams.equals(translateParams) && !TextUtils.isEmpty(translateResultCache)) {
            translateResult.setValue(translateResultCache);
            return;
        }
        lastTranslateParams = translateParams;
        // Cleared before the request so the previous result cannot be served for these new
        // parameters.
        translateResultCache = "";
        new TxtTranslateRequest(this).requestTranslate(translateParams.getContent(), translateParams.getLanguage());
    }

    /**
     * Transcription results come back to this model through fileTranscriberSuccess or
     * fileTranscriberFailed.
     */
    public void fileTranscriber(XjAudioFileTranslator fileTranslator, String mp3FilePath) {
        fileTranslator.startFileTranscriber(mp3FilePath);
        fileTranslator.setTranscriberResultListener(this);
    }

    public MutableLiveData<XjFileTranscriberResult> fileTranscriberResult = new MutableLiveData<>();
    public MutableLiveData<String> fileTranscriberResultFail = new MutableLiveData<>();

    @Override
    public void fileTranscriberSuccess(XjFileTranscriberResult xjFileTranscriberResult) {
        // Without a handler the result is dropped and neither LiveData changes.
        if (safeHandler != null) {
            safeHandler.post(new Runnable() {
                @Override
                public void run() {
                    fileTranscriberResult.setValue(xjFileTranscriberResult);
                }
            });
        }
    }

    @Override
    public void fileTranscriberFailed() {
        if (safeHandler != null) {
            safeHandler.post(new Runnable() {
                @Override
                public void run() {
                    fileTranscriberResultFail.setValue("转换文字失败");
                }
            });
        }
    }

    @Override
    public void onLanguageListReqSuccess(List<LanguageItem> languageItems) {
        // A null or empty reply keeps the previous list. Otherwise the contents are replaced in
        // place, so anyone holding languageItems sees the update.
        if (languageItems != null && languageItems.size() > 0) {
            this.languageItems.clear();
            this.languageItems.addAll(languageItems);
        }
    }

    @Override
    public void onLanguageListReqError(String errorMsg) {

    }

    public List<LanguageItem> languageItems = new ArrayList<>();

    /**
     * Maps each operation code to one commands call; codes outside 1 to 14 do nothing.
     */
    public BindingCommand clickManager = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {
            if (integer == OPERATION_TOGGLE) {
                if (commands != null) {
                    commands.toggle();
                }
            } else if (integer == OPERATION_EXIT) {
                // The player is released before the view is told to exit, even when commands is
                // null.
                release();
                if (commands != null) {
                    commands.exit();
                }
            } else if (integer == OPERATION_TEN_FAST) {
                if (commands != null) {
                    commands.tenSecondsFast();
                }
            } else if (integer == OPERATION_TEN_BACK) {
                if (commands != null) {
                    commands.tenSecondsBack();
                }
            } else if (integer == OPERATION_TRANSLATE) {
                if (commands != null) {
                    commands.translate();
                }
            } else if (integer == OPERATION_CUT) {
                if (commands != null) {
                    commands.cutAudio();
                }
            } else if (integer == OPERATION_SHARE) {
                if (commands != null) {
                    commands.share();
                }
            } else if (integer == OPERATION_CLOSE_TRANSLATE) {
                if (commands != null) {
                    commands.closeTranslate();
                }
            } else if (integer == OPERATION_COPY) {
                if (commands != null) {
                    commands.copy();
                }
            } else if (integer == OPERATION_SELECT_PLAY_SPEED) {
                if (commands != null) {
                    commands.selectPlaySpeed();
                }
            } else if (integer == OPERATION_CHANGE_AUDIO_SETTING) {
                if (commands != null) {
                    commands.changeAudioSetting();
                }
            } else if (integer == OPERATION_AUDIO_TRANSCRIBER) {
                if (commands != null) {
                    commands.audioTranscriber();
                }
            } else if (integer == OPERATION_RENAME) {
                if (commands != null) {
                    commands.rename();
                }
            } else if (integer == OPERATION_TAKE_VIP) {
                if (commands != null) {
                    commands.takeVip();
                }
            }
        }
    });

}
