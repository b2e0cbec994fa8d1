/*
 * Base for Java objects backed by a native instance: the handle comes from the registered native
 * constructor or an existing NativeHandler, and a positive handle is released in finalize.
 */
package com.taobao.android.pie.aki;

import com.taobao.android.pie.aki.inner.NativeHandler;

public class NapiObject {

    private final long handle;

    /**
     * The varargs go to the native constructor registered for the subclass's exact class.
     */
    protected NapiObject(Object... args) {
        this.handle = NapiClass.newInstance(this, args);
    }

    protected NapiObject(NativeHandler nativeHandler) {
        this.handle = nativeHandler.handle;
    }

    private native long newInstance();

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (handle > 0) {
            releaseHandle(handle);
        }
    }

    private static native void releaseHandle(long handler);

}
