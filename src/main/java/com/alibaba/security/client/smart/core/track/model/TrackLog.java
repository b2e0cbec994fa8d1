/*
 * Builds one tracking record per event. Construction fills the device fields from
 * android.os.Build, the timestamp from the clock, and the app name, version and key from the given
 * Context. A static factory then stamps the liveNumId and a module tag, and callers fill operator,
 * result, error text and extension entries through setters or addExtension. toString turns the
 * whole record into JSON through JsonUtils, and each JSONField name matches its Java field name,
 * so the JSON keys are the field names.
 */
package com.alibaba.security.client.smart.core.track.model;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.security.client.smart.core.sg.SecurityGuardManager;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.security.common.util.SystemUtils;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 埋点统一数据结构
 */
public class TrackLog implements Serializable {

    /**
     * 操作系统名
     */
    @JSONField(name = "osName")
    private String osName = "Android";

    /**
     * 操作系统版本
     */
    @JSONField(name = "osVersion")
    private String osVersion = Build.VERSION.RELEASE;

    /**
     * 设备品牌
     */
    @JSONField(name = "deviceBrand")
    private String deviceBrand = Build.BRAND;

    /**
     * 设备型号
     */
    @JSONField(name = "deviceModel")
    private String deviceModel = Build.MODEL;

    /**
     * 埋点时间戳
     */
    @JSONField(name = "ts")

    private long ts = System.currentTimeMillis();

    /**
     * liveNumId
     */
    @JSONField(name = "liveNumId")
    private long liveNumId;

    /**
     * 应用名称
     */
    @JSONField(name = "appName")
    private String appName;

    /**
     * 应用版本
     */
    @JSONField(name = "appVersion")
    private String appVersion;

    /**
     * 一级模块
     */
    @JSONField(name = "module")
    private String module;

    /**
     * 二级模块
     */
    @JSONField(name = "subModule")
    private String subModule;

    /**
     * 操作
     */
    @JSONField(name = "operator")
    private String operator;

    /**
     * 扩展字段
     */
    @JSONField(name = "extension")
    private Map<String, Object> extension;

    /**
     * 操作结果
     */
    @JSONField(name = "result")
    private int result;

    /**
     * Free-text error detail; it stays null unless a caller sets it, because neither the
     * constructor nor any factory touches it.
     */
    @JSONField(name = "errorMsg")
    private String errorMsg;

    /**
     * Filled by the constructor from SecurityGuardManager only when a Context is given; otherwise
     * it stays null.
     */
    @JSONField(name = "appKey")
    private String appKey;

    /**
     * Every constructor call sets this to a fixed string, whatever Context is passed.
     */
    @JSONField(name = "sdkVersion")
    private String sdkVersion;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * Context may be null: then appVersion, appName and appKey stay null, but the Build-derived
     * fields, ts and sdkVersion are still set, because the field initializers and the last line
     * run either way. ts therefore records construction time, not the moment the log is sent.
     */
    public TrackLog(Context context) {
        if (context != null) {
            appVersion = SystemUtils.getAppVersion(context);
            appName = SystemUtils.getApplicationName(context);
            appKey = SecurityGuardManager.getInstance().getAppKeyFromSecurityGuard(context);
        }
        sdkVersion = "2.12.0";
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public long getLiveNumId() {
        return liveNumId;
    }

    public void setLiveNumId(long liveNumId) {
        this.liveNumId = liveNumId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSubModule() {
        return subModule;
    }

    public void setSubModule(String subModule) {
        this.subModule = subModule;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    /**
     * Creates the map lazily on first use, so a record with no extensions keeps extension null.
     * Putting an existing key replaces its value: addExtension("cost", 10) followed by
     * addExtension("cost", 12) leaves cost=12.
     */
    public void addExtension(String key, Object value) {
        if (extension == null) {
            extension = new HashMap<>();
        }
        extension.put(key, value);
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Returns JSON rather than a debug string, so logging or concatenating a TrackLog yields the
     * serialized record.
     */
    @Override
    public @NonNull
    String toString() {
        return JsonUtils.toJSONString(this);
    }

    /**
     * Each factory builds a record with the same Context handling as the constructor, sets
     * liveNumId and tags module with a fixed string; this one uses "mnn" and leaves subModule and
     * operator null.
     */
    public static TrackLog createMnnLog(Context context, long liveNumId) {
        TrackLog trackLog = new TrackLog(context);
        trackLog.setLiveNumId(liveNumId);
        trackLog.setModule("mnn");
        return trackLog;
    }

    /**
     * Same shape as createMnnLog; across the download, algo and liteVm factories only the module
     * string differs.
     */
    public static TrackLog createFDownloadLog(Context context, long liveNumId) {
        TrackLog trackLog = new TrackLog(context);
        trackLog.setLiveNumId(liveNumId);
        trackLog.setModule("liveFm_download");
        return trackLog;
    }

    public static TrackLog createAsrDownloadLog(Context context, long liveNumId) {
        TrackLog trackLog = new TrackLog(context);
        trackLog.setLiveNumId(liveNumId);
        trackLog.setModule("asr_download");
        return trackLog;
    }

    public static TrackLog createAlgoLog(Context context, long liveNumId) {
        TrackLog trackLog = new TrackLog(context);
        trackLog.setLiveNumId(liveNumId);
        trackLog.setModule("algo");
        return trackLog;
    }

    /**
     * The only factory that also takes subModule and operator from the caller; its module is
     * "wukong".
     */
    public static TrackLog createWuKongLog(Context context, long liveNumId, String subModule, String operate) {
        TrackLog trackLog = new TrackLog(context);
        trackLog.setLiveNumId(liveNumId);
        trackLog.setModule("wukong");
        trackLog.setSubModule(subModule);
        trackLog.setOperator(operate);
        return trackLog;
    }

    public static TrackLog createLiteVmLog(Context context, long liveNumId) {
        TrackLog trackLog = new TrackLog(context);
        trackLog.setLiveNumId(liveNumId);
        trackLog.setModule("liteVm");
        return trackLog;
    }

    /**
     * Unlike the other fixed-module factories, this one sets subModule to "sdk" as well as module
     * to "common".
     */
    public static TrackLog createCommonLog(Context context, long liveNumId) {
        TrackLog trackLog = new TrackLog(context);
        trackLog.setLiveNumId(liveNumId);
        trackLog.setModule("common");
        trackLog.setSubModule("sdk");
        return trackLog;
    }
}
