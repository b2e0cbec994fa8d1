/*
 * Callbacks through which a ruler reports the value under its centre, both while dragging and once
 * a snap settles.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.changespeed;

public interface OnScrollChangedListener {
    void onScrollChange(float value);

    void onScrollComplete(float value);
}
