/*
 * Sends in-process broadcasts through one shared LocalBroadcastManager, using the string constants
 * here as Intent actions that receivers elsewhere filter on. getMgr builds the single instance on
 * first call from the context passed then, and later calls ignore their context argument. The
 * sendAppMessage overloads differ only in the extra they attach: none, an int under "result", or a
 * String under "operation_toast".
 */
package com.xj.tool.trans.tool;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastMessageMgr {
    private static BroadcastMessageMgr manager;
    private LocalBroadcastManager localBroadcastManager;

    public static final String MESSAGE_REFRESH_FILE_LIST = "MESSAGE_REFRESH_FILE_LIST";

    public static final String UPDATE_BANNER_DATA = "UPDATE_BANNER_DATA";

    /**
     * 语音转文本页面信息更新
     */
    public static final String UPDATE_TXT_VOICE_DATA = "UPDATE_TXT_VOICE_DATA";
    /**
     * 更改显示身份数据
     */
    public static final String UPDATE_HUIYUAN_DATA = "UPDATE_HUIYUAN_DATA";
    /**
     * 充值成功
     */
    public static final String UPDATE_RECHARGE_SUCCESS = "UPDATE_RECHARGE_SUCCESS";
    /**
     * 更新设置页面用户信息
     */
    public static final String UPDATE_MINE_FRAGMENT_USER_MSG = "UPDATE_MINE_FRAGMENT_USER_MSG";

    /**
     * 转写数据更新通知
     */
    public static final String UPDATE_TRANSCRIBER_DATA = "UPDATE_TRANSCRIBER_DATA";

    /**
     * 通知更新详情页面数据
     */
    public static final String UPDATE_FILE_ITEM_DETAIL_DATA = "UPDATE_FILE_ITEM_DETAIL_DATA";

    /**
     * 新开详情页面
     */
    public static final String UPDATE_FILE_ITEM_DETAIL = "UPDATE_FILE_ITEM_DETAIL";

    /**
     * 一键登录 确定按钮
     */
    public static final String UPDATE_INTENT_FASTLOGIN = "UPDATE_INTENT_FASTLOGIN";

    public static BroadcastMessageMgr getMgr(Context context) {
        // Creation runs under the class lock so concurrent first calls build only one instance.
        synchronized (BroadcastMessageMgr.class) {
            if (manager == null) {
                manager = new BroadcastMessageMgr(context);
            }
        }
        return manager;
    }

    private BroadcastMessageMgr(Context context) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * 发送App应用内消息
     */
    public void sendAppMessage(String message) {
        // The message string becomes the Intent action, so a receiver's IntentFilter must list the
        // same constant to get it.
        Intent intent = new Intent(message);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendAppMessage(String message, int result) {
        Intent intent = new Intent(message);
        // Receivers read this with getIntExtra using the same "result" key; a mismatched key
        // yields their default.
        intent.putExtra("result", result);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendAppMessage(String message, String toast) {
        Intent intent = new Intent(message);
        // Read back with getStringExtra("operation_toast"), which gives null if the caller passed
        // null.
        intent.putExtra("operation_toast", toast);
        localBroadcastManager.sendBroadcast(intent);
    }
}
