package com.taobao.android.librace.algorithm;

/**
 * A 4x4 float matrix reported by the algorithm, kept as a copy of the given values.
 */
public class AlgM44f
{
	AlgM44f(float[] m)
	{
		data = new float[16];
		System.arraycopy(m, 0, data, 0, Math.min(16, m.length));
	}

	public float[] data;
};
