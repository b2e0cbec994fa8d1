package com.taobao.taolive.sdk.model;

import com.taobao.taolive.sdk.model.common.VideoInfo;

/**
 * Data of the live room that is open: the live it shows.
 */
public class TBLiveDataModel {
    public VideoInfo mVideoInfo;
    /** The live detail as the backend sent it (JSON text). */
    public String mRawData;
}
