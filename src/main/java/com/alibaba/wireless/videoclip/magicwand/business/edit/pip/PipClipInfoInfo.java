/*
 * Picture-in-picture clip data: a DefaultClipInfo whose only addition is the type value 7 passed
 * to the base constructor.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.pip;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;

/**
 * 画中画轨道视图数据
 */
public class PipClipInfoInfo extends DefaultClipInfo {
	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	/**
	 * Passes 7, the same value PipTrackInfo.getType returns. It is protected, so instances come
	 * from this package or subclasses.
	 */
	protected PipClipInfoInfo() {
		super(7);
	}
}
