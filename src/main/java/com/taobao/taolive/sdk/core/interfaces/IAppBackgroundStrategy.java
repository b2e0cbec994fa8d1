package com.taobao.taolive.sdk.core.interfaces;

/**
 * Lets the app tell the live SDK when it goes to the background or comes back: the SDK hands the
 * strategy its listener, and the app calls it.
 */
public interface IAppBackgroundStrategy {

    interface IAppBackgroundListener {
        void onAppInForeground();

        void onAppInBackgroud();
    }

    void setAppBackgroundListener(IAppBackgroundListener listener);
}
