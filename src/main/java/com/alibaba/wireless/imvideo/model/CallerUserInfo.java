/*
 * MTOP data object holding only the caller's user id, nested inside VideoChatOffInfo.
 */
package com.alibaba.wireless.imvideo.model;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CallerUserInfo implements IMTOPDataObject {
	public String userId;

	static {
		Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
		Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
	}
}
