/*
 * Shows a bottom-sheet dialog for tuning text-to-voice playback: speech rate, speaker volume,
 * background music volume, and two second counts for background music duration and speaker delay.
 * show loads a Txt2VoiceConfig into the controls, and the seek bars and stepper buttons then edit
 * local copies. The ok button writes all five values back into that same config object before
 * closing. Cancel closes without writing, and the next show reloads from the config, so unsaved
 * edits are lost. show must supply the config before any button other than cancel is clicked,
 * because onClick reads it.
 */
package com.xj.tool.trans.ui.activity.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.txt2voice.Txt2VoiceConfig;
import com.xj.tool.trans.ui.toast.ToastUtils;

/**
 * Serves as the click listener for its own buttons; onClick picks the action by view id.
 */
public class Txt2VoiceSettingDialog implements View.OnClickListener {
    private Context mContext;
    private Dialog mDialog;
    private View content;

    private int currentSizeFont = -1;

    private int width;
    private OnFontSizeChangedListener fontSizeChangedListener;

    TextView cancel;
    TextView ok;

    SeekBar speedBar;
    TextView speedText;

    SeekBar speakerVolumeBar;
    TextView speakerVolumeText;

    SeekBar bgmVolumeBar;
    TextView bgmVolumeText;

    ImageView reduceBgTimeImage;
    ImageView addBgTimeImage;
    ImageView addVoiceDelayTime;
    ImageView reduceVoiceDelayTime;

    private TextView bgmValueText;
    private TextView delayValueText;
    private TextView bgmDescText;
    private TextView delayDescText;

    /**
     * Working copies of the two second counts: set() loads them from the config, the stepper
     * buttons change them, and only ok writes them back.
     */
    private int bgmTime = 0;
    private int delayTime = 0;

    /**
     * Holds the config passed to the latest show; set() and onClick read it, and ok changes it in
     * place.
     */
    Txt2VoiceConfig config;

    /**
     * The whole view is built here, so the dialog exists before any show, isShowing or cancel
     * call.
     */
    public Txt2VoiceSettingDialog(Context context) {
        this.mContext = context;
        this.width = mContext.getResources().getDisplayMetrics().widthPixels;
        init();

    }

    /**
     * Inflates the layout into a dialog, binds every control, registers listeners and sizes the
     * window; it runs once, from the constructor.
     */
    public void init() {
        content = LayoutInflater.from(mContext).inflate(R.layout.dialog_txt_to_voice_setting, null);
        mDialog = new Dialog(mContext, R.style.bottom_dialog);
        mDialog.setContentView(content);

        reduceBgTimeImage = content.findViewById(R.id.img_bgm_reduce_time);
        addBgTimeImage = content.findViewById(R.id.img_bgm_add_time);
        reduceVoiceDelayTime = content.findViewById(R.id.img_reduce_voice_delay_time);
        addVoiceDelayTime = content.findViewById(R.id.img_add_voice_delay_time);
        addBgTimeImage.setOnClickListener(this);
        addVoiceDelayTime.setOnClickListener(this);
        // These method references call the same onClick switch as the buttons registered with
        // this.
        reduceBgTimeImage.setOnClickListener(this::onClick);
        reduceVoiceDelayTime.setOnClickListener(this::onClick);

        bgmValueText = content.findViewById(R.id.txt_bgm_value);
        delayValueText = content.findViewById(R.id.txt_delay_value);
        speedBar = content.findViewById(R.id.seek_bar_play_speed);
        speakerVolumeBar = content.findViewById(R.id.seek_bar_speaker_volume);
        bgmVolumeBar = content.findViewById(R.id.seek_bar_bgm_volume);
        speedText = content.findViewById(R.id.txt_speed_value);
        speakerVolumeText = content.findViewById(R.id.txt_speaker_volume);
        bgmVolumeText = content.findViewById(R.id.txt_bgm_volume);
        cancel = content.findViewById(R.id.cancel);
        bgmDescText = content.findViewById(R.id.txt_bgm_duration_desc);
        delayDescText = content.findViewById(R.id.txt_delay_desc);
        ok = content.findViewById(R.id.ok);

        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        addListener();

        // Sets the window to the full display width in pixels, so the sheet spans the screen edge
        // to edge at the bottom.
        WindowManager.LayoutParams l = mDialog.getWindow().getAttributes();
        l.width = mContext.getResources().getDisplayMetrics().widthPixels;
        mDialog.getWindow().setAttributes(l);
        mDialog.getWindow().setWindowAnimations(R.style.bottom_dialog_ani);
    }


    /**
     * Each seek bar copies its progress into its label as plain digits whenever progress changes,
     * including when set() loads config values, so set() does not write those labels itself.
     */
    private void addListener() {

        speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speedText.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        speakerVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speakerVolumeText.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        bgmVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                bgmVolumeText.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Returns false, not an error, when no dialog exists.
     */
    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /**
     * Shows the dialog first, then stores the config and fills the controls from it; ok later
     * writes into this same reference.
     */
    public void show(Txt2VoiceConfig _config) {
        if (mDialog != null) {
            mDialog.show();
            this.config = _config;
            set();
        }
    }

    /**
     * Copies config values into the seek bars and both counters, then formats each description
     * string with its count. Example: a bgm duration of 3 shows 3 with the seconds suffix and
     * passes 3 into the format string.
     */
    private void set() {
        speedBar.setProgress(config.getSpeechRate());
        speakerVolumeBar.setProgress(config.getVolume());
        bgmVolumeBar.setProgress(config.getBgmVolume());
        bgmTime = config.getBgmDuration();
        delayTime = config.getSpeakerDelay();
        bgmValueText.setText(bgmTime + "秒");
        bgmDescText.setText(String.format(mContext.getString(R.string.content_add_after_music_time), bgmTime));
        delayValueText.setText(delayTime + "秒");
        delayDescText.setText(String.format(mContext.getString(R.string.content_add_before_music_time), delayTime));

        // Without background music, the bgm volume bar stops responding to input, but its progress
        // still comes from the config and ok still writes it back.
        if (config.getBgm() == null) {
            bgmVolumeBar.setClickable(false);
            bgmVolumeBar.setEnabled(false);
            bgmVolumeBar.setFocusable(false);

        } else {
            bgmVolumeBar.setClickable(true);
            bgmVolumeBar.setEnabled(true);
            bgmVolumeBar.setFocusable(true);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                cancel();
                break;
            // Copies the current control values into the config that show received, then closes;
            // the change is visible only through that config object.
            case R.id.ok:
                config.setSpeechRate(speedBar.getProgress());
                config.setVolume(speakerVolumeBar.getProgress());
                config.setBgmVolume(bgmVolumeBar.getProgress());
                config.setBgmDuration(bgmTime);
                config.setSpeakerDelay(delayTime);
                cancel();
                break;
            // All four stepper buttons change nothing while the config has no background music,
            // and show a toast instead. They keep their counts between 0 and 10 in steps of one.
            // Example: at bgmTime 10 another add returns early, while a count above 10 loaded from
            // the config can still be reduced.
            case R.id.img_bgm_add_time:
                if (config.getBgm() == null) {
                    ToastUtils.showSingleToast(mContext, "请选择背景音乐");
                    return;
                }
                if (bgmTime >= 10) {
                    return;
                }
                bgmTime = bgmTime + 1;
                bgmValueText.setText(bgmTime + "秒");
                bgmDescText.setText(String.format(mContext.getString(R.string.content_add_after_music_time), bgmTime));

                break;
            case R.id.img_bgm_reduce_time:
                if (config.getBgm() == null) {
                    ToastUtils.showSingleToast(mContext, "请选择背景音乐");
                    return;
                }
                if (bgmTime <= 0) {
                    return;
                }
                bgmTime = bgmTime - 1;
                bgmValueText.setText(bgmTime + "秒");
                bgmDescText.setText(String.format(mContext.getString(R.string.content_add_after_music_time), bgmTime));

                break;
            // The delay steppers use the same background music check and 0 to 10 range as the bgm
            // ones, and update the delay value and description texts.
            case R.id.img_add_voice_delay_time:
                if (config.getBgm() == null) {
                    ToastUtils.showSingleToast(mContext, "请选择背景音乐");
                    return;
                }
                if (delayTime >= 10) {
                    return;
                }
                delayTime = delayTime + 1;
                delayValueText.setText(delayTime + "秒");
                delayDescText.setText(String.format(mContext.getString(R.string.content_add_before_music_time), delayTime));

                break;
            case R.id.img_reduce_voice_delay_time:
                if (config.getBgm() == null) {
                    ToastUtils.showSingleToast(mContext, "请选择背景音乐");
                    return;
                }
                if (delayTime <= 0) {
                    return;
                }

                delayTime = delayTime - 1;
                delayValueText.setText(delayTime + "秒");
                delayDescText.setText(String.format(mContext.getString(R.string.content_add_before_music_time), delayTime));

                break;
        }
    }


    public interface OnFontSizeChangedListener {
        void onFontSizeChanged(int size);

    }
}
