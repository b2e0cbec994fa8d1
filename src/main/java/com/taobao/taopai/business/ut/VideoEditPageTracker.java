/*
 * Provides a shared tracker for Page_VideoWatch with its spm value and no behavior beyond its base
 * class.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

/**
 * 视频编辑页UT
 *
 */
public class VideoEditPageTracker extends ActivityTracker {

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}

	public static final VideoEditPageTracker TRACKER = new VideoEditPageTracker();


	public VideoEditPageTracker() {
		super("Page_VideoWatch", "a2141.9076461");
	}
}
