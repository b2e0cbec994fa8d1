/*
 * Mtop output object narrowing getData to MtopAliWwCbuWwImChatPageDataResponseData, the chat page
 * payload.
 */
package com.alibaba.wireless.wangwang.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAliWwCbuWwImChatPageDataResponse extends BaseOutDo {
	private MtopAliWwCbuWwImChatPageDataResponseData data;

	@Override
	public MtopAliWwCbuWwImChatPageDataResponseData getData() {
		return data;
	}

	public void setData(MtopAliWwCbuWwImChatPageDataResponseData data) {
		this.data = data;
	}
}
