/*
 * Holds the parameters of an upload-info sync call for the mtop SDK: file name, type and size, an
 * fKid value, group and app ids, title, tags, description, scene, cover image and play logo, a
 * signature and a timestamp. It also holds the API name, version and request flags. Every value is
 * plain state with a default and a setter, and nothing here validates or links the fields.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopWirelessVideoSyncuploadinfoRequest implements IMTOPDataObject{

	private String API_NAME = "mtop.wireless.video.syncuploadinfo";	

	private String VERSION = "1.0";	

	private boolean NEED_ECODE = false;
	
	private boolean NEED_SESSION = true;
	
	private String fileType = null;	

	/**
	 * Its accessors are getfKid and setfKid, keeping the field's exact casing rather than
	 * capitalising the first letter.
	 */
	private long fKid = 0;

	private long groupId = 0;	

	private String playLogo = null;	
    
	private String title = null;	
    
	private String tags = null;
    
	private String scene = null;	

	private String coverImgUrl = null;	
	
	private String fileName = null;	

	/**
	 * size, appId, groupId and ts are primitive longs that read as 0 when unset.
	 */
	private long size = 0;	
	
	private long appId = 0;	

	/**
	 * The signature and timestamp are independent fields; nothing here computes or checks one
	 * against the other.
	 */
	private String sgn = null;	

	private long ts = 0;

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
	public long getGroupId() {
		return groupId;
	}
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}
	public String getPlayLogo() {
		return playLogo;
	}
	public void setPlayLogo(String playLogo) {
		this.playLogo = playLogo;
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
	public String getScene() {
		return scene;
	}
	public void setScene(String scene) {
		this.scene = scene;
	}
	public String getCoverImgUrl() {
		return coverImgUrl;
	}
	public void setCoverImgUrl(String coverImgUrl) {
		this.coverImgUrl = coverImgUrl;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFileType() {
		return fileType;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	public long getSize() {
		return size;
	}
	public void setSize(long size) {
		this.size = size;
	}
	public long getAppId() {
		return appId;
	}
	public void setAppId(long appId) {
		this.appId = appId;
	}
	public String getSgn() {
		return sgn;
	}
	public void setSgn(String sgn) {
		this.sgn = sgn;
	}
	public long getTs() {
		return ts;
	}
	public void setTs(long ts) {
		this.ts = ts;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public long getfKid() {
		return fKid;
	}
	public void setfKid(long fKid) {
		this.fKid = fKid;
	}
}
