/*
 * Static helpers that read the current VideoInfo and raw data from the TBLiveVideoEngine
 * singleton's live data model, returning null when no model is loaded. They also hold process-wide
 * activity business data and small conversions built on these.
 */
package com.alibaba.wireless.anchor.common;

import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.sdk.model.common.VideoInfo;

public class TBLiveGlobals {
    private static final String TAG = "TBLiveGlobals";

    private static final int ACCOUNT_TYPE_SHOP = 1;
    private static final int ACCOUNT_TYPE_DAREN = 2;

    /**
     * Kept for the whole process; each set overwrites the previous value, and null is accepted.
     */
    private static String sActivityBizData;

    public static VideoInfo getVideoInfo() {
        if (TBLiveVideoEngine.getInstance().getLiveDataModel() != null) {
            return TBLiveVideoEngine.getInstance().getLiveDataModel().mVideoInfo;
        } else {
            return null;
        }
    }

    public static String getRawVideoInfo() {
        if (TBLiveVideoEngine.getInstance().getLiveDataModel() != null) {
            return TBLiveVideoEngine.getInstance().getLiveDataModel().mRawData;
        } else {
            return null;
        }
    }

    public static void setActivityBizData(String bizData) {
        sActivityBizData = bizData;
    }

    public static String getActivityBizData() {
        return sActivityBizData;
    }

    /**
     * Only the exact text "shop" maps to 1; null or any other text maps to 2.
     */
    public static int convertAccountType(String networkData) {
        int type = ACCOUNT_TYPE_DAREN;
        if ("shop".equals(networkData)) {
            type = ACCOUNT_TYPE_SHOP;
        }
        return type;
    }

    /**
     * True only when video info is loaded and its room type equals 13; false when no live data
     * model exists.
     */
    public static boolean isTBTV() {
        VideoInfo videoInfo = getVideoInfo();
        if (videoInfo != null && videoInfo.roomType == 13) {
            return true;
        }
        return false;
    }

}
