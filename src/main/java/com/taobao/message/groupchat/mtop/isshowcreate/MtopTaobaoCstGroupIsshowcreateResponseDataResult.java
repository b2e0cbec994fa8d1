/*
 * Holds the nested result as two public fields; show is a primitive, so it reads false whenever it
 * was never set, while url stays null.
 */
package com.taobao.message.groupchat.mtop.isshowcreate;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoCstGroupIsshowcreateResponseDataResult implements IMTOPDataObject{

	public boolean show;

	public String url;

	static {
		Dog.watch(232, "com.taobao.android:message_groupchat");
		Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
	}
}
