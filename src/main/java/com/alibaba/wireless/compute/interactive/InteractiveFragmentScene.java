package com.alibaba.wireless.compute.interactive;

import androidx.fragment.app.Fragment;

/**
 * A scene that is a Fragment.
 */
public class InteractiveFragmentScene extends InteractiveScene {

    public InteractiveFragmentScene(Fragment fragment) {
        super(fragment);
    }
}
