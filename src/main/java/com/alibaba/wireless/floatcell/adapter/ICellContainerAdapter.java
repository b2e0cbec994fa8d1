/*
 * Lets a FloatCell get a custom container: the cell calls onCreate once, while being built, with a
 * main-thread handler, and uses the result instead of a DefaultCellContainer.
 */
package com.alibaba.wireless.floatcell.adapter;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.wireless.floatcell.core.FloatConfig;
import com.alibaba.wireless.floatcell.core.ICellContainer;

/**
 * Makes the container of a float cell.
 */
public interface ICellContainerAdapter {
    ICellContainer onCreate(Activity context, FloatConfig floatConfig, Handler handler);
}
