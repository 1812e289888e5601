/*
 * Tracks wired and Bluetooth headset connection by listening for system broadcasts and writing the
 * results into Profile through setHeadSetConnect and setBlueToothConnect.
 * registerBroadcastReceiver installs the single inner receiver for the filtered actions on the
 * held context, guarded by a flag so repeated calls register it once. unregisterBroadcastReceiver
 * removes it and clears the flag, so it can be registered again later. Time, time zone and
 * system-dialog broadcasts are received but change no stored state.
 */
package com.xj.tool.trans.tool;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.xj.tool.trans.data.sp.Profile;

public class AppBroadcastReceiver {

    private String tag = AppBroadcastReceiver.class.getSimpleName();
    private Context mContext;
    /**
     * True between a register call and the next unregister call; keeps registration from happening
     * twice.
     */
    private boolean mRegisterReceiver = false;

    public AppBroadcastReceiver(Context mContext) {
        this.mContext = mContext;

    }

    public void registerBroadcastReceiver() {
        if (!mRegisterReceiver) {
            mRegisterReceiver = true;
            //注册监听耳机连接状态广播
            IntentFilter intentFilter = new IntentFilter();
            // 监听有线耳机的插拔行为 0是拔出 1是插入
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);

            //监听蓝牙耳机连接状态
            intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            //监听蓝牙
            intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
            //监听时间设置
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            //监听设置时区
            intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            //监听移除耳机，扬声器被打开的情况
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            //监听网络连接变化
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            //监听关闭系统对话框的动作
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

            // The receiver is bound to mContext, so unregistering must go through this same
            // instance.
            mContext.registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    public void unregisterBroadcastReceiver() {
        if (mBroadcastReceiver != null) {
            try {
                // unregisterReceiver throws when the receiver is not registered, for example when
                // unregistering twice; that is swallowed and the flag is reset either way.
                mContext.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
            }
            mRegisterReceiver = false;
        }
    }

    /**
     * Dispatches on the intent action; only the headset, Bluetooth and noisy-audio branches write
     * to Profile.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // Only a state extra of exactly 0 or 1 updates the flag; a missing extra or any
                // other value leaves it unchanged.
                if(intent.hasExtra("state")){
                    // 监听有线耳机的插拔行为 0是拔出 1是插入
                    int state = intent.getIntExtra("state", 0);
                    if(state == 0){
                        Profile.get(context).setHeadSetConnect(false);
                    }else if(state == 1){
                        Profile.get(context).setHeadSetConnect(true);
                    }
                }

            }else if(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)){
                // The adapter-wide HEADSET profile state is queried rather than read from the
                // intent, so the value reflects the state at receipt time; with no adapter nothing
                // is updated.
                BluetoothAdapter bluetoothAdapter= BluetoothAdapter.getDefaultAdapter();
                if (null != bluetoothAdapter) {
                    // 获得耳机配置的连接状态
                    @SuppressLint("MissingPermission") int headset = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                    // On disconnect the headset flag falls back to whether a wired headset is on,
                    // so with wired headphones still plugged in the result is Bluetooth false,
                    // headset true. Connected or connecting sets both flags true; any other state
                    // leaves both unchanged.
                    if(headset == BluetoothProfile.STATE_DISCONNECTED){
                        //断开连接
                        Profile.get(context).setBlueToothConnect(false);
                        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        Profile.get(context).setHeadSetConnect(audioManager != null && audioManager.isWiredHeadsetOn());
                    } else if(BluetoothHeadset.STATE_CONNECTED == headset || BluetoothA2dp.STATE_CONNECTING == headset){
                        //已连接
                        Profile.get(context).setBlueToothConnect(true);
                        Profile.get(context).setHeadSetConnect(true);
                    }
                }

            }else if(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)){
                // SCO audio updates are handled the same way as the connection change, by
                // re-querying the HEADSET profile state.
                BluetoothAdapter bluetoothAdapter= BluetoothAdapter.getDefaultAdapter();
                if (null != bluetoothAdapter) {
                    // 获得耳机配置的连接状态
                    @SuppressLint("MissingPermission") int headset = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                    if(headset == BluetoothProfile.STATE_DISCONNECTED){
                        //断开连接
                        Profile.get(context).setBlueToothConnect(false);
                        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        Profile.get(context).setHeadSetConnect(audioManager != null && audioManager.isWiredHeadsetOn());
                    } else if(BluetoothHeadset.STATE_CONNECTED == headset || BluetoothA2dp.STATE_CONNECTING == headset){
                        //已连接
                        Profile.get(context).setBlueToothConnect(true);
                        Profile.get(context).setHeadSetConnect(true);
                    }
                }

            }else if(AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)){
                //扬声器
                Profile.get(context).setBlueToothConnect(false);
                // Audio becoming noisy clears both the Bluetooth and headset flags, whichever
                // output was removed.
                Profile.get(context).setHeadSetConnect(false);

            }else if(Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)){
                // 时间变化时不做处理

            }else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (null == manager) {
                    // Without a connectivity manager nothing further is read.
                    return;
                }

                @SuppressLint("MissingPermission") NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                // isConnected only means an active network exists; available additionally requires
                // that network to report connected or available.
                boolean isConnected =  null != activeNetwork;
                boolean available = isConnected && (activeNetwork.isConnected() || activeNetwork.isAvailable());

            }
        }
    };
}
