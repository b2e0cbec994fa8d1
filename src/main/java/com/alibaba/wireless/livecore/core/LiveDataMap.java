package com.alibaba.wireless.livecore.core;

import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData;

/**
 * The room's detail as the upgrade experiment keeps it (LiveSDKABManager.hitUpgrade); the room
 * screen clears it when it closes. Nothing in the app fills it, so its readers see null.
 */
public class LiveDataMap {

    private static final LiveDataMap sInstance = new LiveDataMap();

    private AliLiveNewDetailData mAliLiveNewDetailData;

    public static LiveDataMap getInstance() {
        return sInstance;
    }

    public AliLiveNewDetailData getAliLiveNewDetailData() {
        return mAliLiveNewDetailData;
    }

    public void destroy() {
        mAliLiveNewDetailData = null;
    }
}
