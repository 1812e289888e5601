/*
 * Drives a 60-second resend countdown on a code-request TextView. onStartTimer builds a
 * CountDownTimer, or reuses the one that still exists; each tick disables the view and shows the
 * remaining seconds followed by a resend label. onFinish restores the send label and enables the
 * view as far as the callback allows. The view is held weakly, so once it is collected it simply
 * stops being updated. onStopTimer clears the callback before forcing onFinish, so stopping always
 * re-enables a view that is still alive.
 */
package com.xj.tool.trans.network.req.alilogin.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.xj.tool.trans.R;

import java.lang.ref.WeakReference;

public class LoginTimeCounter {
    private String tag="LoginTimeCounter";
    private CountDownTimer mTimer;
    private WeakReference<TextView> viewWeakReference;
    private boolean isCounting=false;
    public boolean isCounting(){
        return isCounting;
    }
    public void setCounting(boolean isCounting){
        this.isCounting=isCounting;
    }
    public void onStartTimer(Context context, TextView codeGetView, LoginTimeCounterCallback callback){
        mCallback=callback;
        viewWeakReference=new WeakReference<>(codeGetView);
        isCounting=true;
        String strResend = context.getString(R.string.resend);
        // An existing timer is reused, and onFinish nulls mTimer, so a new timer is built only
        // after the previous one finished or was stopped; a reused timer keeps the strResend
        // captured when it was first built.
        if (mTimer == null) {
            mTimer=new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Once isCounting is cleared, for example through setCounting(false), ticks
                    // change nothing even though the timer keeps running.
                    if (!isCounting) {
                        return;
                    }
                    String retryString = strResend;
                    TextView retryDownText = viewWeakReference.get();
                    if (retryDownText != null) {
                        retryDownText.setEnabled(false);
                        retryDownText.setText(TimeConst.millionSecondToSecond(millisUntilFinished) + retryString);
                    }
                }

                @Override
                public void onFinish() {
                    TextView retry = viewWeakReference.get();
                    if(retry != null){
                        boolean enable=true;
                        if(mCallback!=null){
                            // With a callback, the view is clickable again only if the phone
                            // number is still valid; without one it is always enabled.
                            enable=mCallback.isPhoneNumAvailable();
                        }
                        retry.setEnabled(enable);
                        retry.setText(R.string.login_send_msg_ver);
                    }
                    isCounting = false;
                    mTimer=null;
                }
            };
        }
        mTimer.start();
    }
    public void onStopTimer(){
        isCounting=false;
        if(mCallback!=null){
            mCallback = null;
        }
        if(mTimer!=null){
            mTimer.cancel();
            // cancel() suppresses the timer's own onFinish, so it is called directly to reset the
            // view and null mTimer.
            mTimer.onFinish();
        }
    }
    private LoginTimeCounterCallback mCallback=null;
    public interface LoginTimeCounterCallback{
        boolean isPhoneNumAvailable();
    }
}
