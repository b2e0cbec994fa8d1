/*
 * Mtop output object narrowing getData to the footprint-order payload.
 */
package com.alibaba.wireless.wangwang.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAliWwImChatPageFootprintOrderResponse extends BaseOutDo {
	private MtopAliWwImChatPageFootprintOrderResponseData data;

	@Override
	public MtopAliWwImChatPageFootprintOrderResponseData getData() {
		return data;
	}

	public void setData(MtopAliWwImChatPageFootprintOrderResponseData data) {
		this.data = data;
	}
}
