/*
 * Wraps the short-URL reply; QrCodeBusiness casts the SDK's BaseOutDo to this type and reads
 * getData().getShortUrl(), treating a null data as an error.
 */
package com.taobao.message.groupchat.mtop.qrcode;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoAmpImGroupGenTaoPasswordShortUrlResponse extends BaseOutDo{

	private MtopTaobaoAmpImGroupGenTaoPasswordShortUrlResponseData data;	

	static {
		Dog.watch(232, "com.taobao.android:message_groupchat");
	}
		
	public MtopTaobaoAmpImGroupGenTaoPasswordShortUrlResponseData getData(){	
		return this.data;	
	}	
		
	public void setData(MtopTaobaoAmpImGroupGenTaoPasswordShortUrlResponseData data){	
		this.data = data;	
	}	
}
