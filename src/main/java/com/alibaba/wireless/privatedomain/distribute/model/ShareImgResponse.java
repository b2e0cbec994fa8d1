/*
 * MTOP response wrapper holding a ShareImgResponseData payload, exposed through a matching getter
 * and setter.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class ShareImgResponse extends BaseOutDo {
	private ShareImgResponseData data;

	public ShareImgResponseData getData() {
		return data;
	}

	public void setData(ShareImgResponseData data) {
		this.data = data;
	}
}
