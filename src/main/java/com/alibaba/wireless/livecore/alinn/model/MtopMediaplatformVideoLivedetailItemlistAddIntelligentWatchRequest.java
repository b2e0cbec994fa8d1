/*
 * Plain data holder for the addIntelligentWatch request. It stores an API name, a version, two
 * flags and six parameters, each behind a getter and setter that perform no checks. Callers fill
 * it field by field before use.
 */
package com.alibaba.wireless.livecore.alinn.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMediaplatformVideoLivedetailItemlistAddIntelligentWatchRequest implements IMTOPDataObject{
	private String API_NAME = "mtop.mediaplatform.video.livedetail.itemlist.addIntelligentWatch";

	private String VERSION = "1.0";

	/**
	 * Both flags start false here. The querySmartItems request starts with both set to true.
	 */
	private boolean NEED_ECODE = false;

	private boolean NEED_SESSION = false;

	/**
	 * Every numeric parameter defaults to 0, so an id that was never set cannot be told apart from
	 * an explicit 0.
	 */
	private long itemId = 0;

	private long levelOneCat = 0;

	private long creatorId = 0;

	private long type = 0;

	private long liveId = 0;

	/**
	 * Platform is the only parameter that starts as null.
	 */
	private String platform = null;

	/**
	 * Name and version are ordinary instance fields with setters, so one object can be pointed at
	 * a different API or version after construction.
	 */
	public String getAPI_NAME() {
		return API_NAME;
	}

	public void setAPI_NAME(String API_NAME) {
		this.API_NAME = API_NAME;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String VERSION) {
		this.VERSION = VERSION;
	}

	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean NEED_ECODE) {
		this.NEED_ECODE = NEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean NEED_SESSION) {
		this.NEED_SESSION = NEED_SESSION;
	}

	public long getItemId() {
		return this.itemId;
	}

	public void setItemId(long itemId) {
		this.itemId = itemId;
	}
	public long getLevelOneCat() {
		return this.levelOneCat;
	}

	public void setLevelOneCat(long levelOneCat) {
		this.levelOneCat = levelOneCat;
	}
	public long getCreatorId() {
		return this.creatorId;
	}

	public void setCreatorId(long creatorId) {
		this.creatorId = creatorId;
	}
	public long getType() {
		return this.type;
	}

	public void setType(long type) {
		this.type = type;
	}
	public long getLiveId() {
		return this.liveId;
	}

	public void setLiveId(long liveId) {
		this.liveId = liveId;
	}
	public String getPlatform() {
		return this.platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}
}
