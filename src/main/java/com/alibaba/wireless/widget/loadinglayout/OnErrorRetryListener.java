package com.alibaba.wireless.widget.loadinglayout;

/**
 * Listener a refresh view is given for the retry action of its error state.
 */
public interface OnErrorRetryListener {
}
