package com.alibaba.wireless.floatcell.core;

import android.view.ViewGroup;

/**
 * Told as a float cell is attached to, shown in, detached from its parent and dismissed.
 */
public interface IFloatLifeCallBack {
    void onShowed(ViewGroup floatParent);

    void onAttached(ViewGroup floatParent);

    void onDetached(ViewGroup floatParent);

    void onDismissed();
}
