/*
 * Holds the parameters of a video-management call for the mtop SDK: the video id, app id, an
 * action number, title, tags, description and cover image URL, plus the API name, version and
 * request flags. Each field starts with a default and is changed only through its setter, without
 * validation.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TaobaoSvideoManageVideoRequest implements IMTOPDataObject{

	private String API_NAME = "mtop.taobao.svideo.manageVideo";	

	private String VERSION = "1.0";	

	private boolean NEED_ECODE = false;
	
	private boolean NEED_SESSION = true;
	
	private long vid = 0;	

	private String coverImgUrl = null;	

	private long appId = 0;	

	/**
	 * A plain long with no range check; it is sent as 0 when setAction is never called.
	 */
	private long action = 0;	
	
	/**
	 * Title, tags, description and cover URL stay null unless set, so a caller fills in only the
	 * ones it needs.
	 */
	private String title = null;	
    
	private String tags = null;
    
	private String desc = null;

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
	public String getCoverImgUrl() {
		return coverImgUrl;
	}
	public void setCoverImgUrl(String coverImgUrl) {
		this.coverImgUrl = coverImgUrl;
	}
	public long getAppId() {
		return appId;
	}
	public void setAppId(long appId) {
		this.appId = appId;
	}
	public long getAction() {
		return action;
	}
	public void setAction(long action) {
		this.action = action;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTags() {
		return tags;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
}
