/*
 * Describes the request for joining a group chat through a scanned QR code. The object carries the
 * remote API name, version and two boolean flags next to the join parameters, all read and written
 * through plain getters and setters. Every parameter field starts as null and stays null until its
 * setter is called, so a caller fills in only what the call needs before handing the object on. No
 * setter checks or copies its argument.
 */
package com.taobao.message.groupchat.mtop.ingroupbyqrcode;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeRequest implements IMTOPDataObject{

	/**
	 * The API name and version together name the remote call, so changing either one changes which
	 * remote API the object describes.
	 */
	private String API_NAME = "mtop.taobao.wireless.amp2.im.qrcode.inGroupByQrCode";	
		
	private String VERSION = "1.0";	
		
	private boolean NEED_ECODE = true;	
		
	private boolean NEED_SESSION = true;	
		
	private String groupUserDTO = null;	
		
	private String accessKey = null;	
		
	private String accessSecret = null;	
		
	private String qrcodeKey = null;	
		
	private String invitorId = null;	
		
	private String bizCtx = null;	

	static {
		// Runs once when the class is loaded, before any instance exists.
		Dog.watch(232, "com.taobao.android:message_groupchat");
		Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
	}
		
	public String getAPI_NAME(){	
		return this.API_NAME;	
	}	
		
	public void setAPI_NAME(String aPI_NAME){	
		this.API_NAME = aPI_NAME;	
	}	
		
	public String getVERSION(){	
		return this.VERSION;	
	}	
		
	public void setVERSION(String vERSION){	
		this.VERSION = vERSION;	
	}	
		
	public boolean isNEED_ECODE(){	
		return this.NEED_ECODE;	
	}	
		
	public void setNEED_ECODE(boolean nEED_ECODE){	
		this.NEED_ECODE = nEED_ECODE;	
	}	
		
	public boolean isNEED_SESSION(){	
		return this.NEED_SESSION;	
	}	
		
	public void setNEED_SESSION(boolean nEED_SESSION){	
		this.NEED_SESSION = nEED_SESSION;	
	}	
		
	public String getGroupUserDTO(){	
		return this.groupUserDTO;	
	}	
		
	public void setGroupUserDTO(String groupUserDTO){	
		this.groupUserDTO = groupUserDTO;	
	}	
		
	public String getAccessKey(){	
		return this.accessKey;	
	}	
		
	public void setAccessKey(String accessKey){	
		this.accessKey = accessKey;	
	}	
		
	public String getAccessSecret(){	
		return this.accessSecret;	
	}	
		
	public void setAccessSecret(String accessSecret){	
		this.accessSecret = accessSecret;	
	}	
		
	public String getQrcodeKey(){	
		return this.qrcodeKey;	
	}	
		
	public void setQrcodeKey(String qrcodeKey){	
		this.qrcodeKey = qrcodeKey;	
	}	
		
	public String getInvitorId(){	
		return this.invitorId;	
	}	
		
	public void setInvitorId(String invitorId){	
		this.invitorId = invitorId;	
	}	
		
	public String getBizCtx(){	
		return this.bizCtx;	
	}	
		
	public void setBizCtx(String bizCtx){	
		this.bizCtx = bizCtx;	
	}	
}
