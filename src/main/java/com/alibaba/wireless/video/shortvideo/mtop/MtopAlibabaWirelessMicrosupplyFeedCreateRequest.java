/*
 * Holds the parameters of a feed-create call for the mtop SDK: file name, type and size, images,
 * video info, description, media type, group, offer ids, a signature and a timestamp, alongside
 * the API name, version and the two request flags. Each value is plain state behind a getter and
 * setter with no validation. Strings start as null and numbers as 0 until the caller sets them.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlibabaWirelessMicrosupplyFeedCreateRequest implements IMTOPDataObject{

	private String API_NAME = "mtop.alibaba.wireless.microsupply.feed.create";	

	private String VERSION = "1.0";	

	/**
	 * Starts as true here, while the other request classes beside it start this flag as false;
	 * setNEED_ECODE can change it per instance.
	 */
	private boolean NEED_ECODE = true;
	
	private boolean NEED_SESSION = true;
	
	private String images = null;	

	private String fileName = null;	

	/**
	 * Numeric fields are primitive longs, so an unset value and an explicit 0 look the same to
	 * anything reading the getters.
	 */
	private long top = 0;	

	private long size = 0;	
	
	private long groupId = 0;	
    
	private String videoInfo = null;	
    
	private String description = null;
    
	private long mediaType = 0;	
	
	/**
	 * The signature and the timestamp below are set independently; nothing here derives one from
	 * the other or checks that they match.
	 */
	private String sgn = null;	

	/**
	 * A single String, not a list, so any grouping of several ids is left to the caller.
	 */
	private String offerIds = null;	
	
	private String fileType = null;	

	private long ts = 0;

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
	public String getImages() {
		return images;
	}
	public void setImages(String images) {
		this.images = images;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public long getTop() {
		return top;
	}
	public void setTop(long top) {
		this.top = top;
	}
	public long getSize() {
		return size;
	}
	public void setSize(long size) {
		this.size = size;
	}
	public long getGroupId() {
		return groupId;
	}
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}
	public String getVideoInfo() {
		return videoInfo;
	}
	public void setVideoInfo(String videoInfo) {
		this.videoInfo = videoInfo;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public long getMediaType() {
		return mediaType;
	}
	public void setMediaType(long mediaType) {
		this.mediaType = mediaType;
	}
	public String getSgn() {
		return sgn;
	}
	public void setSgn(String sgn) {
		this.sgn = sgn;
	}
	public String getOfferIds() {
		return offerIds;
	}
	public void setOfferIds(String offerIds) {
		this.offerIds = offerIds;
	}
	public String getFileType() {
		return fileType;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	public long getTs() {
		return ts;
	}
	public void setTs(long ts) {
		this.ts = ts;
	}
}
