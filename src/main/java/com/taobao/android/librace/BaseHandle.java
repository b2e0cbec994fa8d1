/*
 * Base for objects wrapping a native handle: both handles start at -1, isValid needs both
 * positive, and release clears only mHandle.
 */
package com.taobao.android.librace;

import com.alibaba.wireless.depdog.Dog;

public abstract class BaseHandle {

    protected long mHandle = -1;
    protected long mEngineHandle = -1;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    protected void checkState(){
        if (!isValid()){
            throw new IllegalStateException("race handler error");
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public void setHandle(long mHandle) {
        this.mHandle = mHandle;
    }

    public void release(){
        mHandle = -1;
    }

    public boolean isValid(){
        return mHandle > 0 && mEngineHandle > 0;
    }

    /**
     * When the collector finalizes the object, the subclass release override runs, so native
     * objects not released explicitly are freed then.
     */
    @Override
    protected void finalize(){
        release();
    }


}
