/*
 * Response envelope for the incremental play call; getData narrows the return type to
 * MtopTaobaoSvideoIncrplayResponseData so callers need no cast.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoSvideoIncrplayResponse extends BaseOutDo {

	private MtopTaobaoSvideoIncrplayResponseData data;

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
	}

	@Override
	public MtopTaobaoSvideoIncrplayResponseData getData() {
		return data;
	}

	public void setData(MtopTaobaoSvideoIncrplayResponseData data) {
		this.data = data;
	}
}
