/*
 * Linear search helpers over an int array.
 */
package com.taobao.taopai.utils;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;

public class ArrayUtils {

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public static boolean contains(@NonNull int[] array, int v) {
		// indexOf returns -1 when the value is absent, so contains is true only for a non-negative
		// index; an empty array gives false.
		return 0 <= indexOf(array, v);
	}

	public static int indexOf(@NonNull int[] array, int v) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == v) {
				return i;
			}
		}

		return -1;
	}
}
