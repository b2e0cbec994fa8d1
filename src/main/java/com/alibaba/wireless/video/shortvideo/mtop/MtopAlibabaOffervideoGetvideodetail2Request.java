/*
 * Carries the parameters of one video-detail query for the mtop SDK: API name, version, encoding
 * and session flags, plus the id of the video to look up. Every field starts with a default, so a
 * caller normally only sets the video id before sending.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlibabaOffervideoGetvideodetail2Request implements IMTOPDataObject {
	
    private String  API_NAME  = "mtop.alibaba.offervideo.getvideodetail2";
    private String  VERSION   = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = true;
    /**
     * Stays 0 until setVideoId is called; nothing in this class checks that it was set.
     */
    private long videoId = 0;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }

    public String getAPI_NAME() {
        return API_NAME;
    }
    public void setAPI_NAME(String api_name) {
        this.API_NAME = api_name;
    }
    public String getVERSION() {
        return VERSION;
    }
    public void setVERSION(String version) {
        this.VERSION = version;
    }
    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }
    public void setNEED_ECODE(boolean need_ecode) {
        this.NEED_ECODE = need_ecode;
    }
    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }
    public void setNEED_SESSION(boolean need_session) {
        this.NEED_SESSION = need_session;
    }
	public long getVideoId() {
		return videoId;
	}
	public void setVideoId(long videoId) {
		this.videoId = videoId;
	}

}
