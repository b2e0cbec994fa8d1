/*
 * Describes the request for a group's QR-code information: a group entity id, an access key and
 * secret, and a bizCtx string, next to the API name, version and flags. QrCodeBusiness.getQrcode
 * sets the id, key and secret but leaves bizCtx null. Every parameter field starts as null, and no
 * setter checks its input.
 */
package com.taobao.message.groupchat.mtop.qrcode;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoRequest implements IMTOPDataObject{

	private String API_NAME = "mtop.taobao.wireless.amp2.im.qrcode.getGroupQrCodeInfo";	
		
	private String VERSION = "1.0";	
		
	private boolean NEED_ECODE = true;	
		
	private boolean NEED_SESSION = true;	
		
	/**
	 * Set from the groupId argument of getQrcode without a null or empty check.
	 */
	private String groupEntityId = null;	
		
	/**
	 * getQrcode fills this field and accessSecret from Env using the same name for both lookups,
	 * so the pair is looked up under one name.
	 */
	private String accessKey = null;	
		
	private String accessSecret = null;	
		
	private String bizCtx = null;	

	static {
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
		
	public String getGroupEntityId(){	
		return this.groupEntityId;	
	}	
		
	public void setGroupEntityId(String groupEntityId){	
		this.groupEntityId = groupEntityId;	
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
		
	public String getBizCtx(){	
		return this.bizCtx;	
	}	
		
	public void setBizCtx(String bizCtx){	
		this.bizCtx = bizCtx;	
	}	
}
