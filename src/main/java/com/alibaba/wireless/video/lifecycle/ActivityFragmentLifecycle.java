package com.alibaba.wireless.video.lifecycle;

public class ActivityFragmentLifecycle {
    public void addListener(LifecycleListener arg0) {
    }

    public void onPageLeave() {
    }

    public void onPageEnter() {
    }

    public void onDestroy() {
    }
}
