/*
 * Provides a shared tracker for Page_VideoShare that reports three cover actions as button hits,
 * each passing the caller's params along.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;

/**
 * 视频分享页UT
 *
 */
public class VideoPosterPageTracker extends ActivityTracker {

	private static final String PAGE_SPM = "a211fk.12544072";

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}

	/**
	 * Built during class initialization; PAGE_SPM is a compile-time constant, so it is already
	 * set.
	 */
	public static final VideoPosterPageTracker TRACKER = new VideoPosterPageTracker();

	public VideoPosterPageTracker() {
		super("Page_VideoShare", PAGE_SPM);
	}

	/**
	 * Each action differs only in the hit name passed on.
	 */
	public void onOperation(TaopaiParams params) {
		onButtonHit("ShareVideoCover_Operation", params);
	}

	public void onTimeline(TaopaiParams params) {
		onButtonHit("ShareVideoCover_TimeLine", params);
	}

	public void onCancelCover(TaopaiParams params) {
		onButtonHit("ShareVideoCover_Cancel", params);
	}
}
