/*
 * Thin presenter that builds a ChangeSpeedView with the caller's callback, returns it from
 * getView, and passes setCurSpeed on to it.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.speed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;

public class ChangeSpeedPresenter extends BasePresenter {
	private ChangeSpeedView mView;

	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	public ChangeSpeedPresenter(@NonNull Context context, ChangeSpeedView.OnViewCallback callback) {
		super(context);

		mView = new ChangeSpeedView(context, callback);
	}

	@Override
	public View getView() {
		return mView;
	}

	public void setCurSpeed(float value) {
		mView.setCurSpeed(value);
	}
}
