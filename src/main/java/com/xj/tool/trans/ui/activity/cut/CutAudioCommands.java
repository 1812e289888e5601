package com.xj.tool.trans.ui.activity.cut;

/**
 * Actions of the cut screen. AudioCutActivity implements them and hands itself to the view model.
 */
public interface CutAudioCommands {

    // 取消裁剪
    void cancelCut();

    // 执行裁剪
    void doCut();

    // 返回
    void exit();

    // 播放-暂停
    void toggle();

    // 听筒-扬声器
    void changeAudioSetting();

    // 后退10秒
    void tenSecondsBack();

    // 快进10秒
    void tenSecondsFast();

    // 选择播放速度
    void selectPlaySpeed();
}
