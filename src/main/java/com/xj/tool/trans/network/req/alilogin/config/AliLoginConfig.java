/*
 * Configures the phone-number auth SDK's one-key login page. A static init registers the SDK info,
 * and each instance wraps a PhoneNumberAuthHelper whose page it styles. configAuthPage clears
 * earlier registrations, adds a custom title bar, installs a click listener that tracks the
 * agreement checkbox, and applies colors, images, sizes, privacy links and animations. The title
 * bar's close button notifies the OneKeyUICallback, then closes the SMS login activity and the
 * auth page. The callback is read at click time, so setOneKeyUICallback only needs to be called
 * before the user presses close.
 */
package com.xj.tool.trans.network.req.alilogin.config;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.xj.tool.trans.R;
import com.xj.tool.trans.network.config.NetworkConfig;
import com.xj.tool.trans.network.req.alilogin.callback.OneKeyUICallback;
import com.xj.tool.trans.ui.activity.login.SmsLoginActivity;
import com.xj.tool.trans.ui.util.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里登录配置管理
 */
public class AliLoginConfig {

    private static final String TAG = "AliLoginConfig";
    /**
     * Supplied by the constructor and used by both page setup and quitActivity, so it must be the
     * helper that shows the page.
     */
    private PhoneNumberAuthHelper mAuthHelper;
    private OneKeyUICallback oneKeyUICallback = null;
    /**
     * Holds the last checkbox state reported by the SDK; it starts as false, matching
     * setPrivacyState(false) below.
     */
    private boolean mIsChecked = false;

    public void setOneKeyUICallback(OneKeyUICallback oneKeyUICallback) {
        this.oneKeyUICallback = oneKeyUICallback;
    }

    public AliLoginConfig(PhoneNumberAuthHelper aliAuthHelper) {
        this.mAuthHelper = aliAuthHelper;
    }

    /**
     * Obtains the SDK helper with a listener that ignores token results and registers the SDK info
     * string. The helper obtained here is not kept, so each instance receives its helper through
     * the constructor.
     */
    public static void init(Context context) {

        PhoneNumberAuthHelper mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
            }

            @Override
            public void onTokenFailed(String s) {
            }
        });

        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
    }

    public void configAuthPage(Activity context){
        //添加自定义View在授权页上
        View mTitleBar = initTitleBar(context , context.getString(R.string.local_num_one_key_login));
        // Strings and colors are taken from the application's resources, not the activity's.
        Resources res = context.getApplication().getResources();

        // Removing earlier XML and view registrations first keeps repeated calls from adding a
        // second title bar.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        //添加自定义View在授权页上
        mAuthHelper.addAuthRegistViewConfig("title_bar", new AuthRegisterViewConfig.Builder()
                .setView(mTitleBar)
                .setRootViewId(1)
                .setCustomInterface(viewContext -> {
                })
                .build());

        //添加控件单击事件回调
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Null or empty JSON leaves jsonObject null, while malformed JSON becomes an empty
                // object, so the checkbox case then reads isChecked as false.
                JSONObject jsonObject = null;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                //点击checkbox状态变化
                if (code.equals("700003")) {
                    // With no JSON payload, the previous checkbox state is kept.
                    if (jsonObject == null) {
                        return;
                    }
                    Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                    // optBoolean yields false when isChecked is missing or is not a boolean; for
                    // example, a payload of {} sets mIsChecked to false.
                    mIsChecked = jsonObject.optBoolean("isChecked");
                }
            }
        });

        //添加页面控件自定义
        mAuthHelper
                .setAuthUIConfig(new AuthUIConfig.Builder()
                        .setPrivacyBefore(res.getString(R.string.privacy_before_string))
                        //协议富文本文字
                        .setAppPrivacyOne(res.getString(R.string.login_use_rules_brackets), NetworkConfig.USER_PROTOCOL())
                        .setAppPrivacyTwo(res.getString(R.string.login_private_rules_brackets), NetworkConfig.PRIVACY_POLICY())
                        //运营商协议前后的符号自定义，例如’《‘符号
                        .setVendorPrivacyPrefix("《")
                        .setVendorPrivacySuffix("》")
                        .setPrivacyEnd("")
                        //设置协议页面的物理返回按键的图标
                        .setWebNavReturnImgPath("title_arrow_back_phone")
                        .setWebNavColor(Color.parseColor("#FFFFFF"))
                        .setWebNavTextColor(res.getColor(R.color.activityTitleTextColor))
                        .setWebNavTextSize(16)
                        //协议字号
                        .setPrivacyTextSize(11)
                        .setAppPrivacyColor(Color.parseColor("#333333"), Color.parseColor("#1675FE"))
                        .setPrivacyState(false)
                        //自定义返回按钮图标
                        .setNavReturnImgPath("ali_one_key_login")
                        .setCheckboxHidden(false)
                        //自定义勾选框图标
                        .setCheckedImgPath("ic_check_box_2")
                        .setCheckBoxHeight(24)
                        .setCheckBoxWidth(24)
                        //自定义页面背景图片
                        .setPageBackgroundPath("bg_one_key_login_activity")
                        .setStatusBarUIFlag(1)
                        //状态栏的颜色
                        .setStatusBarColor(Color.TRANSPARENT)
                        .setNavText("")
                        .setLightColor(true)
                        .setNavHidden(false)
                        //自定义返回按钮隐藏
                        .setNavReturnHidden(true)
                        //隐藏slogan
                        .setSloganHidden(true)
                        //自定义授权页进入动画
                        .setAuthPageActIn("activity_slide_in_right", "activity_slide_out_left")
                        .setAuthPageActOut("activity_slide_in_left", "activity_slide_out_right")
                        //跳转协议页标题字号
                        .setWebNavTextSize(18)

                        .setNumberSize(18)
                        //号码栏字体颜色
                        .setNumberColor(Color.parseColor("#333333"))
                        //自定义logo图标
                        .setLogoImgPath("ali_one_key_login_icon")
                        .setLogoWidth(119)
                        .setLogoHeight(119)
                        //登录按钮文字
                        .setLogBtnText(res.getString(R.string.local_num_one_key_login))
                        //自定义登录按钮背景图片
                        .setLogBtnBackgroundPath("bg_default_button")
                        .setLogBtnWidth(280)
                        .setLogBtnHeight(44)
                        .setSwitchAccText(res.getString(R.string.other_num_login))
                        .setSwitchAccTextSize(14)
                        .setSwitchAccTextColor(Color.parseColor("#1675FE"))
                        .create());
    }

    /**
     * Inflates the title bar without a parent and sizes it here: full width, 50 dp tall, pinned to
     * the top and centered horizontally, with no margins.
     */
    private View initTitleBar(Activity activity , String title) {

        View mTitleBar = activity.getLayoutInflater().inflate(R.layout.title_bar_one_key_login, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // dp2px converts 50 dp to pixels for this activity's display density, so the bar height
        // scales with the screen.
        lp.height = DensityUtil.dp2px(activity ,50);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.setMargins(0, 0, 0, 0);
        mTitleBar.setLayoutParams(lp);

        View mCloseBtn = mTitleBar.findViewById(R.id.btn_close);
        TextView mTitleTextView = mTitleBar.findViewById(R.id.tv_title);
        // Both view lookups are null-checked, so a layout that lacks either view still produces a
        // bar, just without a title or a close action.
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        if (mCloseBtn != null) {
            mCloseBtn.setOnClickListener(v -> {
                // The callback runs before the page closes, so it still sees the login page open;
                // because it is read at click time, a callback set after setup still takes effect.
                if (oneKeyUICallback != null) {
                    oneKeyUICallback.onCancelLogin();
                }
                quitActivity();
            });
        }

        return mTitleBar;
    }

    /**
     * Finishes the SMS login activity if it is in the stack, then hides the SDK's loading
     * indicator and dismisses the auth page.
     */
    private void quitActivity() {
        if(ActivityUtils.isActivityExistsInStack(SmsLoginActivity.class)){
            ActivityUtils.finishActivity(SmsLoginActivity.class);
        }
        mAuthHelper.hideLoginLoading();
        mAuthHelper.quitLoginPage();
    }

    public void release(){
    }
}
