package com.alibaba.wireless.actwindow.util;

import android.app.Activity;

/**
 * The app's keyboard height observer, as the pop windows name it.
 */
public abstract class KeyboardHeightChangeObserver extends com.alibaba.wireless.utils.KeyboardHeightChangeObserver {

    public KeyboardHeightChangeObserver(Activity activity) {
        super(activity);
    }
}
