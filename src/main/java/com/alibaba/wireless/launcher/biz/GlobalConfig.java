package com.alibaba.wireless.launcher.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * App-wide start-up settings that the application sets before the launcher tasks run: the database
 * provider's authority, the navigation rules, the remote-config to config-center mapping and the
 * app keys of the online and pre-release environments.
 */
public class GlobalConfig {

    private static String sDBAuthority;
    private static JSONObject sNavJsonData;
    private static JSONObject sSpaceToOriginJsonData;
    private static String sAppKeyOnline;
    private static String sAppKeyPre;

    public static void setDBAuthority(String authority) {
        sDBAuthority = authority;
    }

    public static String getDBAuthority() {
        return sDBAuthority;
    }

    public static void setNavJSonData(JSONObject navJsonData) {
        sNavJsonData = navJsonData;
    }

    public static JSONObject getNavJSonData() {
        return sNavJsonData;
    }

    public static void setSpaceToOriginJsonData(JSONObject data) {
        sSpaceToOriginJsonData = data;
    }

    public static JSONObject getSpaceToOriginJsonData() {
        return sSpaceToOriginJsonData;
    }

    public static void setAppKeyOnline(String appKey) {
        sAppKeyOnline = appKey;
    }

    public static String getAppKeyOnline() {
        return sAppKeyOnline;
    }

    public static void setAppKeyPre(String appKey) {
        sAppKeyPre = appKey;
    }

    public static String getAppKeyPre() {
        return sAppKeyPre;
    }
}
