/*
 * MTOP data object with two private strings, a chat type marker and the sender's login id, read
 * and written through plain getters and setters; both stay null until set.
 */
package com.alibaba.wireless.imvideo.model;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ExtraInfo implements IMTOPDataObject {
	/**chat类型标记*/
	private String extraChatType;
	/**发送者的登录ID*/
	private String extraSenderLoginId;
	
	static {
		Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
		Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
	}
	
	public String getExtraChatType() {
		return extraChatType;
	}
	public void setExtraChatType(String extraChatType) {
		this.extraChatType = extraChatType;
	}
	public String getExtraSenderLoginId() {
		return extraSenderLoginId;
	}
	public void setExtraSenderLoginId(String extraSenderLoginId) {
		this.extraSenderLoginId = extraSenderLoginId;
	}
}
