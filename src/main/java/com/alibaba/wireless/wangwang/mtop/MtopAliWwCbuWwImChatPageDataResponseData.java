/*
 * Payload of the chat page data response, with one field per page area. topCyberArea and bottomTab
 * are Protocol values. The other areas use dedicated models: TopOffer, BottomOffer,
 * SellerTopOrder, QuickBuy, TopView, BottomPlus, the title bar data and the list of right-side
 * title items. Every field starts null and has a plain getter and setter, so callers see any
 * missing area as null.
 */
package com.alibaba.wireless.wangwang.mtop;

import com.alibaba.wireless.cyber.v2.model.Protocol;
import com.alibaba.wireless.wangwang.ui2.talking.mtop.ChattitlebarinfoResponseData;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAliWwCbuWwImChatPageDataResponseData implements IMTOPDataObject {


	private Protocol topCyberArea;

	public Protocol getTopCyberArea() {
		return topCyberArea;
	}

	public void setTopCyberArea(Protocol topCyberArea) {
		this.topCyberArea = topCyberArea;
	}

	private Protocol bottomTab;

	public Protocol getBottomTab() {
		return bottomTab;
	}

	public void setBottomTab(Protocol bottomTab) {
		this.bottomTab = bottomTab;
	}



	private BottomOffer bottomOffer;


	public BottomOffer getBottomOffer() {
		return bottomOffer;
	}
	
	/**
	 * Right-side title-bar items; null until set, not an empty list.
	 */
	private List<TitleRightItem> topRightData;
	
	public List<TitleRightItem> getTopRightData() {
		return topRightData;
	}

	public void setTopRightData(List<TitleRightItem> topRightData) {
		this.topRightData = topRightData;
	}

	public void setBottomOffer(BottomOffer bottomOffer) {
		this.bottomOffer = bottomOffer;
	}

	private SellerTopOrder sellerTopOrder;

	public SellerTopOrder getSellerTopOrder() {
		return sellerTopOrder;
	}

	public void setSellerTopOrder(SellerTopOrder sellerTopOrder) {
		this.sellerTopOrder = sellerTopOrder;
	}

	private TopOffer topOffer;

	public TopOffer getTopOffer() {
		return topOffer;
	}

	public void setTopOffer(TopOffer topOffer) {
		this.topOffer = topOffer;
	}

	/**
	 * The field is named quick_buy while its accessors use QuickBuy, so keep that difference in
	 * mind when renaming either one.
	 */
	private QuickBuy quick_buy;

	public QuickBuy getQuickBuy() {
		return quick_buy;
	}

	public void setQuickBuy(QuickBuy quick_buy) {
		this.quick_buy = quick_buy;
	}

	private TopView topView;

	public TopView getTopView() {
		return topView;
	}

	public void setTopView(TopView topView) {
		this.topView = topView;
	}

	private ChattitlebarinfoResponseData titleBar;

	public ChattitlebarinfoResponseData getTitleBar() {
		return titleBar;
	}

	public void setTitleBar(ChattitlebarinfoResponseData titleBar) {
		this.titleBar = titleBar;
	}

	private BottomPlus bottomPlus;

	public BottomPlus getBottomPlus() {
		return bottomPlus;
	}

	public void setBottomPlus(BottomPlus bottomPlus) {
		this.bottomPlus = bottomPlus;
	}
}
