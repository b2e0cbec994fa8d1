/*
 * Mtop output object narrowing getData to ResourceBarData, which holds the show flag and the bar
 * result.
 */
package com.alibaba.wireless.wangwang.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ResourceBarResponse extends BaseOutDo {

	private ResourceBarData data;

	@Override
	public ResourceBarData getData() {
		return data;
	}

	public void setData(ResourceBarData data) {
		this.data = data;
	}
	
	
}
