/*
 * Mtop data object carrying one boolean result, false until set.
 */
package com.alibaba.wireless.wangwang.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AccountOtherStatusData implements IMTOPDataObject {
	
	boolean result;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
	
	
}
