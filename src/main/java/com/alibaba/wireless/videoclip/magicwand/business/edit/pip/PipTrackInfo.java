/*
 * Picture-in-picture track data: a DefaultTrackInfo that forwards its change listener to the base
 * class and overrides getType to return 7, the value PipClipInfoInfo gives its clips.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.pip;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultTrackInfo;

/**
 * 画中画轨道数据
 */
public class PipTrackInfo extends DefaultTrackInfo {
	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	/**
	 * The listener is handed straight to DefaultTrackInfo and is marked non-null.
	 */
	public PipTrackInfo(@NonNull BaseTrackInfo.DataChangeListener change) {
		super(change);
	}

	/**
	 * Returns 7, matching the value PipClipInfoInfo passes to its base constructor.
	 */
	@Override
	public int getType() {
		return 7;
	}
}
