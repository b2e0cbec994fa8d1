/*
 * Content of the speed bottom dialog: a ScrollRulerLayout that starts at 1.0, with the speed title
 * and an OK button. OK sends the ruler's current value through onChangeSpeedClick and then
 * onDialogClose. Close sends only onDialogClose. The same callback also receives the ruler's
 * scroll events, because OnViewCallback extends OnScrollCallback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.speed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.BottomDialogBaseView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;
import com.alibaba.wireless.videoclip.magicwand.common.view.changespeed.RulerHelper;
import com.alibaba.wireless.videoclip.magicwand.common.view.changespeed.ScrollRulerLayout;

public class ChangeSpeedView extends BottomDialogBaseView {
	private OnViewCallback mCallback;
	private ScrollRulerLayout mScrollRulerLayout;

	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	public ChangeSpeedView(@NonNull Context context, OnViewCallback callback) {
		super(context);
		this.mCallback = callback;
		configContentView();
	}

	/**
	 * Leaves the speed unreported, so cancelling applies nothing.
	 */
	@Override
	protected void onCloseClick() {
		mCallback.onDialogClose();
	}

	@Override
	protected void onOKClick() {
		// The speed is reported before the close, so the handler gets the value while the dialog
		// is still open.
		mCallback.onChangeSpeedClick(mScrollRulerLayout.getCurrentValue());
		mCallback.onDialogClose();
	}

	@Override
	protected String getTitleText() {
		return getResources().getString(R.string.changespeed);
	}

	@Override
	protected View getContentView() {
		mScrollRulerLayout = new ScrollRulerLayout(getContext());
		mScrollRulerLayout.setScaleMark(RulerHelper.DEFAULT_SCALE_MARK);
		// The default 1.0 holds until setCurSpeed is called.
		mScrollRulerLayout.setCurrentValue(1.0F);
		return mScrollRulerLayout;
	}

	/**
	 * Uses mScrollRulerLayout, which only getContentView assigns, so it must have run first. The
	 * cast needs FrameLayout layout params from the base class.
	 */
	private void configContentView() {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mScrollRulerLayout.getLayoutParams();
		layoutParams.height = UIConst.dp160;
		mScrollRulerLayout.setLayoutParams(layoutParams);

		// The ruler reports scrolling to the same callback, which the interface below makes
		// possible.
		mScrollRulerLayout.setScrollCallback(mCallback);

		// Turns on the OK button, which handles confirmation here.
		showOkBtn();
	}

	public void setCurSpeed(float speed) {
		// Guards against setCurSpeed being called before getContentView has created the ruler.
		if (mScrollRulerLayout != null) {
			mScrollRulerLayout.setCurrentValue(speed);
		}
	}

	/**
	 * Joins the dialog-close, scroll and speed-confirm events into one callback type.
	 */
	public interface OnViewCallback extends BaseBottomDialog.OnDialogCallback, ScrollRulerLayout.OnScrollCallback {
		void onChangeSpeedClick(float speed);
	}
}
