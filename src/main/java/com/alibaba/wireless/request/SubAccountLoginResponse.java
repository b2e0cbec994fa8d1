/*
 * Response wrapper whose getData override returns the typed SubAccountLoginResponseData held in a
 * field, which is filled through setData.
 */
package com.alibaba.wireless.request;

import mtopsdk.mtop.domain.BaseOutDo;

public class SubAccountLoginResponse extends BaseOutDo {

	private SubAccountLoginResponseData data;

	@Override
	public SubAccountLoginResponseData getData() {
		return data;
	}

	public void setData(SubAccountLoginResponseData data) {
		this.data = data;
	}
	
}
