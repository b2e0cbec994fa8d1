// Stand-in for the unicorn render engine's adapter (io.unicorn.adapter), a native engine: it is
// bound to the application; nothing is rendered here.
package io.unicorn.adapter;

import android.app.Application;

public class UnicornAdapterJNI {

    private static final UnicornAdapterJNI sInstance = new UnicornAdapterJNI();

    private Application mApplication;

    public static UnicornAdapterJNI instance() {
        return sInstance;
    }

    public synchronized void init(Application application) {
        if (mApplication == null) {
            mApplication = application;
        }
    }
}
