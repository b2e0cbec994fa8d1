/*
 * Describes the request that asks for a short URL for a target link, carrying a title, picture URL
 * and price next to the API name, version and flags. QrCodeBusiness.genTaoPasswordShortUrl fills
 * only targetUrl, title and picUrl, so isCallClient and price stay null unless another caller sets
 * them.
 */
package com.taobao.message.groupchat.mtop.qrcode;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoAmpImGroupGenTaoPasswordShortUrlRequest implements IMTOPDataObject{

	/**
	 * Requests of this type carry this API name and version 1.0 unless setAPI_NAME or setVERSION
	 * replaces them.
	 */
	private String API_NAME = "mtop.taobao.sharepassword.genTaoPasswordShortUrl";	
		
	private String VERSION = "1.0";	
		
	private boolean NEED_ECODE = true;	
		
	private boolean NEED_SESSION = true;	
	// 跳转链接	
	private String targetUrl;	
		
	/**
	 * Boxed Integer rather than int, so it can be left null, which is how genTaoPasswordShortUrl
	 * leaves it.
	 */
	private Integer isCallClient;	
	// 标题	
	private String title;	
	// 图片链接	
	private String picUrl;	
	// 价格	
	private String price;	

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
		
	public String getTargetUrl(){	
		return this.targetUrl;	
	}	
		
	public void setTargetUrl(String targetUrl){	
		this.targetUrl = targetUrl;	
	}	
		
	public Integer getIsCallClient(){	
		return this.isCallClient;	
	}	
		
	public void setIsCallClient(Integer isCallClient){	
		this.isCallClient = isCallClient;	
	}	
		
	public String getTitle(){	
		return this.title;	
	}	
		
	public void setTitle(String title){	
		this.title = title;	
	}	
		
	public String getPicUrl(){	
		return this.picUrl;	
	}	
		
	public void setPicUrl(String picUrl){	
		this.picUrl = picUrl;	
	}	
		
	public String getPrice(){	
		return this.price;	
	}	
		
	public void setPrice(String price){	
		this.price = price;	
	}	
}
