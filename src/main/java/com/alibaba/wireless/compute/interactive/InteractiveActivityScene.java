package com.alibaba.wireless.compute.interactive;

import android.app.Activity;

/**
 * A scene that is an Activity.
 */
public class InteractiveActivityScene extends InteractiveScene {

    public InteractiveActivityScene(Activity activity) {
        super(activity);
    }
}
