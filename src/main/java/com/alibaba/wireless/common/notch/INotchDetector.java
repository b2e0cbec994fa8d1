package com.alibaba.wireless.common.notch;

import android.content.Context;

/**
 * One phone maker's way of telling whether the screen has a notch.
 */
public interface INotchDetector {

    boolean hasNotch(Context context);
}
