/*
 * Request object for the merchant gateway endpoint named in API_NAME, at version 1.0, with
 * NEED_SESSION true and NEED_ECODE false. fcGroup, fcName, serviceName, version and params all
 * start null and are set through plain setters. params is a single string, so any structured input
 * has to be encoded into it by the caller.
 */
package com.alibaba.wireless.wangwang.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMboxCbuMerchantGatewayRequest implements IMTOPDataObject {
	private String API_NAME = "mtop.ali.ww.cbu.merchant.gateway";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = true;
	private String fcGroup = null;
	private String serviceName = null;
	private String params = null;
	/**
	 * This is a separate field from VERSION: getVersion and setVersion read and write this one,
	 * while getVERSION and setVERSION handle the endpoint version.
	 */
	private String version = null;
	private String fcName = null;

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

	public String getFcGroup() {
		return fcGroup;
	}

	public void setFcGroup(String fcGroup) {
		this.fcGroup = fcGroup;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getFcName() {
		return fcName;
	}

	public void setFcName(String fcName) {
		this.fcName = fcName;
	}
}
