/*
 * Holds the state of one scheme's global resource: its raw JSON data, the last model result, a
 * used flag and an unavailable flag tied to an expiry time. setData is the main way in: it reads
 * the unavailable flag and expireMs from the JSON, keeps the whole object as the resource data,
 * and turns expireMs into an absolute expiry time counted from now. isUnavailable combines the
 * flag with that time.
 */
package com.taobao.android.upp.features;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

/**
 * UPPGlobalResource去处理全局资源
 */
public class UppGlobalResource {


    private String mSchemeId;
    private JSONObject mResourceData;
    private JSONObject mLastModelResult;

    private boolean mIsUsed = false;

    private boolean mIsUnavailable;

    private long mExpireTime = 0;
    private long mExpireMs;

    static {
        Dog.watch(410, "com.taobao.android:behavix_sdk");
    }

    public UppGlobalResource(@NonNull String schemeId) {
        this.mSchemeId = schemeId;
    }

    public String getSchemeId() {
        return mSchemeId;
    }

    public void setSchemeId(String schemeId) {
        this.mSchemeId = schemeId;
    }

    public JSONObject getResourceData() {
        return mResourceData;
    }

    public void setResourceData(JSONObject mResourceData) {
        this.mResourceData = mResourceData;
    }

    public JSONObject getLastModelResult() {
        return mLastModelResult;
    }

    public void setLastModelResult(JSONObject mLastModelResult) {
        this.mLastModelResult = mLastModelResult;
    }

    public boolean isUnavailable() {
        // True only when the flag is set and the expiry time has already passed; for example,
        // expireMs 5000 set at time t gives false until t+5000. Before any setData call the expiry
        // time is 0, so the flag alone decides.
        return mIsUnavailable && mExpireTime < System.currentTimeMillis();
    }

    public void setUnavailable(boolean unavailable) {
        this.mIsUnavailable = unavailable;
    }

    public boolean isUsed() {
        return mIsUsed;
    }

    public void setUsed(boolean isUsed) {
        this.mIsUsed = isUsed;
    }

    public long getExpireMs() {
        return mExpireMs;
    }

    public void setExpireMs(long expireMs) {
        this.mExpireMs = expireMs;
    }

    public void setData(@NonNull JSONObject data) {
        setUnavailable(data.getBooleanValue("unavailable"));
        setResourceData(data);
        setExpireMs(data.getLongValue("expireMs"));
        // A missing expireMs reads as 0, so the expiry time is the current moment.
        mExpireTime = System.currentTimeMillis() + mExpireMs;
    }
}
