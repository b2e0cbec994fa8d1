// Stand-in for the APM SDK's application monitor: listener types for app events and launch progress.
package com.taobao.application.common;

public interface Apm {

    interface OnApmEventListener {
        /** 1: the app went to the background, 2: the app came back to the foreground. */
        void onEvent(int event);
    }

    interface OnAppLaunchListener {
        /** status 4: the launch completed (the first screen was shown). */
        void onLaunchChanged(int type, int status);
    }
}
