/*
 * Runs the SMS login flow against the test backend started by the class rule. It requests a code
 * for a number, reads the code the backend issued, then logs in once with a wrong code and once
 * with the right one. The login helper turns the asynchronous callback into a return value by
 * storing the outcome in a one-element array and waiting up to 15000 ms for it to be set. The
 * failed attempt must come first, so the logged-out state can be checked before the successful
 * login changes it.
 */
package com.xj.tool.trans.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.network.req.data.UserLoginResult;
import com.xj.tool.trans.network.req.smslogin.DefaultResultBean;
import com.xj.tool.trans.network.req.smslogin.GetSmsCodeReq;
import com.xj.tool.trans.network.req.smslogin.SmsLoginReq;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginReqTest {

    @ClassRule
    public static final TestRule BACKEND = AppTestSupport.backend();

    private String login(Activity activity, String mobile, String code) throws InterruptedException {
        // A one-element array lets the anonymous callback write a result that the enclosing method
        // reads: "ok" marks success, and otherwise the failure message is kept.
        String[] answer = {null};
        new SmsLoginReq().postRequest(activity, mobile, code, new SmsLoginReq.SmsLoginReqCallback() {
            @Override
            public void onSmsLoginReqComplete(UserLoginResult bean) {
                answer[0] = "ok";
            }

            @Override
            public void onSmsLoginReqFail(String msg) {
                answer[0] = msg;
            }
        });
        AppTestSupport.await("the login answer", 15000, () -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String mobile = "13912345678";
        // The same array technique captures the code request's outcome, which must be "ok" before
        // the backend is asked for the issued code.
        String[] sent = {null};
        new GetSmsCodeReq().postRequest(mobile, new GetSmsCodeReq.SmsCodeReqCallback() {
            @Override
            public void onSmsCodeReqComplete(DefaultResultBean bean) {
                sent[0] = "ok";
            }

            @Override
            public void onSmsCodeReqFail(String msg) {
                sent[0] = msg;
            }
        });
        AppTestSupport.await("the SMS code answer", 15000, () -> sent[0] != null);
        assertEquals("ok", sent[0]);
        String code = BackendServer.smsCode(mobile);
        // The wrong code is the issued one plus one, formatted to four digits with wrap-around:
        // 0427 gives 0428 and 9999 gives 0000, so it differs from the issued code.
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);

        // A refused login reports the failure message shown here and leaves ProfileApp logged out;
        // a login with the issued code then succeeds and sets the logged-in state.
        assertEquals("验证码登录失败", login(activity, mobile, wrong));
        assertFalse(ProfileApp.getInstance().isLogin());
        assertEquals("ok", login(activity, mobile, code));
        assertTrue(ProfileApp.getInstance().isLogin());
    }
}
