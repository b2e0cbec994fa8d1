/*
 * Presenter for the ratio dialog. It builds the adapter and the view over
 * BottomNavSource.RATIO_LIST, gives both the caller's callback, and exposes the view through
 * getView. setCurRatio rewrites each entry's mIsCurValue flag and refreshes the list.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.ratio;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.BottomNavSource;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.BottomDialogData;

import java.util.List;

class RatioPresenter extends BasePresenter {
	private RatioDialogAdapter mAdapter;
	private RatioDialogView mView;
	/**
	 * A static list reached through BottomNavSource, so the selection flags written below live on
	 * that list and not per presenter.
	 */
	private List<BottomDialogData<Integer>> mList = BottomNavSource.RATIO_LIST;

	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	RatioPresenter(@NonNull Context context, RatioDialogItemView.OnItemViewCallback callback) {
		super(context);
		// The adapter and the view share the same list and callback. The adapter must exist first,
		// because the view attaches it in its constructor.
		mAdapter = new RatioDialogAdapter(mList, callback);
		mView = new RatioDialogView(context, mAdapter, callback);
	}

	@Override
	public View getView() {
		return mView;
	}

	/**
	 * 设置当前比例
	 *
	 * @param value 当前比例
	 */
	void setCurRatio(int value) {
		// Each entry is flagged exactly when its value equals value. For values 1, 2, 3 and value
		// 2, only the second entry is true. With no match all are false, and duplicate values
		// would all be true. A null mValue throws on intValue().
		for (int i = 0; i < mList.size(); i++) {
			mList.get(i).mIsCurValue = (mList.get(i).mValue.intValue() == value);
		}
		// Rebinds every visible row so the highlight matches the new flags.
		mAdapter.notifyDataSetChanged();
	}
}
