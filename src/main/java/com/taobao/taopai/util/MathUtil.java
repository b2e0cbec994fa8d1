package com.taobao.taopai.util;

import com.alibaba.wireless.depdog.Dog;

public class MathUtil {

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	/**
	 * Round-half-up division
	 */
	public static int divRound(int dividend, int divisor) {
		/*
			 平均值fp四舍五入
			 floor(fp+0.5) = floor((q*b+r)/b + 0.5) = floor(q + (r/b + 0.5)) = floor(q + floor(r/b + 0.5))
			 常规除法：floor((q*b+r)/b) = floor(q + r/b) = q + floor(r/b)
			 */
		return (dividend + (divisor / 2)) / divisor;
	}

	/**
	 * Alignment must be a power of two. Example: align2(13, 8) = 20 & ~7 = 16. Exact multiples are
	 * unchanged.
	 */
	public static int align2(final int value, final int alignment) {
		return (value + alignment - 1) & ~(alignment - 1);
	}
}
