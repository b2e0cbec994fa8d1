/*
 * Page enter, leave and destroy callbacks that ActivityFragmentLifecycle forwards to listeners.
 */
package com.alibaba.wireless.video.lifecycle;

public interface LifecycleListener {
    void onPageEnter();

    void onPageLeave();

    void onDestroy();
}
