/*
 * Payload of the video-by-id response, pairing an error code string with a VideoDetailModel for
 * the requested video. Both stay null unless they are set, so callers should check each before
 * use.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.video.shortvideo.model.VideoDetailModel;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlibabaWirelessMicrosupplyFeedGetvideobyidResponseData implements IMTOPDataObject{

	private String errorCode;
	private VideoDetailModel data;

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
		Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public VideoDetailModel getData() {
		return data;
	}

	public void setData(VideoDetailModel data) {
		this.data = data;
	}
}
