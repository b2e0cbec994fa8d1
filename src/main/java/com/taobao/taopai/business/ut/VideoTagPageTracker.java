/*
 * Provides a shared tracker for Page_SelectTag with its spm value and no behavior of its own.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

/**
 * 导入标签选择UT of Page_SelectTag
 *
 */
public class VideoTagPageTracker extends ActivityTracker {

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}

	/**
	 * Built during class initialization; both constants are compile-time values, so they are
	 * already set.
	 */
	public static final VideoTagPageTracker TRACKER = new VideoTagPageTracker();

	private static final String PAGE_NAME = "Page_SelectTag";

	private static final String PAGE_SPM = "a211fk.13112623";

	public VideoTagPageTracker() {
		super(PAGE_NAME, PAGE_SPM);
	}

}
