/*
 * Wraps the reply of the isshowcreate API by extending BaseOutDo and holding a
 * MtopTaobaoCstGroupIsshowcreateResponseData payload, which stays null until setData runs.
 */
package com.taobao.message.groupchat.mtop.isshowcreate;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoCstGroupIsshowcreateResponse extends BaseOutDo{

	private MtopTaobaoCstGroupIsshowcreateResponseData data;	

	static {
		Dog.watch(232, "com.taobao.android:message_groupchat");
	}
		
	public MtopTaobaoCstGroupIsshowcreateResponseData getData(){	
		return this.data;	
	}	
		
	public void setData(MtopTaobaoCstGroupIsshowcreateResponseData data){	
		this.data = data;	
	}	
}
