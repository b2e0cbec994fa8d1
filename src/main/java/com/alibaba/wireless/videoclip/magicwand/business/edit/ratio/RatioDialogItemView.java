/*
 * Single cell of the aspect-ratio picker. It wraps a CommonEditItemView of fixed height and sets
 * its width from the ratio the cell shows. bindData writes the label and the selected state and
 * installs a click listener. A click marks the cell selected and reports the ratio to the
 * callback. The callback interface also carries the dialog-close events, so one object handles
 * both.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.ratio;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.base.TemplateRatio;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.BottomDialogData;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonEditItemView;

public class RatioDialogItemView extends FrameLayout {
	/**
	 * May be null; the click handler checks it before use.
	 */
	private OnItemViewCallback mCallback;
	private CommonEditItemView mItemView;

	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	public RatioDialogItemView(Context context, OnItemViewCallback callback) {
		super(context);
		this.mCallback = callback;
		initView();
	}

	private void initView() {
		initCommonEditItemView();
	}

	private void initCommonEditItemView() {
		mItemView = new CommonEditItemView(getContext());
		// Starts at match-parent in both directions, centered. The height is then fixed at dp60,
		// and bindData overwrites the width.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.height = UIConst.dp60;
		addView(mItemView, layoutParams);
	}

	/**
	 * Runs again each time the RecyclerView reuses this view, so every part, the click listener
	 * included, is reset from itemData. itemData.mValue must not be null, because it is unboxed
	 * with intValue().
	 */
	public void bindData(BottomDialogData<Integer> itemData) {
		mItemView.setText(itemData.mText);
		mItemView.setItemSelected(itemData.mIsCurValue);

		// Replaces any listener from an earlier bind, so a reused view reports only its current
		// item's value.
		this.setOnClickListener(view -> {
			// Only this cell's selection is set here. Other cells change only when their data is
			// rebound.
			mItemView.setItemSelected(true);
			if (mCallback != null) {
				mCallback.onRatioItemClick(itemData.mValue.intValue());
			}
		});

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mItemView.getLayoutParams();
		// The width is the fixed height times the ratio for this value, truncated by the int cast.
		// For example, a height of 180 px and a ratio of 0.5 give a width of 90 px.
		layoutParams.width = (int) (layoutParams.height * TemplateRatio.getRatio(itemData.mValue.intValue()));
		mItemView.setLayoutParams(layoutParams);
	}

	/**
	 * Adds the ratio click to the dialog callback, so one implementation serves both the item
	 * views and RatioDialogView.
	 */
	public interface OnItemViewCallback extends BaseBottomDialog.OnDialogCallback {
		void onRatioItemClick(int ratio);
	}
}
