/*
 * Holds the payload of the QR-code join reply as three text fields with getters and setters.
 * success is kept as a String rather than a boolean, so callers compare its text, and any field
 * the reply leaves out stays null.
 */
package com.taobao.message.groupchat.mtop.ingroupbyqrcode;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeResponseData implements IMTOPDataObject{

	private String actionCode;	
		
	private String success;	
		
	private String actionInfo;	

	static {
		Dog.watch(232, "com.taobao.android:message_groupchat");
		Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
	}
		
	public String getActionCode(){	
		return this.actionCode;	
	}	
		
	public void setActionCode(String actionCode){	
		this.actionCode = actionCode;	
	}	
		
	public String getSuccess(){	
		return this.success;	
	}	
		
	public void setSuccess(String success){	
		this.success = success;	
	}	
		
	public String getActionInfo(){	
		return this.actionInfo;	
	}	
		
	public void setActionInfo(String actionInfo){	
		this.actionInfo = actionInfo;	
	}	
}
