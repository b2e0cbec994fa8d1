/*
 * Deprecated helpers for string equality and an Android Q version check.
 */
package com.taobao.taopai.utils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.android.os.BuildCompat;

public class NormalUtil {

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}

	@Deprecated
	public static final boolean safeEqualsTo(String s1, String s2) {
		// Equal non-null strings compare true. Unlike Objects.equals, two nulls yield false, and
		// when only s1 is null, s2.equals(null) gives false.
		if (null != s1) {
			return s1.equals(s2);
		} else {
			if (null != s2) {
				return s2.equals(s1);
			} else {
				return false;
			}
		}
	}

	@Deprecated
	public static boolean isAndroidQ() {
		return BuildCompat.isAtLeastQ();
	}

}
