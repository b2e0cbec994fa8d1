package com.alibaba.wireless.livecore.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's event bus: frames, windows and screens register as observers and every posted
 * InteractiveEvent reaches each of them on the main thread, in the order they registered.
 */
public class LiveEventCenter {

    public interface IEventObserver {
        void onEvent(InteractiveEvent event);
    }

    private static final LiveEventCenter DEFAULT = new LiveEventCenter();

    private final List<IEventObserver> mObservers = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static LiveEventCenter getDefault() {
        return DEFAULT;
    }

    public synchronized void register(IEventObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public synchronized void unregister(IEventObserver observer) {
        mObservers.remove(observer);
    }

    public void post(final InteractiveEvent event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event);
                }
            });
        }
    }

    private void dispatch(InteractiveEvent event) {
        List<IEventObserver> observers;
        synchronized (this) {
            // A copy, so that an observer may unregister itself while handling the event.
            observers = new ArrayList<>(mObservers);
        }
        for (IEventObserver observer : observers) {
            observer.onEvent(event);
        }
    }
}
