/*
 * Keeps the signed-in user in memory and reads and writes user and device fields through
 * PreferenceHelper under fixed key_ prefixed keys. loadUserInfo fills loginUser from the stored
 * JSON, and logout resets login state in ProfileApp and Profile, blanks the token and phone, then
 * opens MainActivity. Each getter returns an empty string when nothing is stored, or 0 for the end
 * time. The single instance comes from a lazy holder class, and getIns and ins hand out the same
 * object.
 */
package com.xj.tool.trans.data.sp;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xj.tool.trans.app.ProfileApp;
import com.xj.tool.trans.network.req.PreferenceHelper;
import com.xj.tool.trans.network.req.data.UserinfoBean;
import com.xj.tool.trans.ui.activity.main.MainActivity;

/**
 * 用户管理
 * 1.保存、读取用户，token
 * 2.保存、读取关键的缓存数据
 */
public class UserManage {
    private final String TAG = getClass().getSimpleName();
    /**
     * Reading InstanceHolder.instance here loads the holder together with this class, so _instance
     * is already filled when getIns runs and its null checks normally skip creation.
     */
    private static UserManage _instance = InstanceHolder.instance;

    /**
     * The JVM runs this class's initializer once under its own lock, so concurrent first calls
     * still produce only one instance.
     */
    private static class InstanceHolder {
        private static UserManage instance = new UserManage();
    }

    /**
     * Starts as an empty bean so callers can read it before loadUserInfo runs; loadUserInfo and
     * logout replace the object rather than changing it.
     */
    public UserinfoBean loginUser = new UserinfoBean();

    private UserManage() {
    }

    public static UserManage getIns() {
        if (_instance == null) {
            synchronized (UserManage.class) {
                if (_instance == null) {
                    _instance = new UserManage();
                }
            }
        }
        return _instance;
    }

    public static UserManage ins() {
        return InstanceHolder.instance;
    }

    /**
     * Runs synchronously on the calling thread before the callback fires.
     */
    public void loadUserInfo(final LoadCallBack loadCallBack) {
        try {
            String json = PreferenceHelper.ins().getString("key_user_info", "");
            // An empty stored string leaves loginUser as it was.
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                loginUser = gson.fromJson(json, UserinfoBean.class);
            }
        } catch (Exception e) {
            // A read or parse failure is only logged, and loginUser keeps its previous value
            // because the assignment never completes.
            e.printStackTrace();
        } finally {
            // Placed in finally so the callback fires once per call even when reading or parsing
            // throws.
            if (loadCallBack != null) {
                loadCallBack.onComplete();
            }
        }
    }

    /**
     * State in ProfileApp and Profile is reset and the token and phone are blanked before
     * MainActivity starts, so the new screen sees logged-out values. The user id, device fields,
     * end time and stored user-info JSON are left in place.
     */
    public void logout(Context context) {
        ProfileApp.getInstance().setEnLoginStatus(0);
        ProfileApp.getInstance().setIsVip(0);
        Profile.get(context).putCouponsData("");


        loginUser = new UserinfoBean();
        // ins() returns this same instance, so these calls act on the current object.
        UserManage.ins().saveToken("");
        UserManage.ins().savePhone("");
        MainActivity.start(context);
    }

    /**
     * 保存token
     *
     * @param token
     */
    public void saveToken(String token) {
        PreferenceHelper.ins().put("key_user_token", token, true);
    }

    /**
     * 获取保存的token
     *
     * @return
     */
    public String getToken() {
        return PreferenceHelper.ins().getString("key_user_token", "");
    }

    /**
     * 保存userId
     *
     * @param userid
     */
    public void saveUserId(String userid) {
        PreferenceHelper.ins().put("key_user_id", userid, true);
    }

    /**
     * 获取保存的userid
     *
     * @return
     */
    public String getUserId() {
        return PreferenceHelper.ins().getString("key_user_id", "");
    }

    /**
     * 保存手机号
     *
     * @param phone
     */
    public void savePhone(String phone) {
        PreferenceHelper.ins().put("key_user_phone", phone, true);
    }

    /**
     * 获取手机号
     *
     * @return
     */
    public String getPhone() {
        return PreferenceHelper.ins().getString("key_user_phone", "");
    }

    /**
     * 保存oaid
     *
     * @param oaid
     */
    public void saveOaid(String oaid) {
        PreferenceHelper.ins().put("key_user_oaid", oaid, true);
    }

    /**
     * 获取oaid
     *
     * @return
     */
    public String getOaid() {
        return PreferenceHelper.ins().getString("key_user_oaid", "");
    }

    /**
     * 保存imei
     *
     * @param imei
     */
    public void saveImei(String imei) {
        PreferenceHelper.ins().put("key_user_imei", imei, true);
    }

    /**
     * 获取imei
     *
     * @return
     */
    public String getImei() {
        return PreferenceHelper.ins().getString("key_user_imei", "");
    }

    /**
     * 保存手机系统版本
     *
     * @param phoneVersion
     */
    public void savePhoneVersion(String phoneVersion) {
        PreferenceHelper.ins().put("key_user_phone_version", phoneVersion, true);
    }

    /**
     * 获取手机系统版本
     *
     * @return
     */
    public String getPhoneVersion() {
        return PreferenceHelper.ins().getString("key_user_phone_version", "");
    }

    /**
     * 保存安卓id
     *
     * @param androidId
     */
    public void saveAndroidId(String androidId) {
        PreferenceHelper.ins().put("key_user_android_id", androidId, true);
    }

    /**
     * 获取安卓id
     *
     * @return
     */
    public String getAndroidId() {
        return PreferenceHelper.ins().getString("key_user_android_id", "");
    }

    /**
     * 保存手机型号
     *
     * @param phoneModel
     */
    public void savePhoneModel(String phoneModel) {
        PreferenceHelper.ins().put("key_user_phone_model", phoneModel, true);
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public String getPhoneModel() {
        return PreferenceHelper.ins().getString("key_user_phone_model", "");
    }

    /**
     * 保存设备类型
     *
     * @param deviceNum
     */
    public void saveDeviceNum(String deviceNum) {
        PreferenceHelper.ins().put("key_user_device_num", deviceNum, true);
    }

    /**
     * 获取设备类型
     *
     * @return
     */
    public String getDeviceNum() {
        return PreferenceHelper.ins().getString("key_user_device_num", "");
    }

    /**
     * 	保存会员到期时间
     *
     * @param end_time
     */
    public void putEndTime(long end_time) {
        // Uses the two-argument put, unlike the string setters here that pass a third true
        // argument.
        PreferenceHelper.ins().put("key_end_time", end_time);
    }

    /**
     * 	获取会员到期时间
     *
     * @return
     */
    public long getEndTime() {
        // Returns 0 when no end time has been saved.
        return PreferenceHelper.ins().getLong("key_end_time", 0);
    }

    /**
     * 保存无网标志
     *
     * @param noNetMark
     */
    public void saveNoNetMark(String noNetMark) {
        PreferenceHelper.ins().put("key_no_net_mark", noNetMark, true);
    }

    /**
     * 获取无网标志
     *
     * @return
     */
    public String getNoNetMark() {
        return PreferenceHelper.ins().getString("key_no_net_mark", "");
    }

    /**
     * 保存是否第一次进入app
     *
     * @param first
     */
    public void saveFirst(String first) {
        PreferenceHelper.ins().put("key_no_to_yes", first, true);
    }

    /**
     * 获取是否第一次进入app
     *
     * @return
     */
    public String getFirst() {
        return PreferenceHelper.ins().getString("key_no_to_yes", "");
    }

    /**
     * 保存是否实名认证
     *
     * @param realName
     */
    public void saveRealName(String realName) {
        PreferenceHelper.ins().put("key_user_realname", realName, true);
    }

    /**
     * 获取是否实名认证
     *
     * @return
     */
    public String getRealName() {
        return PreferenceHelper.ins().getString("key_user_realname", "");
    }



    /**
     * Passed to loadUserInfo and invoked after the load attempt whether or not it succeeded.
     */
    public interface LoadCallBack {
        void onComplete();
    }

}
