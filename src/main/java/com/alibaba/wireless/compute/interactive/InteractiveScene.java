package com.alibaba.wireless.compute.interactive;

/**
 * The page (an Activity or a Fragment) on which interactive UI is shown.
 */
public abstract class InteractiveScene {
    private final Object mScene;

    protected InteractiveScene(Object scene) {
        mScene = scene;
    }

    public Object getScene() {
        return mScene;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + mScene + "}";
    }
}
