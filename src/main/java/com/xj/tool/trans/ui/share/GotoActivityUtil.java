/*
 * Starts the login screen with CLEAR_TOP, so when it is already in the task the activities above
 * it are closed rather than a second copy being stacked on top.
 */
package com.xj.tool.trans.ui.share;

import android.content.Context;
import android.content.Intent;

import com.xj.tool.trans.ui.activity.login.SmsLoginActivity;

/**
 * Opens the SMS-code login screen.
 */
public class GotoActivityUtil {

    public static void gotoFastLoginActivity(Context context) {
        Intent intent = new Intent(context, SmsLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
