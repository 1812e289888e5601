/*
 * Robolectric tests of the account flows against the backend rule shared by the class, with
 * BackendServer standing in for the server. The first test checks the startup requests: an
 * activation record, a speech token the server accepts, and stored scenes. The second covers SMS
 * login through the UI, shown in the Mine header and cleared by logout. The third covers a
 * membership purchase that stays unpaid until a successful WeChat pay response is fed in, and the
 * last covers account cancellation. binding reads an activity's root data binding; next builds the
 * activity that another one started. login performs the SMS requests directly, without UI. Each
 * test uses its own mobile number.
 */
package com.xj.tool.trans.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.R;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.data.bean.XScene;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.databinding.ActivityCancelH5Binding;
import com.xj.tool.trans.databinding.ActivityFastLoginBinding;
import com.xj.tool.trans.databinding.ActivityMainBinding;
import com.xj.tool.trans.databinding.ActivitySetBinding;
import com.xj.tool.trans.databinding.FragmentMineBinding;
import com.xj.tool.trans.databinding.TakeVipLayoutBinding;
import com.xj.tool.trans.network.req.data.UserLoginResult;
import com.xj.tool.trans.network.req.smslogin.DefaultResultBean;
import com.xj.tool.trans.network.req.smslogin.GetSmsCodeReq;
import com.xj.tool.trans.network.req.smslogin.SmsLoginReq;
import com.xj.tool.trans.ui.activity.cancelaccount.CancelAccountActivity;
import com.xj.tool.trans.ui.activity.login.SmsLoginActivity;
import com.xj.tool.trans.ui.activity.main.MainActivity;
import com.xj.tool.trans.ui.activity.setting.SettingActivity;
import com.xj.tool.trans.ui.activity.takevip.TakeVipActivity;
import com.xj.tool.trans.wxapi.WXPayEntryActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @ClassRule
    public static final TestRule BACKEND = AppTestSupport.backend();

    /**
     * The first child of the content view is the root of the layout inflated through data binding.
     * T is inferred from the assignment, so the wrong binding type fails with a ClassCastException
     * at the caller.
     */
    private static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0));
    }

    /**
     * Idles first so a start queued by the last click is recorded. It asserts the target class
     * before building the activity from that intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void startReportsActivationAndKeepsTheSpeechTokenAndScenes() throws Exception {
        // The count is taken before MainActivity starts, so only a record made by this start
        // passes the check.
        int before = BackendServer.recordCount("activeSoft");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Profile profile = Profile.get(main);
        // All three conditions must hold within 10 s: an activation recorded, the saved speech
        // token accepted by the server, and a non-empty scenes list saved in Profile.
        AppTestSupport.await("the background requests", 10000, () -> BackendServer.recordCount("activeSoft") > before
                && BackendServer.isSpeechTokenValid(profile.getAliToken())
                && !profile.getDataList(main, "scenes", XScene.class).isEmpty());
    }

    @Test
    public void smsLoginFillsTheMineHeaderAndLogoutClearsIt() throws Exception {
        String mobile = "13800001111";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding tabs = binding(main);
        tabs.nav4.performClick();
        MineFragment mine = AppTestSupport.fragment(main, MineFragment.class);
        FragmentMineBinding header = DataBindingUtil.getBinding(mine.getView());
        String loggedOut = main.getString(R.string.mine_login_text);
        assertEquals(loggedOut, header.tvUserId.getText().toString());

        AppTestSupport.resetClickGuards();
        ((View) header.ivUserImage.getParent()).performClick();
        SmsLoginActivity sms = next(main, SmsLoginActivity.class);
        ActivityFastLoginBinding form = binding(sms);
        form.editPhoneNum.setText(mobile);
        form.btnGetSmsCode.performClick();
        AppTestSupport.await("the SMS code", 10000, () -> BackendServer.smsCode(mobile) != null);
        // Once a code has been requested, the get-code button must be disabled.
        assertFalse(form.btnGetSmsCode.isEnabled());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        form.editSmsVerCode.setText(BackendServer.smsCode(mobile));
        form.cbProtocol.setChecked(true);
        form.btnLogin.performClick();
        AppTestSupport.await("the login", 10000, sms::isFinishing);
        assertTrue(ProfileApp.getInstance().isLogin());
        assertFalse(UserManage.ins().getToken().isEmpty());
        // After login, the header's user id shows the mobile number.
        AppTestSupport.await("the header", 10000, () -> header.tvUserId.getText().toString().equals(mobile));
        assertFalse(ProfileApp.getInstance().isVip());
        // 86400000 ms is one day, so the membership expires 30 days from now.
        long expire = System.currentTimeMillis() + 86400000L * 30;
        BackendServer.setVipExpire(mobile, expire);
        // This local broadcast makes the Mine tab reload the user data that now carries the new
        // expiry.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("UPDATE_MINE_FRAGMENT_USER_MSG"));
        // The expected text uses SimpleDateFormat's default time zone, the same one the screen is
        // expected to use.
        String until = "到期日期：" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(expire));
        AppTestSupport.await("the membership", 10000, () -> header.tvVipEndTime.getText().toString().equals(until));
        assertTrue(ProfileApp.getInstance().isVip());

        RecyclerView rows = header.recyclerView;
        // Row 4 of the Mine list opens the settings screen. Scrolling and idling first makes sure
        // its view holder exists, since findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        rows.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        ActivitySetBinding set = binding(settings);
        set.exitLayout.performClick();
        // button1 is the confirm button of the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        AppTestSupport.await("the logout", 10000, () -> !ProfileApp.getInstance().isLogin());
        assertTrue(UserManage.ins().getToken().isEmpty());
        assertFalse(ProfileApp.getInstance().isVip());
        AppTestSupport.await("the cleared header", 10000, () -> header.tvUserId.getText().toString().equals(loggedOut));
    }

    /**
     * Logs in without UI. Both callbacks are ignored, so success is judged only by polling: first
     * for the code on the server, then for ProfileApp.isLogin.
     */
    private static void login(Activity activity, String mobile) throws Exception {
        new GetSmsCodeReq().postRequest(mobile, new GetSmsCodeReq.SmsCodeReqCallback() {
            public void onSmsCodeReqComplete(DefaultResultBean bean) {
            }

            public void onSmsCodeReqFail(String msg) {
            }
        });
        AppTestSupport.await("the SMS code", 10000, () -> BackendServer.smsCode(mobile) != null);
        new SmsLoginReq().postRequest(activity, mobile, BackendServer.smsCode(mobile), new SmsLoginReq.SmsLoginReqCallback() {
            public void onSmsLoginReqComplete(UserLoginResult bean) {
            }

            public void onSmsLoginReqFail(String msg) {
            }
        });
        AppTestSupport.await("the login", 10000, () -> ProfileApp.getInstance().isLogin());
    }

    @Test
    public void purchaseStaysUnpaidUntilATestMadeSuccess() throws Exception {
        // A bare Activity is enough context for the login request.
        login(Robolectric.buildActivity(Activity.class).setup().get(), "13800002222");
        int opened = BackendServer.recordCount("openRechargePage");
        TakeVipActivity vip = Robolectric.buildActivity(TakeVipActivity.class).setup().get();
        TakeVipLayoutBinding page = binding(vip);
        AppTestSupport.await("the plans", 10000, () -> page.tvMonthVip1.getText().toString().equals("月度会员"));
        // The coupon offer appears as an alert dialog; accepting it must show the discounted price
        // layout.
        AppTestSupport.await("the coupon", 10000, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_ok).performClick();
        AppTestSupport.await("the coupon price", 10000, () -> page.couponHintLayoutAccept.getVisibility() == View.VISIBLE);
        // Opening the purchase page must add an openRechargePage usage record.
        AppTestSupport.await("the usage record", 10000, () -> BackendServer.recordCount("openRechargePage") > opened);

        // past the toasts' two-second window, whose clock outlives each test's
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        // Clears recorded toasts, so shownToastCount only counts toasts from the payment attempts
        // below.
        ShadowToast.reset();
        page.btnPay.performClick();
        // Alipay is the default choice; its attempt here ends in the payment-failed toast, read
        // from the custom toast_txt view.
        AppTestSupport.await("the Alipay answer", 20000, () -> ShadowToast.shownToastCount() > 0);
        assertEquals("支付失败，请重新支付或者选择其他支付方式",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString());
        page.cbWechatPay.performClick();
        page.btnPay.performClick();
        // WeChat isn't available under Robolectric, so that toast is expected, and membership must
        // still be off.
        AppTestSupport.await("the WeChat answer", 10000, () -> "没有安装微信,或版本太低".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ProfileApp.getInstance().isVip());

        PayResp paid = new PayResp();
        // In the WeChat SDK an errCode of 0 means the payment succeeded.
        paid.errCode = 0;
        // onResp is called on a WXPayEntryActivity built separately. It must turn membership on
        // and finish the purchase screen that is still open.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertTrue(ProfileApp.getInstance().isVip());
        assertTrue(vip.isFinishing());
    }

    @Test
    public void cancellingTheAccountAfterTheTickLogsOut() throws Exception {
        login(Robolectric.buildActivity(Activity.class).setup().get(), "13800003333");
        CancelAccountActivity page = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        ActivityCancelH5Binding form = binding(page);
        // The agreement checkbox is ticked before the cancel button is pressed, as the test name
        // requires.
        form.yyCheck.performClick();
        form.zhuxiaoBtn.performClick();
        AppTestSupport.await("the cancellation", 10000, () -> !ProfileApp.getInstance().isLogin());
        assertTrue(UserManage.ins().getToken().isEmpty());
    }
}
