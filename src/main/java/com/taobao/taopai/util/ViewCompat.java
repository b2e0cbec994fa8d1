/*
 * Extends androidx ViewCompat with a foreground getter that works across API levels.
 */
package com.taobao.taopai.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.depdog.Dog;

public class ViewCompat extends androidx.core.view.ViewCompat {

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public static Drawable getForeground(View view) {
		// View.getForeground exists from API 23; before that only FrameLayout exposes a
		// foreground, so other views yield null.
		if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
			return view.getForeground();
		}

		if (view instanceof FrameLayout) {
			return getForeground((FrameLayout) view);
		}

		return null;
	}

	public static Drawable getForeground(FrameLayout frameLayout) {
		return frameLayout.getForeground();
	}
}
