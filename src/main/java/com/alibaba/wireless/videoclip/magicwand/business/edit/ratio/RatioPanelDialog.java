/*
 * Bottom dialog for choosing the aspect ratio. The constructor builds a RatioPresenter with the
 * caller's callback, and createPresenter returns it. show(int) marks the current ratio in the list
 * before showing the dialog.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.ratio;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;

/**
 * 比例面板
 */

public class RatioPanelDialog extends BaseBottomDialog {
	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	public RatioPanelDialog(Context context, RatioDialogItemView.OnItemViewCallback callback) {
		super(context);

		// Built after super, using the mContext the base class holds. createPresenter only returns
		// this instance.
		mPresenter = new RatioPresenter(mContext, callback);
	}

	@Override
	public BasePresenter createPresenter() {
		return mPresenter;
	}

	/**
	 * Flags and rebinds first, so the dialog opens with curRatio already highlighted.
	 */
	public void show(int curRatio) {
		((RatioPresenter) mPresenter).setCurRatio(curRatio);
		super.show();
	}
}
