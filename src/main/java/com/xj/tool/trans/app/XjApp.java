/*
 * Application entry point that does its startup setup on the main thread in onCreate.
 * mainThreadInit sets up, in a fixed order, the app context, a broadcast receiver, the database,
 * analytics pre-init, utility and preference singletons, WeChat pay, the scan file path and the
 * share platform keys, then starts privacy-call monitoring. The receiver registered here is
 * unregistered in onTerminate. getCurrentProcessName looks up the name of the process running this
 * code.
 */
package com.xj.tool.trans.app;

import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.network.common.ChannelUtils;
import com.xj.tool.trans.network.tool.ListUtils;
import com.xj.tool.trans.tool.AppBroadcastReceiver;
import com.xj.tool.trans.tool.scan.util.ScanUtil;
import com.xj.tool.trans.ui.util.PayBlock;
import com.xj.tool.trans.ui.util.WxpayUtil;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;
import com.yl.lib.sentry.hook.PrivacyResultCallBack;
import com.yl.lib.sentry.hook.PrivacySentry;
import com.yl.lib.sentry.hook.PrivacySentryBuilder;

import java.util.List;

public class XjApp extends MultiDexApplication {

    private AppBroadcastReceiver mAppBroadcastReceiver = null;

    @Override
    public void onCreate() {
        super.onCreate();

        mainThreadInit();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Matches this process id against the running app processes; returns null when the activity
     * manager is missing, the list is empty, or no entry has this pid.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = PrivacyProxyCall.Proxy.getRunningAppProcesses(mActivityManager);
            if (ListUtils.isEmpty(runningAppProcesses)) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == pid) {
                    return runningAppProcessInfo.processName;
                }
            }
        }
        return null;
    }

    private void mainThreadInit() {
        AppContext.INSTANCE.init(this);
        // The null check keeps the receiver from being created and registered twice.
        if (mAppBroadcastReceiver == null) {
            mAppBroadcastReceiver = new AppBroadcastReceiver(this);
            mAppBroadcastReceiver.registerBroadcastReceiver();
        }
        DbManager.init(this);
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", ChannelUtils.getChannel(this));
        Utils.init(this);
        // Opens the profile preferences here, in Application.onCreate, before any activity reads
        // settings through ProfileApp.
        ProfileApp.getInstance().init(this);
        PayBlock.getInstance().initWechatPay("YOUR_WX_APP_ID");
        WxpayUtil.init(this);
        ScanUtil.initFilePath(this);
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.xj.tool.trans.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.xj.tool.trans.fileprovider");

        initPrivacy();
    }

    private void initPrivacy() {
        // Results go to a file named buyer_privacy, and the result callback discards its string.
        PrivacySentryBuilder builder = new PrivacySentryBuilder()
                .configResultFileName("buyer_privacy")
                .syncDebug(true)
                .enableFileResult(true)
                .configWatchTime(1800000L)//检测时长半小时
                .configResultCallBack(new PrivacyResultCallBack() {
                    @Override
                    public void onResultCallBack(String s) {
                    }
                });
        PrivacySentry.Privacy.INSTANCE.init(this, builder);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Relies on mainThreadInit having created the receiver in onCreate.
        mAppBroadcastReceiver.unregisterBroadcastReceiver();
    }
}
