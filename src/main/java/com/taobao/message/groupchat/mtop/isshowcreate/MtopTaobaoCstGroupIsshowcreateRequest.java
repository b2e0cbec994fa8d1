/*
 * Describes a request that has no parameters of its own, only the API name, version and the two
 * flags that each request type in these packages carries. Both flags start as true and the version
 * as 1.0 until a setter changes them, and no setter checks its input.
 */
package com.taobao.message.groupchat.mtop.isshowcreate;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoCstGroupIsshowcreateRequest implements IMTOPDataObject{

	private String API_NAME = "mtop.taobao.cst.group.isshowcreate";	
		
	private String VERSION = "1.0";	
		
	private boolean NEED_ECODE = true;	
		
	private boolean NEED_SESSION = true;	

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
}
