/*
 * Request object for the chat detail endpoint named in API_NAME, at version 1.0, with NEED_ECODE
 * and NEED_SESSION both true. The other fields (findLoginId, currentUserLoginId, findDomain,
 * appCid, type and extraMap) start as null or 0 and are filled through plain setters.
 */
package com.alibaba.wireless.wangwang.mtop;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAliWwCbuWwImChatPageDataRequest implements IMTOPDataObject {
	/**
	 * The upper-case values are instance fields with setters, so each request can override the
	 * endpoint name, version and flags.
	 */
	private String API_NAME = "mtop.ali.ww.cbu.app.chatDetailInfo";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	private String findDomain = null;
	/**
	 * A raw Map, so the compiler does not check key or value types.
	 */
	private Map extraMap = null;
	private String currentUserLoginId = null;
	private String findLoginId = null;
	/**
	 * A long, so it defaults to 0 when never set, not to null.
	 */
	private long type = 0;
	private String appCid = null;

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

	public String getFindDomain() {
		return findDomain;
	}

	public void setFindDomain(String findDomain) {
		this.findDomain = findDomain;
	}

	public Map getExtraMap() {
		return extraMap;
	}

	public void setExtraMap(Map extraMap) {
		this.extraMap = extraMap;
	}

	public String getCurrentUserLoginId() {
		return currentUserLoginId;
	}

	public void setCurrentUserLoginId(String currentUserLoginId) {
		this.currentUserLoginId = currentUserLoginId;
	}

	public String getFindLoginId() {
		return findLoginId;
	}

	public void setFindLoginId(String findLoginId) {
		this.findLoginId = findLoginId;
	}

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}

	public String getAppCid() {
		return appCid;
	}

	public void setAppCid(String appCid) {
		this.appCid = appCid;
	}
}
