package com.alibaba.wireless.livecore.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.taobao.taolive.sdk.model.common.QualitySelectItem;
import com.taobao.taolive.sdk.model.common.VideoInfo;
import com.taobao.taolive.sdk.ui.component.VideoFrame;

/**
 * Picks the play address of a live for the player: the H.265 address of the chosen quality when
 * the live streams H.265 and has one, else its FLV address, else the live's own url.
 */
public class LiveH265Handler {

    private VideoFrame mVideoFrame;
    private Context mContext;

    public LiveH265Handler(VideoFrame videoFrame, Context context) {
        mVideoFrame = videoFrame;
        mContext = context;
    }

    /**
     * The first quality of the live's list, or -1 when it has none.
     */
    public static int getDefalutQualityIndex(VideoInfo model) {
        QualitySelectItem item = qualityAt(model, 0);
        return item == null ? -1 : 0;
    }

    public String getPlayUrl(VideoInfo model, int index) {
        QualitySelectItem item = qualityAt(model, index);
        boolean h265 = model instanceof AliLiveDetailData.LiveDetailData && ((AliLiveDetailData.LiveDetailData) model).h265;
        if (item != null) {
            if (h265 && !TextUtils.isEmpty(item.h265Url)) {
                return item.h265Url;
            }
            if (!TextUtils.isEmpty(item.flvUrl)) {
                return item.flvUrl;
            }
            if (!TextUtils.isEmpty(item.hlsUrl)) {
                return item.hlsUrl;
            }
        }
        return model instanceof AliLiveDetailData.LiveDetailData ? ((AliLiveDetailData.LiveDetailData) model).liveUrl : null;
    }

    /**
     * The name of the chosen quality ("" when the live has no quality list).
     */
    public String getVideoDefinition(VideoInfo model, int index) {
        QualitySelectItem item = qualityAt(model, index);
        return item == null || item.name == null ? "" : item.name;
    }

    public void destroy() {
        mVideoFrame = null;
        mContext = null;
    }

    private static QualitySelectItem qualityAt(VideoInfo model, int index) {
        if (!(model instanceof AliLiveDetailData.LiveDetailData)) {
            return null;
        }
        AliLiveDetailData.LiveDetailData data = (AliLiveDetailData.LiveDetailData) model;
        if (data.liveUrlList == null || index < 0 || index >= data.liveUrlList.size()) {
            return null;
        }
        return data.liveUrlList.get(index);
    }
}
