/*
 * Provides a shared tracker for Page_VideoManage with its spm value and no behavior of its own.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

/**
 * 视频管理页UT
 *
 */
public class VideoManagerPageTracker extends ActivityTracker {

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}

	/**
	 * Built during class initialization; both constants are compile-time values, so they are
	 * already set.
	 */
	public static final VideoManagerPageTracker TRACKER = new VideoManagerPageTracker();

	private static final String PAGE_NAME = "Page_VideoManage";

	private static final String PAGE_SPM = "a211fk.10471491";

	public VideoManagerPageTracker() {
		super(PAGE_NAME, PAGE_SPM);
	}

}
