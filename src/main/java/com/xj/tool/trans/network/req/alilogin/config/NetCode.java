/*
 * Collects result codes as constants, mostly strings alongside a few ints, grouped by the stage
 * they describe, with getCode converting a code string to an int.
 */
package com.xj.tool.trans.network.req.alilogin.config;

import android.text.TextUtils;

public class NetCode {

    /**
     * These codes are strings, so compare them with equals or convert them with getCode first; the
     * constants prefixed I_ are ints.
     */
    public static final String CODE_SUCCESS = "10000";
    public static final String CODE_CONTINUE_UPLOAD = "11000";

    public static final String ERROR_CODE_VIP_ERROR = "10050";
    public static final String ERROR_CODE_SIGNATURE_ERROR = "11110";
    public static final String ERROR_CODE_SYSTEM_ERROR = "-1";
    public static final String ERROR_RECOGNIZE_FAIL = "201711";
    public static final String ERROR_RECOGNIZE_FAIL_2 = "18000";
    public static final String ERROR_RECOGNIZE_TIME_OUT = "201700";
    public static final String ERROR_RECOGNIZE_SIZE_LIMIT = "10015";
    public static final String ERROR_RECOGNIZE_NO_AVAILABLE = "201904";
    public static final String ERROR_RECOGNIZE_THIRD_PARTY_RETURNS_NULL = "201905";

    public static final int I_ERROR_NET_ERROR = -1;
    public static final int I_ERROR_PARSE_ERROR = -2;
    public static final int I_ERROR_REQ_SMS_SAFE_LIMIT_1 = 28001;
    public static final int I_ERROR_REQ_SMS_SAFE_LIMIT_2 = 28002;
    //服务器错误
    public static final String ERROR_CODE_SERVER_ERROR = "201704";
    public static final String ERROR_CODE_SERVER_ERROR_2 = "10031";
    //本地用户选择文件超限
    public static final String ERROR_LOCAL_SIZE_LIMIT = "-1000";
    //网络异常
    public static final String ERROR_AT_NETWORK_ERROR = "-1100";
    //数据解析异常
    public static final String ERROR_AT_SERVER_RESULT_PARSE = "-1101";
    //数据解析后为空对象
    public static final String ERROR_AT_SERVER_RESULT_EMPTY = "-1102";


    //识别 网络异常
    public static final String ERROR_RECOGNIZE_NETWORK_ERROR = "-1300";
    //识别 数据解析异常
    public static final String ERROR_RECOGNIZE_SERVER_RESULT_PARSE = "-1301";
    //识别 数据解析后为空对象
    public static final String ERROR_RECOGNIZE_SERVER_RESULT_EMPTY = "-1302";


    //上传 网络异常
    public static final String ERROR_UPLOAD_NETWORK_ERROR = "-1200";
    //上传 数据解析异常
    public static final String ERROR_UPLOAD_SERVER_RESULT_PARSE = "-1201";
    //上传 数据解析后为空对象
    public static final String ERROR_UPLOAD_SERVER_RESULT_EMPTY = "-1202";

    //第三方登录码
    public static final int I_ERROR_WE_CHAT_LOGIN_FAIL = -900001;
    public static final int I_ERROR_QQ_LOGIN_FAIL = -900002;


    /**
     * The private constructor keeps the class static-only.
     */
    private NetCode() {

    }

    /**
     * Parses a code string to an int and returns I_ERROR_PARSE_ERROR (-2) for null, empty or
     * unparseable text. For example, "10000" gives 10000 and "-1100" gives -1100, while "abc"
     * gives -2, as does "99999999999", which overflows an int.
     */
    public static int getCode(String code) {
        // TextUtils.isEmpty treats null and "" alike, so both return -2 without reaching parseInt.
        if (TextUtils.isEmpty(code)) {
            return I_ERROR_PARSE_ERROR;
        }
        try {
            return Integer.parseInt(code);
        } catch (Exception e) {
            return I_ERROR_PARSE_ERROR;
        }
    }
}
