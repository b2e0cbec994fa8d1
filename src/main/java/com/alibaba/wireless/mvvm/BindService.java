package com.alibaba.wireless.mvvm;

import android.view.View;

/**
 * Inflates a layout and binds its views to a view model. owner is an Activity, a Fragment or a
 * {@link com.alibaba.wireless.mvvm.support.BindContext}.
 */
public interface BindService {

    View bind(Object owner, int layoutId, IViewModel viewModel);
}
