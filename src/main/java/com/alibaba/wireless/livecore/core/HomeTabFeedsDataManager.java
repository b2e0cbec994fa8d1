package com.alibaba.wireless.livecore.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * The feed data of the home-tab video pages in view (the current page's and the next one's), which
 * the pages' scripts read through the bridge by the feed's id. The next data's id stays with it
 * when it becomes the current data.
 */
public class HomeTabFeedsDataManager {

    private static final HomeTabFeedsDataManager sInstance = new HomeTabFeedsDataManager();

    private JSONObject mFeedsData;
    private String mFeedsDataId;
    private JSONObject mNextFeedsData;
    private String mNextFeedsDataId;

    public static HomeTabFeedsDataManager getInstance() {
        return sInstance;
    }

    public synchronized void setFeedsData(JSONObject data) {
        mFeedsDataId = data != null && data.equals(mNextFeedsData) ? mNextFeedsDataId : null;
        mFeedsData = data;
    }

    public synchronized void setNextFeedsData(JSONObject data) {
        if (data == null || !data.equals(mNextFeedsData)) {
            mNextFeedsDataId = null;
        }
        mNextFeedsData = data;
    }

    public synchronized void setNextFeedsDataId(String id) {
        mNextFeedsDataId = id;
    }

    /** The current or next feed data with this id, or null. */
    public synchronized JSONObject getFeedsDataById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (mFeedsData != null && id.equals(mFeedsDataId)) {
            return mFeedsData;
        }
        if (mNextFeedsData != null && id.equals(mNextFeedsDataId)) {
            return mNextFeedsData;
        }
        return null;
    }

    /** Like getFeedsDataById, but an unknown id gives the current data (an empty object if none). */
    public synchronized JSONObject getFeedsDataByIdNotNull(String id) {
        JSONObject data = getFeedsDataById(id);
        if (data == null) {
            data = mFeedsData;
        }
        return data != null ? data : new JSONObject();
    }
}
