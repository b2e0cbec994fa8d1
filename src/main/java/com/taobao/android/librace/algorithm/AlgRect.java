package com.taobao.android.librace.algorithm;

/**
 * A rectangle reported by the algorithm, edges as given.
 */
public class AlgRect
{
	AlgRect(float l, float t, float r, float b)
	{
		left = l;
		top = t;
		right = r;
		bottom = b;
	}

	public float left;
	public float top;
	public float right;
	public float bottom;
};
