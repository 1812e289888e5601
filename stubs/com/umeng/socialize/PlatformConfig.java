// Stand-in for Umeng share's platform config: keeps the WeChat and QQ app keys and file provider given at start.
package com.umeng.socialize;

public class PlatformConfig {

    private static String sWeixinId;
    private static String sWeixinSecret;
    private static String sWXFileProvider;
    private static String sQQZoneId;
    private static String sQQZoneKey;
    private static String sQQFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        sWXFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        sQQZoneId = appId;
        sQQZoneKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        sQQFileProvider = authority;
    }
}
