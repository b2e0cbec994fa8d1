/*
 * Response envelope whose getData narrows the return type to
 * MtopWirelessVideoSyncmediauploadinfoResponseData, so callers read the typed payload without a
 * cast.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopWirelessVideoSyncmediauploadinfoResponse extends BaseOutDo {

	private MtopWirelessVideoSyncmediauploadinfoResponseData data;

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
	}

	@Override
	public MtopWirelessVideoSyncmediauploadinfoResponseData getData() {
		return data;
	}

	public void setData(MtopWirelessVideoSyncmediauploadinfoResponseData data) {
		this.data = data;
	}
}
