/*
 * Helpers for finding and refreshing layers inside Android drawables; where the API level allows
 * they use the framework method, and otherwise a manual fallback.
 */
package com.taobao.taopai.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import androidx.annotation.IdRes;

import com.alibaba.wireless.depdog.Dog;

public class DrawableCompat1 {

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public static int findIndexByLayerId(LayerDrawable that, @IdRes int id) {
		// From API 23 (M) the framework lookup is used. Older versions scan the layers in order
		// and return the first index whose id matches, or -1 if none does, including for an empty
		// LayerDrawable.
		if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
			return that.findIndexByLayerId(id);
		}

		for (int i = 0, imax = that.getNumberOfLayers(); i < imax; ++i) {
			if (id == that.getId(i)) {
				return i;
			}
		}

		return -1;
	}

	public static void invalidate(LayerDrawable that) {
		Rect rect = that.getBounds();
		int left = rect.left;
		int top = rect.top;
		int right = rect.right;
		int bottom = rect.bottom;
		// Shrinking to an empty rect and then restoring the saved bounds forces a real bounds
		// change, so the drawable reacts as if resized; setting identical bounds alone would not
		// trigger that.
		that.setBounds(0, 0, 0, 0);
		that.setBounds(left, top, right, bottom);
	}

	/**
	 * Searches depth first. A DrawableContainer recurses into each child from its constant state
	 * and returns the first non-null match. A LayerDrawable is asked for the layer id directly,
	 * without descending further. Any other drawable, or a null child, yields null.
	 */
	public static Drawable findDrawableById(Drawable root, int id) {
		if (root instanceof DrawableContainer) {
			DrawableContainer drawableContainer = (DrawableContainer) root;
			DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) drawableContainer.getConstantState();
			Drawable[] array = drawableContainerState.getChildren();
			for (Drawable child : array) {
				Drawable drawable = findDrawableById(child, id);
				if (null != drawable) {
					return drawable;
				}
			}
		} else if (root instanceof LayerDrawable) {
			LayerDrawable layerDrawable = (LayerDrawable) root;
			return layerDrawable.findDrawableByLayerId(id);
		}

		return null;
	}
}
