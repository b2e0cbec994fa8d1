/*
 * Bottom dialog for changing playback speed. The constructor builds a ChangeSpeedPresenter, which
 * owns the ruler view, and registers a dismiss listener. show(float) sets the ruler value before
 * the dialog appears.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.speed;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;

/**
 * 调整速度面板
 */

public class ChangeSpeedPanelDialog extends BaseBottomDialog {
	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	public ChangeSpeedPanelDialog(Context context, ChangeSpeedView.OnViewCallback callback) {
		super(context);

		mPresenter = new ChangeSpeedPresenter(mContext, callback);

		// Reports onDialogClose on every dismissal, including ones that do not go through the
		// view's buttons. A null callback is skipped here.
		setOnDismissListener(dialog -> {
			if (callback != null) {
				callback.onDialogClose();
			}
		});
	}

	@Override
	public BasePresenter createPresenter() {
		return mPresenter;
	}

	/**
	 * Moves the ruler to speed before showing, so it opens at the clip's current speed instead of
	 * the default 1.0.
	 */
	public void show(float speed) {
		((ChangeSpeedPresenter) mPresenter).setCurSpeed(speed);
		super.show();
	}

}
