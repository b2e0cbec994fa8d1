/*
 * Holds the parameters of a video-by-id lookup for the mtop SDK: the video id, an app id and a
 * scene string, next to the API name, version and request flags. Each value has a default and is
 * changed only through its setter, with no validation.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlibabaWirelessMicrosupplyFeedGetvideobyidRequest implements IMTOPDataObject{

	private String API_NAME = "mtop.alibaba.wireless.microsupply.feed.getvideobyid2";	

	private String VERSION = "1.0";	

	private boolean NEED_ECODE = false;
	
	/**
	 * Starts as false, so this lookup goes out without a session unless setNEED_SESSION(true) is
	 * called.
	 */
	private boolean NEED_SESSION = false;
	
	/**
	 * vid and appId both stay 0 until set; the class does not reject a zero id.
	 */
	private long vid = 0;	

	private long appId = 0;	

	/**
	 * Left null unless setScene is called.
	 */
	private String scene = null;	

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
		Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
	}
	
	public String getAPI_NAME() {
		return API_NAME;
	}
	public void setAPI_NAME(String aPI_NAME) {
		API_NAME = aPI_NAME;
	}
	public String getVERSION() {
		return VERSION;
	}
	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}
	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}
	public void setNEED_ECODE(boolean nEED_ECODE) {
		NEED_ECODE = nEED_ECODE;
	}
	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}
	public void setNEED_SESSION(boolean nEED_SESSION) {
		NEED_SESSION = nEED_SESSION;
	}
	public long getVid() {
		return vid;
	}
	public void setVid(long vid) {
		this.vid = vid;
	}
	public long getAppId() {
		return appId;
	}
	public void setAppId(long appId) {
		this.appId = appId;
	}
	public String getScene() {
		return scene;
	}
	public void setScene(String scene) {
		this.scene = scene;
	}
}
