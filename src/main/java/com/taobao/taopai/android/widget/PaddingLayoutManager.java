/*
 * Sizes the host to its spec and gives every child an EXACTLY spec of the host size minus padding.
 * Each child that is not GONE is then laid out over the same padded rectangle, so children stack
 * on top of one another.
 */
package com.taobao.taopai.android.widget;

import android.view.View;

import com.alibaba.wireless.depdog.Dog;

public class PaddingLayoutManager extends DelegateLayout.LayoutManager {

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	@Override
	protected void onMeasure(DelegateLayout host, int widthMeasureSpec, int heightMeasureSpec) {
		int w = View.MeasureSpec.getSize(widthMeasureSpec);
		int h = View.MeasureSpec.getSize(heightMeasureSpec);
		// The host takes the full spec size; padding is subtracted only from the child specs.
		setMeasuredDimension(host, w, h);
		w -= host.getPaddingLeft() + host.getPaddingRight();
		h -= host.getPaddingTop() + host.getPaddingBottom();

		// For example, width 1080 with 24 padding on each side gives each child EXACTLY 1032.
		widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);

		final int count = host.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = host.getChildAt(i);
			child.measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(DelegateLayout host, boolean changed, int l, int t, int r, int b) {
		int count = host.getChildCount();
		// Converts parent-relative bounds to host-local ones, e.g. l=0, r=1080 with 24 right
		// padding gives r=1056 and l set to the left padding.
		r = r - l - host.getPaddingRight();
		l = host.getPaddingLeft();
		b = b - t - host.getPaddingBottom();
		t = host.getPaddingTop();
		for (int i = 0; i < count; i++) {
			View child = host.getChildAt(i);
			// GONE children are skipped here but were still measured in onMeasure.
			if (View.GONE == child.getVisibility()) {
				continue;
			}

			child.layout(l, t, r, b);
		}
	}
}
