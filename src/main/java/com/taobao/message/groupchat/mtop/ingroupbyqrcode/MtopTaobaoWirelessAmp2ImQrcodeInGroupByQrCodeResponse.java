/*
 * Wraps the reply to the QR-code join call by extending the SDK's BaseOutDo and holding the typed
 * payload in data, which stays null until setData is called, so readers must check it before use.
 */
package com.taobao.message.groupchat.mtop.ingroupbyqrcode;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeResponse extends BaseOutDo{

	private MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeResponseData data;	

	static {
		Dog.watch(232, "com.taobao.android:message_groupchat");
	}
		
	public MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeResponseData getData(){	
		return this.data;	
	}	
		
	public void setData(MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeResponseData data){	
		this.data = data;	
	}	
}
