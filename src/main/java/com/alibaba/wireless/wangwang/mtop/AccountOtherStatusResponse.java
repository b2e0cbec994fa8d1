/*
 * Mtop output object whose getData override narrows the return type to AccountOtherStatusData.
 */
package com.alibaba.wireless.wangwang.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class AccountOtherStatusResponse extends BaseOutDo {
	
	private AccountOtherStatusData data;
	
	@Override
	public AccountOtherStatusData getData() {
		return data;
	}

	public void setData(AccountOtherStatusData data) {
		this.data = data;
	}
}
