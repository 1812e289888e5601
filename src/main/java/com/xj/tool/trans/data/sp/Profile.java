/*
 * Stores app settings and cached objects in a private SharedPreferences file named xj_record,
 * reached through one shared instance from get(Context). Plain values go straight in under fixed
 * keys, while speaker, background music, scene and list data are turned into JSON with Gson on
 * write and parsed back on read. Every write calls commit(), so the value is on disk before the
 * setter returns. Readers fall back to a default when a key is missing: false, 0, an empty string,
 * null, a fresh SceneData or an empty list, depending on the method. The constructor is private,
 * so callers must go through get before using any accessor.
 */
package com.xj.tool.trans.data.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.xj.tool.trans.data.bean.SceneData;
import com.xj.tool.trans.network.req.data.VoiceBgm;
import com.xj.tool.trans.network.req.data.VoiceSpeaker;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存数据类
 */

public class Profile {

    private static Profile instance;
    private SharedPreferences sp;
    Gson gson;

    private Profile(Context context) {
        // MODE_PRIVATE limits the file to this app; every key read or written by this class,
        // including the free-form tags of the list methods, lives in this one file.
        sp = context.getSharedPreferences("xj_record", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    /**
     * 获取是否同意协议
     *
     * @return
     */
    public  boolean isAgreeProtocol() {
        return sp.getBoolean("is_agree_protocol", false);
    }

    /**
     * 记录已经同意过协议
     */
    public void setAgreedProtocol() {
        // Only ever writes true; this class has no method that sets the flag back to false.
        sp.edit().putBoolean("is_agree_protocol", true).commit();
    }

    /**
     * 设置是否插入耳机
     * @param insert
     */
    public void setHeadSetConnect(boolean insert) {
        sp.edit().putBoolean("hand_set_connect", insert).commit();
    }

    /**
     * 获取是否插入耳机
     * @return
     */
    public boolean getHeadSetConnect() {
        return sp.getBoolean("hand_set_connect", false);
    }

    /**
     * 设置是否连接蓝牙耳机
     * @param insert
     */
    public void setBlueToothConnect(boolean insert) {
        sp.edit().putBoolean("bluetooth_set_connect", insert).commit();
    }

    /**
     * 获取是否连接蓝牙耳机
     * @return
     */
    public boolean getBlueToothConnect() {
        return sp.getBoolean("bluetooth_set_connect", false);
    }

    public void setProductInfo(String productInfo) {
        sp.edit().putString("product_info", productInfo).commit();
    }

    public String getProductInfo() {
        return sp.getString("product_info", "");
    }

    /**
     * Synchronized lazy creation: the first caller's Context opens the preferences file, and later
     * calls return that same instance whatever Context they pass.
     */
    public static synchronized Profile get(Context context) {
        if (instance == null) {
            instance = new Profile(context);
        }
        return instance;
    }

    public void putTimeAdjuster(long time) {
        // Read back by getTimeAdjuster with 0 when absent, the same default used by getBaseTime
        // and getTokenDuration.
        sp.edit().putLong("time_adjuster", time).commit();
    }

    public long getTimeAdjuster() {
        return sp.getLong("time_adjuster", 0L);
    }

    public long getBaseTime() {
        return sp.getLong("base_time", 0L);
    }

    public void putBaseTime(long baseTime) {
        sp.edit().putLong("base_time", baseTime).commit();
    }

    public String getAliToken() {
        return sp.getString("ali_token", "");
    }

    public void putAliToken(String token) {
        sp.edit().putString("ali_token", token).commit();
    }

    public String getCouponsData() {
        return sp.getString("coupons", "");
    }

    public void putCouponsData(String couponsid) {
        sp.edit().putString("coupons", couponsid).commit();
    }

    public int getVersion() {
        return sp.getInt("verison", 0);
    }

    public void putVersion(int verison) {
        sp.edit().putInt("verison", verison).commit();
    }

    public void putTokenDuration(long duration) {
        sp.edit().putLong("token_duration", duration).commit();
    }

    public long getTokenDuration() {
        return sp.getLong("token_duration", 0L);
    }

    /**
     * An absent or empty stored string gives null rather than a default speaker, so callers must
     * check for null.
     */
    public VoiceSpeaker getVoiceSpeaker() {
        String voicerStr = sp.getString("voice_speaker", "");
        if (TextUtils.isEmpty(voicerStr)){
            return null;
        }else {
            return new Gson().fromJson(voicerStr, VoiceSpeaker.class);
        }
    }

    public void setVoiceSpeaker(VoiceSpeaker voicer) {
        // Gson writes a null speaker as the text null, which getVoiceSpeaker then parses back to
        // null.
        sp.edit().putString("voice_speaker", new Gson().toJson(voicer)).commit();

    }
    public void setSceneData(SceneData scene) {
        if (scene == null){
            // A null scene is stored as an empty string, so the next getSceneData returns the
            // built-in default scene.
            sp.edit().putString("scene_data", "").commit();
        }else{
            sp.edit().putString("scene_data", new Gson().toJson(scene)).commit();
        }

    }
    public VoiceBgm getVoiceBgm() {
        String str = sp.getString("voice_bgm", "");
        if (TextUtils.isEmpty(str)){
            return null;
        }else {
            return new Gson().fromJson(str, VoiceBgm.class);
        }
    }

    public void setVoiceBgm(VoiceBgm bgm) {
        sp.edit().putString("voice_bgm", new Gson().toJson(bgm)).commit();

    }

    /**
     * When nothing is stored, a default scene is built on each call and not saved, so changes to
     * it are lost unless passed to setSceneData.
     */
    public SceneData getSceneData() {
        String json = sp.getString("scene_data", "");
        if (TextUtils.isEmpty(json)){
            SceneData scene = new SceneData();
            scene.setName("通用场景 | 普通话");
            scene.setAppKey("YOUR_APP_KEY");
            return scene;
        }else {
            return new Gson().fromJson(json, SceneData.class);
        }
    }
    public void setToTxtData(SceneData scene) {
        if (scene == null){
            sp.edit().putString("totxt_data", "").commit();
        }else{
            sp.edit().putString("totxt_data", new Gson().toJson(scene)).commit();
        }

    }

    /**
     * Same fallback as getSceneData but under the separate totxt_data key, so the two scenes are
     * kept independently.
     */
    public SceneData getToTxtData() {
        String json = sp.getString("totxt_data", "");
        if (TextUtils.isEmpty(json)){
            SceneData scene = new SceneData();
            scene.setName("通用场景 | 普通话");
            scene.setAppKey("YOUR_APP_KEY");
            return scene;
        }else {
            return new Gson().fromJson(json, SceneData.class);
        }
    }


    /**
     * 保存List
     * @param tag
     * @param datalist
     */
    public <T> void setDataList(Context context, String tag, List<T> datalist) {
        // A null list writes nothing and leaves any earlier value under tag untouched; an empty
        // list is stored as [].
        if (null == datalist || datalist.size() < 0){
            return;
        }

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(tag, strJson);
        editor.commit();

    }


    /**
     * 获取保存的数据
     * @param context
     * @param tag
     * @return
     */
    public <T> List<T> getDataList(Context context, String tag, Class<T> cls){
        List<T> datalist = new ArrayList<>();

        // A missing tag yields an empty list; stored text that is not a JSON array makes
        // getAsJsonArray throw.
        String strJson = sp.getString(tag, null);
        if (null == strJson){
            return datalist;
        }

        Gson gson = new Gson();
        JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();

        // Each element is decoded on its own with cls because T is erased at runtime; a stored
        // array of two objects gives a two-item list of cls instances.
        for (final JsonElement elem : array) {
            datalist.add(gson.fromJson(elem, cls));
        }
        return datalist;
    }
}
