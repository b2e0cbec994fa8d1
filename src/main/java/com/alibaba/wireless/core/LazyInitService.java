package com.alibaba.wireless.core;

/**
 * Base of services whose expensive set-up waits for first use: lazyInit runs doLazyInit once.
 */
public abstract class LazyInitService implements Service {

    private volatile boolean lazyInited = false;

    @Override
    public void lazyInit() {
        if (lazyInited) {
            return;
        }
        synchronized (this) {
            if (lazyInited) {
                return;
            }
            lazyInited = true;
        }
        doLazyInit();
    }

    public abstract void doLazyInit();

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }
}
