/*
 * Response envelope for the upload-info sync call; getData narrows the return type to
 * MtopWirelessVideoSyncuploadinfoResponseData so callers need no cast.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopWirelessVideoSyncuploadinfoResponse extends BaseOutDo {

	private MtopWirelessVideoSyncuploadinfoResponseData data;

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
	}

	@Override
	public MtopWirelessVideoSyncuploadinfoResponseData getData() {
		return data;
	}

	public void setData(MtopWirelessVideoSyncuploadinfoResponseData data) {
		this.data = data;
	}
}
