/*
 * Forwards config-changed notifications to a native object held as a handle. setNativeObject
 * replaces the handle after destroying any earlier one, and finalize destroys it.
 */
package com.taobao.messagesdkwrapper.messagesdk.internal;

import com.taobao.messagesdkwrapper.messagesdk.host.IConfigurableListener;

public class ConfigurableListener implements IConfigurableListener {

    private long mNativeObject = 0;

    /**
     * Destroying before overwriting keeps an earlier handle from being left without an owner.
     */
    private void setNativeObject(long nativeObject) {
        if (0 != mNativeObject) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
        mNativeObject = nativeObject;
    }
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if (0 != mNativeObject) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
    }

    @Override
    public void onConfigChanged() {
        onConfigChanged(mNativeObject);
    }

    private native void destroy(long thisObject);

    private native void onConfigChanged(long thisObject);
}
