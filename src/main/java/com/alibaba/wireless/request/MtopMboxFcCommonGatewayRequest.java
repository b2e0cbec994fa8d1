/*
 * Mutable request object for an MTOP gateway call. It pairs an API name, a version and two flags
 * (ECODE off, session on) with five string payload fields: group, service name, function name,
 * payload version and params. Every member is a plain getter and setter with no validation. Each
 * payload field stays null until its setter is called.
 */
package com.alibaba.wireless.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMboxFcCommonGatewayRequest implements IMTOPDataObject{
	
	  
	/**
	 * These defaults apply to every new instance, but the setters let a single instance be pointed
	 * at another API name or version.
	 */
	private String API_NAME = "mtop.ali.ww.cbu.profile.large.gateway";  
	private String VERSION = "1.0";  
	private boolean NEED_ECODE = false;  
	private boolean NEED_SESSION = true;
	
	private String fcGroup = null;
	private String serviceName = null;
	private String params = null;
	/**
	 * This lowercase field is a payload value and is separate from the uppercase VERSION above,
	 * which is the API version.
	 */
	private String version = null; 
	private String fcName = null;
	
	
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
