/*
 * Response envelope for the video-detail query; getData narrows the return type to
 * MtopAlibabaOffervideoGetvideodetail2ResponseData so callers need no cast.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlibabaOffervideoGetvideodetail2Response extends BaseOutDo {
	private MtopAlibabaOffervideoGetvideodetail2ResponseData data;

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
	}

	@Override
	public MtopAlibabaOffervideoGetvideodetail2ResponseData getData() {
		return data;
	}

	public void setData(MtopAlibabaOffervideoGetvideodetail2ResponseData data) {
		this.data = data;
	}
}
