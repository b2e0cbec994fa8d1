/*
 * Process-wide holder for the current anchor live session: detail data, extra data, opsin config
 * and persistent anchor extras. Both detail setters init the data with the logged-in user id and
 * copy its liveVideoDO into TBLiveVideoEngine's live data model when one exists, so
 * TBLiveGlobals.getVideoInfo returns it. Most getters fall back to an empty string, 1, false or
 * null when their data is absent, but getTopic and getInputStreamUrl read the detail data
 * directly. destroy clears the detail and extra data but keeps the opsin config and anchor extras.
 */
package com.alibaba.wireless.anchor.core;

import com.alibaba.wireless.anchor.core.beans.AnchorExtraPersistentData;
import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse;
import com.alibaba.wireless.anchor.mtop.AliOpsinResponse;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.sdk.assist.FcDataTranslator;
import com.alibaba.wireless.anchor.sdk.assist.LiveDetail;
import com.alibaba.wireless.user.LoginStorage;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.sdk.model.TBLiveDataModel;
import com.taobao.mira.core.algorithm.opsin.OpSinConfig;

import java.util.List;

public class LiveDataManager {
    private static LiveDataManager sLiveDataManager;
    private AliLiveAnchorDetailData mData;
    private AnchorExtraPersistentData mAnchorExtraData;

    private LiveDataManager() {

    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public synchronized static LiveDataManager getInstance() {
        if (sLiveDataManager == null) {
            sLiveDataManager = new LiveDataManager();
        }
        return sLiveDataManager;
    }

    public AliLiveAnchorDetailData getLiveData() {
        return mData;
    }

    /**
     * data must be non-null; it is initialised with the login user id before being stored.
     */
    public void setLiveData(AliLiveAnchorDetailData data) {
        data.init(LoginStorage.getInstance().getUserId());
        this.mData = data;

        TBLiveDataModel liveDataModel = TBLiveVideoEngine.getInstance().getLiveDataModel();
        if (liveDataModel != null) {
            // Mirrors the video info into the engine's model; with no model loaded, only this
            // holder keeps it.
            liveDataModel.mVideoInfo = data.liveVideoDO;
        }

    }

    /**
     * Converts the fc detail into the same detail type first; the translated result must be
     * non-null for init to run.
     */
    public void setFcLiveData(LiveDetail fcLiveData) {
        mData = FcDataTranslator.translateLiveDetail(fcLiveData);
        mData.init(LoginStorage.getInstance().getUserId());
        TBLiveDataModel liveDataModel = TBLiveVideoEngine.getInstance().getLiveDataModel();
        if (liveDataModel != null) {
            liveDataModel.mVideoInfo = mData.liveVideoDO;
        }
    }

    private AliLiveDetailExtraResponse.AliLiveDetailExtraData extraData;

    public void setExtraData(AliLiveDetailExtraResponse.AliLiveDetailExtraData extraData) {
        this.extraData = extraData;
    }

    public AliLiveDetailExtraResponse.AliLiveDetailExtraData getExtraData() {
        return extraData;
    }

    /**
     * Returns an empty string only when no extra data is loaded; a loaded extra data can still
     * return its own null field.
     */
    public String getAutoDemandPackageName() {
        if (extraData != null) {
            return extraData.autoDemandPackageName;
        }
        return "";
    }

    public String getAutoDemandPackageId() {
        if (extraData != null) {
            return extraData.autoDemandPackageId;
        }
        return "";
    }

    /**
     * The extra data's switch is text ("true"/"false"); anything but "true" is off.
     */
    public boolean enableAutoDemand() {
        return extraData != null && "true".equals(extraData.enableAutoDemand);
    }

    private AliOpsinResponse.OpsinResultData opsinConfig;

    public void setOpsinConfig(AliOpsinResponse.OpsinResultData opsinConfig) {
        this.opsinConfig = opsinConfig;
    }

    /**
     * The config list of the last opsin answer, or null before one arrived.
     */
    public List<OpSinConfig> getOpnsinResult() {
        return opsinConfig != null ? opsinConfig.result : null;
    }

    public String getLiveId() {
        if (mData != null && mData.liveVideoDO != null) {
            return mData.liveVideoDO.liveId;
        }
        return "";
    }

    /**
     * Defaults to platform 1 when no detail data is loaded.
     */
    public int getPlatform() {
        if (mData != null) {
            return mData.platform;
        }
        return 1;
    }

    /**
     * This and the next three getters need both detail data and its feedModel, otherwise they
     * return an empty string.
     */
    public String getId() {
        if (mData != null && mData.feedModel != null) {
            return mData.feedModel.id;
        }
        return "";
    }

    public String getUserId() {
        if (mData != null && mData.feedModel != null) {
            return mData.feedModel.userId;
        }
        return "";
    }


    public String getMemberId() {
        if (mData != null && mData.feedModel != null) {
            return mData.feedModel.memberId;
        }
        return "";
    }

    public String getLoginId() {
        if (mData != null && mData.feedModel != null) {
            return mData.feedModel.loginId;
        }
        return "";
    }

    /**
     * Requires detail data with liveVideoDO set; unlike the getters above, there is no fallback
     * value.
     */
    public String getTopic() {
        return mData.liveVideoDO.topic;
    }

    public String getInputStreamUrl() {
        return mData.liveVideoDO.inputStreamUrl;
    }

    public void destroy() {
        mData = null;
        extraData = null;
    }

    /**
     * Reads through the singleton, which is this same instance, and is false when no detail data
     * or star model is loaded.
     */
    public boolean isPm() {
        AliLiveAnchorDetailData liveData = LiveDataManager.getInstance().getLiveData();
        if (liveData != null && liveData.tvStarModel != null) {
            return liveData.tvStarModel.pm;
        }
        return false;
    }

    public String getLiveRoomType() {
        if (extraData != null) {
            return extraData.liveroomType;
        }
        return "";
    }

    public void setAnchorExtraData(AnchorExtraPersistentData data) {
        this.mAnchorExtraData = data;
    }

    /**
     * Creates an empty instance on demand, so this never returns null, even after
     * setAnchorExtraData(null).
     */
    public AnchorExtraPersistentData getAnchorExtraData() {
        if (mAnchorExtraData == null) {
            mAnchorExtraData = new AnchorExtraPersistentData();
        }
        return mAnchorExtraData;
    }
}
