/*
 * Provides a shared tracker for Page_Import_Video with its spm value and no behavior of its own.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

/**
 * 视频导入页UT of Page_Import_Video
 *
 */
public class VideoImportPageTracker extends ActivityTracker {

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}

	/**
	 * PAGE_NAME is a compile-time constant, so the constructor sees its value even though it is
	 * declared later.
	 */
	public static final VideoImportPageTracker TRACKER = new VideoImportPageTracker();

	private static final String PAGE_NAME = "Page_Import_Video";

	public VideoImportPageTracker() {
		super(PAGE_NAME, "a211fk.12544057");
	}

}
