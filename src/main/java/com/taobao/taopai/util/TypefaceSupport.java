/*
 * Returns the platform MONOSPACE typeface unless it is the same object as DEFAULT, SANS_SERIF or
 * SERIF; in that case it creates the "serif-monospace" family by name.
 */
package com.taobao.taopai.util;

import android.graphics.Typeface;

import com.alibaba.wireless.depdog.Dog;

public class TypefaceSupport {

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public static Typeface getMonospaceTypeface() {
		if (Typeface.MONOSPACE != Typeface.DEFAULT &&
				Typeface.MONOSPACE != Typeface.SANS_SERIF &&
				Typeface.MONOSPACE != Typeface.SERIF) {
			return Typeface.MONOSPACE;
		}

		return Typeface.create("serif-monospace", Typeface.NORMAL);
	}
}
