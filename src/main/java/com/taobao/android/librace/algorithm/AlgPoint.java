/*
 * A mutable pair of float coordinates with public fields, visible only within its package.
 */
package com.taobao.android.librace.algorithm;

import com.alibaba.wireless.depdog.Dog;

class AlgPoint
{
	static {
		Dog.watch(350, "com.taobao.android:librace");
	}

	AlgPoint(float xx, float yy)
	{
		x = xx;
		y = yy;
	}

	public float x;
	public float y;
};
