/*
 * Sits between a PermissionInterceptor and a bound IPermissionGrantHandler. tryRequestPermissions
 * asks the interceptor whether the permissions are already held. If they are, it reports success
 * at once; if not, it queues itself on the PermissionScheduler under the interceptor's request
 * code. Grant and denial callbacks go to the handler set by bind, and they are ignored while no
 * handler is bound.
 */
package com.alibaba.wireless.videoclip.util.permission;

import com.alibaba.wireless.depdog.Dog;

public class StaticProxyHandler implements IPermissionGrantHandler , IProxyHandler {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
    private int mRequestCode;

    private IPermissionGrantHandler mEntity;
    private PermissionInterceptor mIntercepotor;
    private PermissionScheduler mScheduler;

    public StaticProxyHandler(PermissionInterceptor interceptor) {
        mIntercepotor = interceptor;
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    public void setPermissionScheduler(PermissionScheduler scheduler) {
        mScheduler = scheduler;
    }

    /**
     * Does nothing without an interceptor. It also does nothing when permissions are missing but
     * no scheduler has been set.
     */
    public void tryRequestPermissions() {
        if (mIntercepotor == null) return;
        if (!mIntercepotor.checkPermissions()) {
            if (mScheduler != null) {
                mScheduler.submit(mIntercepotor.getRequestCode(), this);
            }
        } else {
            onPermissionGranted();
        }
    }

    @Override
    public void requestPermissions() {
        if (mIntercepotor != null) {
            mIntercepotor.requestPermissions();
        }
    }

    /**
     * Replaces any earlier handler and returns the handler just stored.
     */
    public IPermissionGrantHandler bind(IPermissionGrantHandler handler) {
        mEntity = handler;
        return mEntity;
    }

    @Override
    public void onPermissionGranted() {
        if (mEntity != null) {
            mEntity.onPermissionGranted();
        }
    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions) {
        if (mEntity != null) {
            mEntity.onPermissionDenied(deniedPermissions);
        }
    }

    @Override
    public PermissionInterceptor getPermissionInterceptor() {
        return mIntercepotor;
    }

    @Override
    public int getProxyType() {
        return 1;
    }
}
