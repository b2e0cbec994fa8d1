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
}
