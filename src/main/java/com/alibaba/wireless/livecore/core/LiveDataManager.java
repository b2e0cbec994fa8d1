package com.alibaba.wireless.livecore.core;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData;

/**
 * Process-wide holder of the live room a viewer is in: its detail (the live, its feed record and
 * anchor) and its full detail (detailNew), both set by the room's data provider. The two ids of a
 * room: the feed id of the live engine (the detail's liveId) and the marketplace's own live id
 * (the feed record's id). String getters return "" when nothing is loaded.
 */
public class LiveDataManager {

    /** The live status when no detail is loaded; the detail's are 0 live, 1 ended, 4 pre-live. */
    public static final int STATUS_UNKNOWN = -1;

    private static LiveDataManager sLiveDataManager;

    private AliLiveDetailData mLiveDetailData;
    private AliLiveNewDetailData mLiveNewDetailData;

    private LiveDataManager() {
    }

    public synchronized static LiveDataManager getInstance() {
        if (sLiveDataManager == null) {
            sLiveDataManager = new LiveDataManager();
        }
        return sLiveDataManager;
    }

    public AliLiveDetailData getLiveDetailData() {
        return mLiveDetailData;
    }

    public void setLiveDetailData(AliLiveDetailData liveDetailData) {
        mLiveDetailData = liveDetailData;
    }

    public AliLiveNewDetailData getLiveNewDetailData() {
        return mLiveNewDetailData;
    }

    public void setLiveNewDetailData(AliLiveNewDetailData liveNewDetailData) {
        mLiveNewDetailData = liveNewDetailData;
    }

    /** The live engine's feed id of the room. */
    public String getTBLiveId() {
        if (mLiveDetailData != null && mLiveDetailData.liveVideoDO != null
            && mLiveDetailData.liveVideoDO.liveId != null) {
            return mLiveDetailData.liveVideoDO.liveId;
        }
        AliLiveDetailData.FeedModel feedModel = getFeedModel();
        return feedModel != null && feedModel.feedId != null ? feedModel.feedId : "";
    }

    /** The feed id that share links carry: the same id as getTBLiveId. */
    public String getFeedId() {
        return getTBLiveId();
    }

    /** The marketplace's own live id of the room. */
    public String get1688LiveId() {
        AliLiveDetailData.FeedModel feedModel = getFeedModel();
        return feedModel != null && feedModel.id != null ? feedModel.id : "";
    }

    public String getHouseNo() {
        if (mLiveDetailData != null && mLiveDetailData.liveVideoDO != null
            && mLiveDetailData.liveVideoDO.houseNo != null) {
            return mLiveDetailData.liveVideoDO.houseNo;
        }
        return "";
    }

    public int getLiveStatus() {
        if (mLiveDetailData != null && mLiveDetailData.liveVideoDO != null) {
            return mLiveDetailData.liveVideoDO.status;
        }
        return STATUS_UNKNOWN;
    }

    public String getStreamerUserId() {
        AliLiveDetailData.FeedModel feedModel = getFeedModel();
        return feedModel != null && feedModel.userId != null ? feedModel.userId : "";
    }

    public String getStreamerLoginId() {
        AliLiveDetailData.FeedModel feedModel = getFeedModel();
        return feedModel != null && feedModel.loginId != null ? feedModel.loginId : "";
    }

    /** The anchor's shown name, which is the company's name. */
    public String getStreamerCompanyName() {
        if (mLiveDetailData != null && mLiveDetailData.liveVideoDO != null
            && mLiveDetailData.liveVideoDO.broadCaster != null
            && mLiveDetailData.liveVideoDO.broadCaster.accountName != null) {
            return mLiveDetailData.liveVideoDO.broadCaster.accountName;
        }
        return "";
    }

    /** The viewer's fan level in this room, from the full detail. */
    public AliLiveNewDetailData.LevelInfo getLevelInfo() {
        if (mLiveNewDetailData != null && mLiveNewDetailData.audienceUserInfo != null) {
            return mLiveNewDetailData.audienceUserInfo.levelInfo;
        }
        return null;
    }

    /** The room's theme for a scene (e.g. "enterRoom"), or null. */
    public JSONObject getAtmosphereConfigByKey(String key) {
        if (mLiveNewDetailData != null && mLiveNewDetailData.atmosphereConfig != null) {
            return mLiveNewDetailData.atmosphereConfig.getJSONObject(key);
        }
        return null;
    }

    /**
     * The room's extra info, as the extra-info call loaded it into the live data of the room
     * (com.alibaba.wireless.anchor.core.LiveDataManager).
     */
    public AliLiveDetailExtraResponse.AliLiveDetailExtraData getExtraData() {
        return com.alibaba.wireless.anchor.core.LiveDataManager.getInstance().getExtraData();
    }

    public void destroy() {
        mLiveDetailData = null;
        mLiveNewDetailData = null;
    }

    private AliLiveDetailData.FeedModel getFeedModel() {
        if (mLiveDetailData == null) {
            return null;
        }
        if (mLiveDetailData.feedModel != null) {
            return mLiveDetailData.feedModel;
        }
        return mLiveDetailData.liveVideoDO != null ? mLiveDetailData.liveVideoDO.feedModel : null;
    }
}
