/*
 * Holds the reply payload in public fields with no accessors: a code and message pair plus a
 * nested result object, which is null when it was never set.
 */
package com.taobao.message.groupchat.mtop.isshowcreate;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoCstGroupIsshowcreateResponseData implements IMTOPDataObject{

	public MtopTaobaoCstGroupIsshowcreateResponseDataResult data;

	public String code;

	public String message;

	static {
		Dog.watch(232, "com.taobao.android:message_groupchat");
		Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
	}
}
