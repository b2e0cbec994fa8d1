/*
 * Footprint-order payload holding one topCyberArea Protocol, the same field name and type that the
 * chat page payload uses for its top area.
 */
package com.alibaba.wireless.wangwang.mtop;

import com.alibaba.wireless.cyber.v2.model.Protocol;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAliWwImChatPageFootprintOrderResponseData implements IMTOPDataObject {

	private Protocol topCyberArea;

	public Protocol getTopCyberArea() {
		return topCyberArea;
	}

	public void setTopCyberArea(Protocol topCyberArea) {
		this.topCyberArea = topCyberArea;
	}
}
