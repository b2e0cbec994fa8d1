package com.alibaba.wireless.floatcell.core;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * What a float cell shows: it puts its content into the cell's root view when the cell starts and
 * reports the cell's life to its callbacks.
 */
public interface ICellContainer {
    void setFloatView(IFloatView floatView);

    IFloatView getFloatView();

    void onStart(Activity context);

    void onAttached(ViewGroup floatParent);

    void onShowed(ViewGroup floatParent);

    void onDetached(ViewGroup floatParent);

    void onDismiss();

    void addContainerLifeCallBack(IFloatLifeCallBack callBack);

    /**
     * The renderer of the content (a web view, a page instance), or null.
     */
    Object getRenderHand();
}
