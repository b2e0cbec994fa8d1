/*
 * Wraps the group QR-code info reply; getQrcode casts the SDK's BaseOutDo to this type and hands
 * the whole data object to its callback, or reports an error when data is null.
 */
package com.taobao.message.groupchat.mtop.qrcode;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoResponse extends BaseOutDo{

	private MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoResponseData data;	

	static {
		Dog.watch(232, "com.taobao.android:message_groupchat");
	}
		
	public MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoResponseData getData(){	
		return this.data;	
	}	
		
	public void setData(MtopTaobaoWirelessAmp2ImQrcodeGetGroupQrCodeInfoResponseData data){	
		this.data = data;	
	}	
}
