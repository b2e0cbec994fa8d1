package com.alibaba.wireless.init.idle;

import android.view.Choreographer;

/**
 * Runs a task once the main thread draws frames on time again: while a frame comes more than
 * two frame times after the previous one, it waits for the next frame.
 */
public class IdleFrameCallback implements Choreographer.FrameCallback {
    private static final long FRAME_NANOS = 16_666_667L;
    private static final int MAX_WAIT_FRAMES = 60;
    private long lastFrameNanos;
    private final Runnable runnable;
    private int waited;

    public IdleFrameCallback(long startNanos, Runnable runnable) {
        this.lastFrameNanos = startNanos;
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        boolean busy = frameTimeNanos - lastFrameNanos > 2 * FRAME_NANOS;
        lastFrameNanos = frameTimeNanos;
        if (busy && ++waited < MAX_WAIT_FRAMES) {
            Choreographer.getInstance().postFrameCallback(this);
            return;
        }
        runnable.run();
    }
}
