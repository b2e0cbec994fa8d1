/*
 * Holds recording limits, frame sizes and defaults. It also has a check for which business scene
 * strings count as social, and a plain data holder for filter entries.
 */
package com.taobao.taopai.utils;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

public class TPConstants {

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}

	/**
	 * 最短的录制时间,单位是ms，
	 */
	public static final int MIN_VIDEO_TIME_MILLIS = 1000;

	public static final float DURATION_PER_IMG = 1.0f * 1000000L;

	public static float getMinVideoTimeS() {
		// Converts the millisecond minimum to seconds, e.g. 1000 / 1000 = 1.0f; the float cast
		// keeps any fraction if the constant changes.
		float minTime = (float) MIN_VIDEO_TIME_MILLIS / 1000;
		return minTime;
	}

	/**
	 * 最大的切割录制上限
	 */
	public static final int MAX_CLIP_RECORD_NUMS = 10;

	public static final int MIN_RECORDER_CLIP_DURATION = 1000;
	/**
	 * 最后切割剩下的最小的录制时间
	 */
	public static final int LAST_MIN_CLIP_RECORD_TIME = 1000;

	public static final int MAX_DEFAULT_RECORD_DURATION = 3 * 60;
	/**
	 * The same minimum in microseconds, 1000 * 1000L = 1,000,000, computed in long arithmetic.
	 */
	public static final long MIN_VIDEO_TIME = MIN_VIDEO_TIME_MILLIS * 1000L;

	public static final int RECORDER_SUM_HEIGHT = 720;

	public static final int RECORDER_SUM_WIDTH = 1280;

	public static final int RECORD_DEFAULT_QUALITY = 0x00000000;

	/**
	 * Matches a fixed set of names exactly, plus any string starting with "unipublish_".
	 * TextUtils.equals and the explicit null check make a null mbiz return false.
	 */
	public static boolean isSocialScene(String mbiz) {
		return TextUtils.equals("social", mbiz)
				|| TextUtils.equals("rate", mbiz)
				|| TextUtils.equals("tbonion", mbiz)
				|| TextUtils.equals("tbonion_rate", mbiz)
				|| TextUtils.equals("iHome", mbiz)
				|| (mbiz != null && mbiz.startsWith("unipublish_"))
				|| TextUtils.equals("default", mbiz)
				|| TextUtils.equals("ifashion", mbiz);
	}

	/**
	 * Mutable holder with public fields and no behaviour; choosed starts false and every other
	 * field keeps its Java default.
	 */
	public static class TPFilterInfo {

		static {
			Dog.watch(264, "com.taobao.android:taopai_business");
		}

		public int drawableId;

		public String nick;

		public String name;

		public String utName;

		public String templateName;

		public int filterIndex;

		public int type;

		public int chooseCount;

		public boolean choosed = false;
	}

}
