/*
 * Uses the same adapter pattern as the buyer component, but for the seller view. createView is
 * declared to return ReceptionForSellerView but builds a CTReceptionForSellerView. Both setData
 * overloads cast mHost to that subtype before passing mData on.
 */
package com.alibaba.wireless.wangwang.cybertron.component.seller;

import android.content.Context;

import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.StringComponentData;
import com.alibaba.wireless.wangwang.uikit.view.ReceptionForSellerView;

public class ReceptionForSellerComponent extends RocUIComponent<StringComponentData> {


	public ReceptionForSellerComponent(Context context) {
		super(context);
	}

	@Override
	protected ReceptionForSellerView createView() {
		return new CTReceptionForSellerView(mContext);
	}

	@Override
	public Class<StringComponentData> getTransferClass() {
		return StringComponentData.class;
	}

	/**
	 * Superclass errors are swallowed here, so only a null mData or a null mHost skips the view
	 * update.
	 */
	@Override
	public void setData(Object data) {
		try {
			super.setData(data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (mData != null && mHost != null){
			((CTReceptionForSellerView) mHost).setData(mData);
		}
	}

	@Override
	public void setData(Object data, boolean isAnimTransfer) throws Exception {
		super.setData(data, isAnimTransfer);
		if (mData != null && mHost != null){
			((CTReceptionForSellerView) mHost).setData(mData);
		}
	}
}
