/*
 * Adapts a RocUIComponent holding StringComponentData to a CTReceptionForBuyerView built in
 * createView, and passes each newly set mData to that view.
 */
package com.alibaba.wireless.wangwang.cybertron.component.buyer;

import android.content.Context;

import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.StringComponentData;

public class BuyerComponent extends RocUIComponent<StringComponentData> {


	public BuyerComponent(Context context) {
		super(context);
	}

	@Override
	protected CTReceptionForBuyerView createView() {
		return new CTReceptionForBuyerView(mContext);
	}

	@Override
	public Class<StringComponentData> getTransferClass() {
		return StringComponentData.class;
	}

	/**
	 * Superclass errors are printed and swallowed, so the view update below still runs with
	 * whatever mData holds at that point.
	 */
	@Override
	public void setData(Object data) {
		try {
			super.setData(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mData != null && mHost != null){
			((CTReceptionForBuyerView) mHost).setData(mData);
		}
	}

	/**
	 * Unlike the one-argument form, this lets superclass exceptions propagate, which skips the
	 * view update.
	 */
	@Override
	public void setData(Object data, boolean isAnimTransfer) throws Exception {
		super.setData(data, isAnimTransfer);
		if (mData != null && mHost != null){
			((CTReceptionForBuyerView) mHost).setData(mData);
		}
	}
}
