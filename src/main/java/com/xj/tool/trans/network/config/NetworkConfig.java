package com.xj.tool.trans.network.config;

import com.xj.tool.trans.R;
import com.xj.tool.trans.app.AppContext;

/**
 * Every backend address comes from the one setting backend_base_url: the string resource, or the
 * system property of that name when a run or a test sets it.
 */
public class NetworkConfig {

    public static final String BASE_URL_KEY = "backend_base_url";

    public static String BASE_URL() {
        return System.getProperty(BASE_URL_KEY, AppContext.INSTANCE.getContext().getString(R.string.backend_base_url));
    }

    public static String BASE_Check_URL() {
        return BASE_URL();
    }

    public static String USER_PROTOCOL() {
        return BASE_URL() + "page/user_protocol.html";
    }

    public static String PRIVACY_POLICY() {
        return BASE_URL() + "page/privacy_policy.html";
    }

    public static String HELP() {
        return BASE_URL() + "page/help.html";
    }

    public static String FEEDBACK() {
        return BASE_URL() + "page/feedback.html";
    }

    public static String CANCEL_ACCOUNT() {
        return BASE_URL() + "page/cancel_account.html";
    }

    public static String TXT_AUDIO_STUDY() {
        return BASE_URL() + "page/txt_audio_study.html";
    }
}
