/*
 * Static format checks for login input: a phone number pattern, and length checks for the image
 * code and the SMS code. Nothing is sent to a server.
 */
package com.xj.tool.trans.ui.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginCheckerUtil {

    private LoginCheckerUtil() {
    }

    /**
     * 手机号是否合法验证
     */
    public static boolean isPhoneNumAvailable(String phoneNum) {
        // Exactly 11 digits: a 1, then 3 to 9, then nine more digits. "13812345678" passes, while
        // "12812345678" fails on its second digit. A null phoneNum makes Pattern.matcher throw
        // NullPointerException.
        String regex = "^1[3-9]\\d{9}$";
        Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(phoneNum);
        return matcher.matches();
    }

    /**
     * 图形验证码是否合法验证
     */
    public static boolean isImgCodeAvailableCheck(String imgCode) {
        if (TextUtils.isEmpty(imgCode)) {
            return false;
        }
        // Only the length is checked, so any four characters pass, such as "ab12". Null or empty
        // input returns false.
        return imgCode.length() == 4;
    }

    /**
     * 短信验证码是否合法验证
     */
    public static boolean isSmsCodeAvailableCheck(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            return false;
        }
        // Same rule as the image code: exactly four characters, any kind.
        return smsCode.length() == 4;
    }

}
