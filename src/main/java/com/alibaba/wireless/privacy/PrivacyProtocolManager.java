/*
 * Keeps the user's privacy-protocol consent in the private SharedPreferences file privacy_protocol
 * and decides whether that consent is still current. saveReadStatus stores a read flag together
 * with the local time of reading. The remote config listener and fetchUpdateTimeRemote store a
 * remote update time whenever the config sets needUpdate. getReadStatus voids consent once that
 * remote time is later than the reading time. Both remote paths turn the time text into
 * milliseconds through time2Stamp, and an empty or unparsable text stores 0, which never voids
 * consent.
 */
package com.alibaba.wireless.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.SpacexBizGroupListener;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.util.AppUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PrivacyProtocolManager {

    public static final String PRIVACY_PROTOCOL_SP_NAME = "privacy_protocol";

    private PrivacyProtocolManager() {
    }

    /**
     * Returns the one instance held by the nested holder class, which is created on first use
     * under the class-loading lock.
     */
    public static PrivacyProtocolManager getInstance() {
        return PrivacyProtocolManagerInstance.single;
    }

    public void saveReadStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PRIVACY_PROTOCOL_SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("read_status", true);
        // getReadStatus compares this reading time against update_time_remote, and a later remote
        // time voids the consent saved here.
        editor.putLong("update_time", System.currentTimeMillis());
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getReadStatus call right after already sees true.
        editor.apply();
    }

    /**
     * 获取隐私协议阅读状态，如果隐私协议更新会重新提示用户阅读
     */
    public boolean getReadStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PRIVACY_PROTOCOL_SP_NAME, Context.MODE_PRIVATE);
        boolean content = sp.getBoolean("read_status", false);
        if (content) {
            // For example, a protocol read at 1000 ms with a remote time of 2000 ms gives 2000 >
            // 1000, so this returns false and the dialog is shown again; equal times keep the
            // consent.
            long updateTime = sp.getLong("update_time", 0);
            long updateTimeRemote = sp.getLong("update_time_remote", 0);
            if (updateTimeRemote > updateTime) {//远端更新时间晚于阅读时间，用户阅读协议已经过期
                return false;
            }
        }
        return content;
    }

    public void registerSpacexListener() {
        // The same default group and name are used by fetchUpdateTimeRemote, so the push and pull
        // paths read one config entry.
        registerSpacexListener("com.alibaba.mobile.common.configcenter.settings", "privacyPolicy");
    }

    public void registerSpacexListener(String bizGroup, String bizName) {
        SpacexServiceSupport.instance().registBizGroupListener(bizGroup, bizName, new SpacexBizGroupListener() {
            @Override
            public void onDataChange(JSON data) {
                // Non-object payloads are ignored, and a missing or false needUpdate leaves the
                // stored remote time unchanged.
                if (data instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) data;
                    if (jsonObject.getBooleanValue("needUpdate")) {//需要重新提示用户阅读协议
                        String updateTime = jsonObject.getString("updateTime");
                        long stamp = time2Stamp(updateTime);
                        // No context is passed to the listener, so the application context opens
                        // the preferences file.
                        saveUpdateTimeRemote(AppUtil.getApplication(), stamp);
                    }
                }
            }
        });
    }

    private void saveUpdateTimeRemote(Context context, long stamp) {
        SharedPreferences sp = context.getSharedPreferences(PRIVACY_PROTOCOL_SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("update_time_remote", stamp);
        // commit writes synchronously, so the remote time is on disk before the listener or the
        // fetch returns.
        editor.commit();
    }

    public void fetchUpdateTimeRemote() {
        fetchUpdateTimeRemote("com.alibaba.mobile.common.configcenter.settings", "privacyPolicy");
    }

    public void fetchUpdateTimeRemote(String bizGroup, String bizName) {
        // The config value is cast to JSONObject; a null result means there is no entry yet, and
        // nothing is stored.
        JSONObject jsonObject = (JSONObject) SpacexServiceSupport.instance().getData(bizGroup, bizName);
        if (jsonObject != null) {
            if (jsonObject.getBooleanValue("needUpdate")) {//需要重新提示用户阅读协议
                String updateTime = jsonObject.getString("updateTime");
                long time = time2Stamp(updateTime);
                saveUpdateTimeRemote(AppUtil.getApplication(), time);
            }
        }
    }

    /**
     * 字符串转时间戳 yyyy-MM-dd HH:mm
     */
    private long time2Stamp(String time) {
        // Null or empty text gives 0, which getReadStatus treats as never newer than a real
        // reading time.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        // The pattern has minute precision and is read in the device's default time zone; parse
        // reads from the start of the text, and text that does not match returns 0 after printing
        // the stack trace.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static class PrivacyProtocolManagerInstance {
        private final static PrivacyProtocolManager single = new PrivacyProtocolManager();
    }
}
