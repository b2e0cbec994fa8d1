package com.taobao.taolive.sdk.business.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * What the floating video window plays and shows: a live (liveUrl), its replay (replayUrl, from
 * offsetTime seconds) or a short video (videoUrl), with its cover, link and tracking data.
 */
public class AliFloatVideoData {

    public String liveId;
    public String userId;
    public String type;
    public boolean living;
    public String liveUrl;
    public String replayUrl;
    public String videoUrl;
    /** Replay start, in seconds. */
    public int offsetTime;
    public String coverImg;
    public String linkUrl;
    /** The bottom bar's text: a selling point, or the default live/replay text. */
    public String highlights;
    /** Address of the atmosphere animation (Lottie) over the video. */
    public String coverMaterials;
    public boolean is1688Selection;
    public JSONObject trackInfo;
    public JSONObject ipvTrackInfo;

    /**
     * A short video is neither live nor a replay: it has only a videoUrl.
     */
    public boolean isShortVideo() {
        return !living && TextUtils.isEmpty(replayUrl) && !TextUtils.isEmpty(videoUrl);
    }
}
