/*
 * Reports whether the running device is at API level 21 (Lollipop) or higher.
 */
package com.taobao.taopai.util;

import android.os.Build;

import com.alibaba.wireless.depdog.Dog;

public class Utils {

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public static boolean isLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}
}
