/*
 * MTOP response wrapper whose payload is a ForwardResponseData, read through an overridden getData
 * and set through a plain setter.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class ForwardResponse extends BaseOutDo {
	private ForwardResponseData data;

	@Override
	public ForwardResponseData getData() {
		return data;
	}

	public void setData(ForwardResponseData data) {
		this.data = data;
	}
}
