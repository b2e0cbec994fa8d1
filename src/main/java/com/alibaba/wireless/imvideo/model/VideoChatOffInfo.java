/*
 * MTOP data object grouping a call id, an ext string, a channel id and a nested CallerUserInfo,
 * each behind a plain getter and setter with no checks or defaults.
 */
package com.alibaba.wireless.imvideo.model;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoChatOffInfo implements IMTOPDataObject{
	  private String callId;
	  private String ext;
	  /**
	   * Stays null unless set, so code reading the caller's userId must check it first.
	   */
	  private CallerUserInfo callerUserInfo;
	  private String channelId;
	  
	static {
		Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
		Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
	}
	  
	public CallerUserInfo getCallerUserInfo() {
		return callerUserInfo;
	}
	public void setCallerUserInfo(CallerUserInfo callerUserInfo) {
		this.callerUserInfo = callerUserInfo;
	}
	public String getExt() {
		return ext;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}
	public void setCallId(String callId) {
		this.callId = callId;
	}
	public String getCallId() {
		return callId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public String getChannelId() {
		return channelId;
	}
	  
	  
}
