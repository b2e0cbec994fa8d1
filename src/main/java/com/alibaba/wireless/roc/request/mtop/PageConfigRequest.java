/*
 * Request object for page configuration that exposes its API name, version, flags and parameters
 * through getters and setters, plus an ETag slot from AliEtagRequest. Calling userNewAPI switches
 * the API name to the URL-config call and stores a URL with its own parameter string. After that,
 * getParam returns the new string in place of the one given to setParam.
 */
package com.alibaba.wireless.roc.request.mtop;

import android.text.TextUtils;

import com.alibaba.wireless.net.support.etag.AliEtagRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PageConfigRequest implements IMTOPDataObject, AliEtagRequest {
	private String API_NAME = "mtop.ali.smartui.getPageConfig";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;
	private String param = null; // 1688全局参数
	private String url = null;
	private String params = null;
	private boolean isGray = false;
	private String version = null;
	private String pos = null;
	private String aliETag = null;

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

	/**
	 * Returns the string given to userNewAPI only when both the URL and that string are non-empty.
	 * For example, after userNewAPI("u", "") this still returns the value passed to setParam.
	 */
	public String getParam() {
		if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(params)) {
			return params;
		}
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Changes API_NAME for the rest of this object's life and leaves param as it was, so getParam
	 * can still fall back to it when url or params is empty.
	 */
	public void userNewAPI(String url, String param) {
		setAPI_NAME("mtop.ali.1688.smartui.geturlconfig");
		this.url = url;
		params = param;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getPos() {
		return pos;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	@Override
	public void setAliETag(String aliETag) {
		this.aliETag = aliETag;
	}

	public boolean isGray() {
		return isGray;
	}

	public void setGray(boolean isGray) {
		this.isGray = isGray;
	}

	public String getAliETag() {
		return aliETag;
	}
}
