/*
 * Hosts the app's four main tabs in a pager driven by a bottom navigation bar, and starts the
 * screen's background work. initData wires the view model, observes its token and import results,
 * imports any file shared in through the launch intent, sends the activation and coupon requests,
 * and registers a local receiver that starts one-key login. Each tab switch updates the nav icons
 * and labels, stores a 1-based page number in mDirectPage and moves the pager to that number minus
 * one. Results from other screens arrive through onNewIntent. A coupon result opens a full-screen
 * countdown dialog, and the back key must be pressed twice within two seconds to exit.
 */
package com.xj.tool.trans.ui.activity.main;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.xj.tool.trans.R;
import com.xj.tool.trans.base.BaseActivity;
import com.xj.tool.trans.base.adapter.FragmentAdapter;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.databinding.ActivityMainBinding;
import com.xj.tool.trans.network.req.activevip.GetCouponsOkReq;
import com.xj.tool.trans.network.req.activevip.GetCouponsReq;
import com.xj.tool.trans.network.req.activiesoft.ActiveSoftReq;
import com.xj.tool.trans.network.req.alilogin.callback.OneKeyUICallback;
import com.xj.tool.trans.network.req.alilogin.config.EnAliAuthType;
import com.xj.tool.trans.network.req.alilogin.manager.LoginModel;
import com.xj.tool.trans.network.req.data.AliToken;
import com.xj.tool.trans.network.req.data.CouponsResult;
import com.xj.tool.trans.network.req.datareport.DataReportReq;
import com.xj.tool.trans.network.req.smslogin.DefaultResultBean;
import com.xj.tool.trans.network.tool.ListUtils;
import com.xj.tool.trans.permission.PermissionMgr;
import com.xj.tool.trans.tool.FileUtils;
import com.xj.tool.trans.tool.ShareFileUtil;
import com.xj.tool.trans.ui.activity.FileItemDetailActivity;
import com.xj.tool.trans.ui.fragment.file.FileFragment;
import com.xj.tool.trans.ui.fragment.home.HomeFragment;
import com.xj.tool.trans.ui.fragment.mine.MineFragment;
import com.xj.tool.trans.ui.fragment.tool.ToolsFragment;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.ui.util.ActivityUtil;
import com.xj.tool.trans.ui.util.DialogUtil;
import com.xj.tool.trans.ui.util.ToolsAnimUtil;
import com.xj.tool.trans.ui.util.UploadLimitConfig;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.ArrayList;

import permissions.dispatcher.PermissionUtils;

/**
 * Description: App主界面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainActivityViewModel> implements MainActivityCommands , OneKeyUICallback, GetCouponsReq.GetCouponsCallback, GetCouponsOkReq.GetCouponsOkCallback {
    /**
     * Created in initData and used only by gotoLoginActivity, which checks it for null before use.
     */
    private LoginModel loginModel = null;
    /**
     * Elapsed-realtime stamp of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long mExitTime;
    private ArrayList<Fragment> fragments;
    private HomeFragment homeFragment;
    private FileFragment fileFragment;
    private ToolsFragment toolFragment;
    private MineFragment mineFragment;
    private FragmentAdapter<Fragment> mViewPagerAdapter;
    private Intent mReceiveIntent = null;
    /**
     * Current tab as a 1-based EnMainFragment value. It is reset to NULL (0) in onDestroy.
     */
    private int mDirectPage = EnMainFragment.NULL;

    private ActiveSoftReq activeSoftReq;
    private GetCouponsReq getCouponsReq;
    private GetCouponsOkReq getCouponsOkReq;

    /**
     * Tab numbers 1 to 4 match pager indexes 0 to 3 in the order that initFragmentList adds the
     * fragments.
     */
    public @interface EnMainFragment {
        int NULL         = 0;
        int FRAGMENT_1   = 1;
        int FRAGMENT_2   = 2;
        int FRAGMENT_3   = 3;
        int FRAGMENT_4   = 4;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        mReceiveIntent = getIntent();
        loginModel = new LoginModel(this);
        // The view model needs its callback and handler before the layout is bound to it and
        // before tokenConfig runs below.
        getViewModel().setMainChangeInterface(this);
        getViewModel().setSafeHandler(getHandler());
        binding().setModel(getViewModel());
        receiveShareIntent(mReceiveIntent);
        ToolsAnimUtil.initLottieView(binding().imgNav1,R.raw.lottie_menu_main);
        binding().tvNav1.setSelected(true);
        getViewModel().aliToken.observe(this, new Observer<AliToken>() {
            @Override
            public void onChanged(@Nullable AliToken aliToken) {
                setTokenConfig(aliToken);
            }
        });
        // Hides the progress dialog that startImport showed. A null item only hides the dialog and
        // leaves the lists unchanged.
        getViewModel().importSuccess.observe(this, new Observer<FileItem>() {
            @Override
            public void onChanged(@Nullable FileItem fileItem) {
                hideProgress();
                if(fileItem != null) refreshList();
            }
        });
        getViewModel().importFailed.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer i) {

            }
        });

        getViewModel().tokenConfig(getActivity());

        binding().tvNav1.setSelected(true);
        binding().imgNav1.setSelected(true);
        binding().mPager.setCurrentItem(0);
        // The fragment list must exist before setFragment builds the adapter from it.
        initFragmentList();
        setFragment();
        if(activeSoftReq == null) activeSoftReq = new ActiveSoftReq();
        activeSoftReq.postRequest();
        if(getCouponsReq == null) getCouponsReq = new GetCouponsReq();
        // The activity serves as both the context and the callback, so the result arrives in
        // onCouponsReqComplete or onCouponsReqFail.
        getCouponsReq.postRequest(this, this, "1");
        // Registered here and unregistered in onDestroy. Each matching local broadcast starts the
        // one-key login flow.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("UPDATE_INTENT_FASTLOGIN"));
    }

    /**
     * Stores the token, the server time and the expiry, plus the gap between server and device
     * clocks. For example, server time 1,000,500 and a device clock of 1,000,000 store an adjuster
     * of 500.
     */
    private void setTokenConfig(AliToken aliToken) {
        Profile.get(getActivity()).putAliToken(aliToken.getToken());
        Profile.get(getActivity()).putBaseTime(aliToken.getSysTime());
        Profile.get(getActivity()).putTokenDuration(aliToken.getExpireTime());
        long timeAdjuster = aliToken.getSysTime() - System.currentTimeMillis();
        Profile.get(getActivity()).putTimeAdjuster(timeAdjuster);
    }

    private void refreshList() {
        if(homeFragment != null) homeFragment.refreshList();
        if(fileFragment != null) fileFragment.refreshList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Shared files are handled first, so an intent with no action extra can still start an
        // import before the early return below.
        receiveShareIntent(intent);
        String action = intent.getStringExtra("action");
        if(TextUtils.isEmpty(action)) return;
        // Both import-style results open the detail screen and forward the home-or-file flag. The
        // text-to-voice branch omits that flag, and fg_success only refreshes and switches to the
        // file tab.
        if(action.equals("cut_success") ||
                action.equals("import_success")){
            FileItem item = (FileItem) intent.getSerializableExtra("file_item");
            boolean isHome = intent.getBooleanExtra("home_or_file_import", false);
            if(item != null) {
                refreshList();
                Intent i = new Intent(getActivity(), FileItemDetailActivity.class);
                i.putExtra("file_item", item);
                i.putExtra("auto_file_transcriber", true);
                i.putExtra("home_or_file_import", isHome);
                // If the detail screen is already in the task, the screens above it are cleared
                // rather than another copy being stacked on top.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        } else if(action.equals("txt_to_voice_success")){
            FileItem item = (FileItem) intent.getSerializableExtra("file_item");
            if(item != null) {
                refreshList();
                Intent i = new Intent(getActivity(), FileItemDetailActivity.class);
                i.putExtra("file_item", item);
                i.putExtra("auto_file_transcriber", true);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        } else if(action.equals("fg_success")) {
            FileItem item = (FileItem) intent.getSerializableExtra("file_item");
            if(item != null) {
                refreshList();
                changeFile();
            }
        }
    }

    /* Imports a file shared to the app via ACTION_VIEW / ACTION_SEND */
    private void receiveShareIntent(Intent intent) {
        // Intents without a MIME type are ignored. The data URI is preferred, and EXTRA_STREAM is
        // read only when there is none.
        String intentAction = intent.getAction();
        String intentDataType = intent.getType();
        if(intentDataType != null && (Intent.ACTION_VIEW.equals(intentAction) || Intent.ACTION_SEND.equals(intentAction))){
            Uri uri = intent.getData();
            if(uri == null) uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            importSharedFile(ShareFileUtil.getFileFromUri(getActivity(), uri));
        }
    }

    /**
     * Files that fail the size or limit check only show a tips dialog.
     */
    private void importSharedFile(String selectPath) {
        if(!UploadLimitConfig.isImportLimitCheckPass(selectPath)) DialogUtil.showTipsDialog(this, getString(R.string.ada_import_limit_tips), "确定");
        else{
            PrivacyFile file = new PrivacyFile(selectPath);
            int dotIndex = file.getName().lastIndexOf(".");
            // The title is built from the text before the last dot, with an .mp3 extension added.
            // For example, "talk.m4a" becomes "talk.mp3", "a.b.wav" becomes "a.b.mp3", and "notes"
            // becomes "notes.mp3".
            String title = (dotIndex >= 0 ? file.getName().substring(0, dotIndex) : file.getName()) + ".mp3";
            String destPath = FileUtils.getImportFilePath(getActivity(), title);
            getViewModel().importFile(selectPath, destPath, title);
        }
    }

    /**
     * Only the home and file fragments are told about tab changes.
     */
    private void notifyCurFragmentChange(int currentIndex){
        if(homeFragment != null) homeFragment.notifyCurFragmentChange(currentIndex);
        if(fileFragment != null) fileFragment.notifyCurFragmentChange(currentIndex);
    }

    private void setFragment() {
        mViewPagerAdapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);
        binding().mPager.setOffscreenPageLimit(4);
        // The limit equals the page count (4), so the pager keeps every tab's fragment created
        // while it is off screen.
        binding().mPager.setOffscreenPageLimit(fragments.size());
        binding().mPager.setAdapter(mViewPagerAdapter);
        binding().mPager.setScanScroll(false);
    }

    /**
     * Four new instances are created on each call, but they are added only when the list is empty.
     * Their order fixes pager indexes 0 to 3.
     */
    private void initFragmentList() {
        homeFragment = HomeFragment.newInstance();
        fileFragment = FileFragment.newInstance();
        toolFragment = ToolsFragment.newInstance();
        mineFragment = MineFragment.newInstance();

        if(fragments == null) fragments = new ArrayList<Fragment>();
        if (ListUtils.isEmpty(fragments)) {
            fragments.add(homeFragment);
            fragments.add(fileFragment);
            fragments.add(toolFragment);
            fragments.add(mineFragment);
        }
    }

    /*******点击后切换主界面**********/
    @Override
    public void changeHome() {
        //切换到首页
        ToolsAnimUtil.initLottieView(binding().imgNav1,R.raw.lottie_menu_main);
        // Only the selected tab shows a Lottie animation. The other three tabs revert to their
        // static selector drawables.
        binding().imgNav2.setImageResource(R.drawable.ma_ic_bv2_selector);
        binding().imgNav3.setImageResource(R.drawable.ma_ic_bv3_selector);
        binding().imgNav4.setImageResource(R.drawable.ma_ic_bv4_selector);

        binding().tvNav1.setSelected(true);
        binding().tvNav2.setSelected(false);
        binding().tvNav3.setSelected(false);
        binding().tvNav4.setSelected(false);

        mDirectPage = EnMainFragment.FRAGMENT_1;
        notifyCurFragmentChange(mDirectPage);
        // FRAGMENT_1 is 1, so the pager jumps without animation to index 0.
        binding().mPager.setCurrentItem(mDirectPage-1, false);
    }

    @Override
    public void changeFile() {
        //切换到文件
        ToolsAnimUtil.initLottieView(binding().imgNav2,R.raw.lottie_menu_folder);
        binding().imgNav1.setImageResource(R.drawable.ma_ic_bv1_selector);
        binding().imgNav3.setImageResource(R.drawable.ma_ic_bv3_selector);
        binding().imgNav4.setImageResource(R.drawable.ma_ic_bv4_selector);

        binding().tvNav1.setSelected(false);
        binding().tvNav2.setSelected(true);
        binding().tvNav3.setSelected(false);
        binding().tvNav4.setSelected(false);

        mDirectPage = EnMainFragment.FRAGMENT_2;
        notifyCurFragmentChange(mDirectPage);
        // FRAGMENT_2 is 2, so this moves the pager to index 1, the file list.
        binding().mPager.setCurrentItem(mDirectPage-1, false);
    }

    @Override
    public void changeTool() {
        //切换到工具
        ToolsAnimUtil.initLottieView(binding().imgNav3,R.raw.lottie_menu_tools);
        binding().imgNav1.setImageResource(R.drawable.ma_ic_bv1_selector);
        binding().imgNav2.setImageResource(R.drawable.ma_ic_bv2_selector);
        binding().imgNav4.setImageResource(R.drawable.ma_ic_bv4_selector);

        binding().tvNav1.setSelected(false);
        binding().tvNav2.setSelected(false);
        binding().tvNav3.setSelected(true);
        binding().tvNav4.setSelected(false);

        mDirectPage = EnMainFragment.FRAGMENT_3;
        notifyCurFragmentChange(mDirectPage);
        // FRAGMENT_3 is 3, so this moves the pager to index 2.
        binding().mPager.setCurrentItem(mDirectPage-1, false);
    }

    @Override
    public void changeMine() {
        //切换到我的
        ToolsAnimUtil.initLottieView(binding().imgNav4,R.raw.lottie_menu_usercenter);
        binding().imgNav1.setImageResource(R.drawable.ma_ic_bv1_selector);
        binding().imgNav2.setImageResource(R.drawable.ma_ic_bv2_selector);
        binding().imgNav3.setImageResource(R.drawable.ma_ic_bv3_selector);

        binding().tvNav1.setSelected(false);
        binding().tvNav2.setSelected(false);
        binding().tvNav3.setSelected(false);
        binding().tvNav4.setSelected(true);

        mDirectPage = EnMainFragment.FRAGMENT_4;
        notifyCurFragmentChange(mDirectPage);
        // FRAGMENT_4 is 4, so this moves the pager to the last index, 3.
        binding().mPager.setCurrentItem(mDirectPage-1, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the file-import request code is forwarded. Results for other request codes go no
        // further than the superclass.
        if(requestCode == PermissionMgr.REQUEST_PERMISSION_IMPORT_FILE) handlePermissions(grantResults);
    }

    /**
     * The waiting responder hears either granted or denied, then it is cleared. This keeps a later
     * permission result from reaching an old responder.
     */
    private void handlePermissions(@NonNull int[] grantResults) {
        if (PermissionUtils.verifyPermissions(grantResults)) { // 权限允许的逻辑
            if(PermissionMgr.responder != null) PermissionMgr.responder.permissionGranted(1);
        } else {
            // 权限被拒绝的逻辑
            if(PermissionMgr.responder != null) PermissionMgr.responder.permissionDeny(1);
        }
        PermissionMgr.responder = null;
    }

    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            gotoLoginActivity();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown keeps its onFinish from dismissing the dialog after the
        // activity is gone.
        if(timer != null)timer.cancel();
        if(showCouponDialog != null && showCouponDialog.isShowing()) showCouponDialog.dismiss();
        mDirectPage = EnMainFragment.NULL;
        fragments.clear();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onCancelLogin() {
        ToastUtils.showSingleToast(this, R.string.user_cancel_one_key_login);
    }

    @Override
    public void onNoshowDialog() {

    }

    /**
     * Both fields are replaced on each coupon result. They are shared by the dialog buttons, the
     * countdown, the claim result and onDestroy.
     */
    AlertDialog showCouponDialog;
    private CountDownTimer timer;

    @Override
    public void onCouponsReqFail(String error) {

    }

    @Override
    public void onCouponsReqComplete(CouponsResult bean) {
        // Shows the dialog only while the activity is still running, because the callback may
        // arrive after the screen has closed.
        if(ActivityUtil.isActivityRunning(getActivity())) refreshShowData(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void refreshShowData(CouponsResult bean) {
        final View layout = getLayoutInflater().inflate(R.layout.dialog_new_coupon2, null);
        // The dialog fills the whole window and cannot be closed by tapping outside it. Only the
        // buttons or the countdown close it.
        showCouponDialog = new android.app.AlertDialog.Builder(this, R.style.txcloud_normalDialog).create();
        showCouponDialog.show();
        showCouponDialog.setCanceledOnTouchOutside(false);
        Window window = showCouponDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        if (window != null) {
            window.setContentView(layout);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高度
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
        }

        final TextView tv_total_time_seconds = layout.findViewById(R.id.tv_total_time_seconds);
        ImageView btn_ok = layout.findViewById(R.id.btn_ok);
        ImageView btn_cancel = layout.findViewById(R.id.btn_cancel);

        // The duration string holds seconds. For example, "90" gives 90,000 ms, ticking once per
        // second.
        timer = new CountDownTimer(Integer.parseInt(bean.getData().getDuration()) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 89,400 ms left becomes 89 seconds, which is shown as "01:29".
                int leave_time = ((int) millisUntilFinished) / 1000;
                tv_total_time_seconds.setText(secToTime(leave_time));
            }

            @Override
            public void onFinish() {
                showCouponDialog.dismiss();
            }
        };
        timer.start();

        // Sends the claim request and reports the event. The dialog closes only when
        // onCouponsOkReqComplete arrives.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getCouponsOkReq == null) getCouponsOkReq = new GetCouponsOkReq();
                getCouponsOkReq.postRequest(MainActivity.this);
                DataReportReq reportReq = new DataReportReq();
                reportReq.postRequest("getCoupons", "", "");
            }
        });

        // Reports the close, then dismisses the dialog and stops the countdown.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataReportReq reportReq = new DataReportReq();
                reportReq.postRequest("closeCouponsPage", "", "");
                showCouponDialog.dismiss();
                if(timer != null) timer.cancel();
            }
        });
    }

    /**
     * Formats seconds as mm:ss below one hour and as hh:mm:ss from one hour up. For example, 75
     * gives "01:15", and 3725 gives minute 62, then hour 1, minute 2, second 5, so "01:02:05".
     * Zero or negative input gives "00:00", and 360,000 seconds or more (over 99 hours) gives
     * "99:59:59".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 to two digits, so 7 becomes "07". Values of 10 or more and negatives are
     * returned as they are, so 123 stays "123".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * Runs the one-key login with this activity as the UI callback. Cancellation comes back
     * through onCancelLogin.
     */
    public void gotoLoginActivity() {
        if(loginModel != null) loginModel.onClickOneKeyLoginBtn(this, EnAliAuthType.OneKeyLogin);
    }

    @Override
    public void onCouponsOkReqFail(String error) {

    }

    @Override
    public void onCouponsOkReqComplete(DefaultResultBean bean) {
        // A successful claim both shows the toast and closes the coupon dialog. The countdown is
        // not cancelled here.
        ToastUtils.showSingleToast(this, "优惠券领取成功");
        showCouponDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the last toast shows the toast again and restarts
            // the window. A second press within 2000 ms finishes the activity.
            if ((SystemClock.elapsedRealtime() - mExitTime) > 2000) {
                ToastUtils.showSingleToast(this, getString(R.string.toast_press_again_exit_program));
                mExitTime = SystemClock.elapsedRealtime();
            } else {
                finish();
            }
            // Consuming the back key keeps the default back handling from closing the screen on
            // the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startImport() {
        // The progress dialog stays up until the importSuccess observer hides it.
        showProgressDialog("正在导入");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the two fragments that hold lists.
        if(fileFragment != null) fileFragment.onActivityPause();
        if(homeFragment != null) homeFragment.onActivityPause();
    }

    @Override
    public void safeHandleMessage(Message msg) {

    }
}
