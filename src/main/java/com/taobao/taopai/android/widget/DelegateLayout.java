/*
 * A ViewGroup that hands layout-param creation, checking, measuring and layout to a swappable
 * LayoutManager. Its overrides are final, so behaviour changes only by installing a different
 * manager. The default manager measures to the spec sizes, never positions children, and hands out
 * one shared WRAP_CONTENT params object for every request. setLayoutManager re-checks each
 * existing child against the new manager and replaces params it rejects.
 */
package com.taobao.taopai.android.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.wireless.depdog.Dog;

@Keep
public final class DelegateLayout extends ViewGroup {

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	/**
	 * One shared instance is returned for every child by the base manager, so any change made to
	 * it shows on all children holding it.
	 */
	public static final LayoutParams NULL_LAYOUT_PARAMS = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

	/**
	 * Accepts any non-null params but creates only the shared NULL_LAYOUT_PARAMS, and never
	 * measures or positions children.
	 */
	public static class LayoutManager {

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}

        protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
            return NULL_LAYOUT_PARAMS;
		}

        protected ViewGroup.LayoutParams generateLayoutParams(Context context, AttributeSet attributeSet) {
            return NULL_LAYOUT_PARAMS;
		}

        protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
			return NULL_LAYOUT_PARAMS;
		}

		/**
		 * Takes the spec sizes whatever their mode, e.g. AT_MOST 500 still measures 500; children
		 * are not measured.
		 */
		protected void onMeasure(DelegateLayout host, int widthMeasureSpec, int heightMeasureSpec) {
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			int height = View.MeasureSpec.getSize(heightMeasureSpec);
			setMeasuredDimension(host, width, height);
		}

		protected void onLayout(DelegateLayout host, boolean changed, int l, int t, int r, int b) {
		}

		/**
		 * Lets LayoutManager subclasses set the host's size, since View.setMeasuredDimension is
		 * protected.
		 */
		protected static void setMeasuredDimension(DelegateLayout host, int w, int h) {
			host.setMeasuredDimension(w, h);
		}
		protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
			return p != null;
		}
	}

	public DelegateLayout(Context context) {
		this(context, null);
	}

	public DelegateLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DelegateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public DelegateLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}


	/**
	 * Always non-null: instance fields are initialised after static ones, so NULL_LAYOUT_MANAGER
	 * exists by construction time even though it is declared below.
	 */
	@NonNull
	private LayoutManager layoutManager = NULL_LAYOUT_MANAGER;

	private final static LayoutManager NULL_LAYOUT_MANAGER = new LayoutManager();

	/**
	 * Null restores the default manager; children whose params the new manager rejects get
	 * converted ones.
	 */
	public void setLayoutManager(@Nullable LayoutManager manager) {
		if (null == manager) {
			layoutManager = NULL_LAYOUT_MANAGER;
		} else {
			layoutManager = manager;
		}

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams p = child.getLayoutParams();
			if (!layoutManager.checkLayoutParams(p)) {
				child.setLayoutParams(layoutManager.generateLayoutParams(p));
			}
		}
	}



	@Override
    final protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return layoutManager.checkLayoutParams(p);
	}

	@Override
	final protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return layoutManager.generateDefaultLayoutParams();
	}

	@Override
	final public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		final Context context = getContext();
		return layoutManager.generateLayoutParams(context, attrs);
	}

	@Override
	final protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return layoutManager.generateLayoutParams(p);
	}


	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		layoutManager.onMeasure(this, widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutManager.onLayout(this, changed, l, t, r, b);
	}
}
