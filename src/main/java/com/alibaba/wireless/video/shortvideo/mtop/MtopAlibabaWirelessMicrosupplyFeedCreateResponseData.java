/*
 * Payload of the feed-create response: a single int result that stays 0 until it is set.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlibabaWirelessMicrosupplyFeedCreateResponseData implements IMTOPDataObject {
	private int result;

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
		Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
