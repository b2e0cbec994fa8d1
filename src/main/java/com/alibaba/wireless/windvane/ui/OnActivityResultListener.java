package com.alibaba.wireless.windvane.ui;

/**
 * A listener that a web screen holds for the results of screens it started.
 */
public interface OnActivityResultListener {
}
