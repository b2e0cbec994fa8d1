package com.alibaba.wireless.floatcell.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The root view of a float cell, laid over an activity's content.
 */
public interface IFloatView {
    boolean attach(Activity context, ViewGroup root);

    void show(Activity context, ViewGroup root);

    boolean detach(Activity context);

    FloatConfig getFloatConfig();

    void dismiss();

    void loadView(View floatView, ViewGroup.LayoutParams layoutParams);

    boolean isShowing();

    /**
     * Takes the view out of whatever parent holds it.
     */
    default void detach() {
        if (this instanceof View && ((View) this).getParent() instanceof ViewGroup) {
            ((ViewGroup) ((View) this).getParent()).removeView((View) this);
        }
    }

    /**
     * Lays the view over another parent, at its configured size.
     */
    default void attach(ViewGroup root) {
        if (this instanceof View && ((View) this).getParent() == null && root != null) {
            root.addView((View) this, new ViewGroup.LayoutParams(getFloatConfig().getWidth(), getFloatConfig().getHeight()));
        }
    }
}
