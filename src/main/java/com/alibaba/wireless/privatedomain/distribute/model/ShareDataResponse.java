/*
 * MTOP response wrapper holding a ShareDataResponseData payload, exposed through a matching getter
 * and setter.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class ShareDataResponse extends BaseOutDo {
	private ShareDataResponseData data;

	public ShareDataResponseData getData() {
		return data;
	}

	public void setData(ShareDataResponseData data) {
		this.data = data;
	}
}
