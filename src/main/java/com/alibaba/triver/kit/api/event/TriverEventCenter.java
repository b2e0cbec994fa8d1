/*
 * A process-wide publish/subscribe hub built entirely on static state: a map from event type to
 * its listener set, a main-thread Handler and a background HandlerThread. init creates all of
 * these, and destroyed tears them down and nulls them, so state exists only between those two
 * calls. Registration and dispatch both call init lazily. Dispatch reads the map without a lock
 * and hands each listener to the current thread, the UI handler or the background handler,
 * depending on the listener's and the event's thread mode.
 */
package com.alibaba.triver.kit.api.event;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.wireless.depdog.Dog;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/*
description    :事件回调类
 */
public class TriverEventCenter {

    /**
     * Holds the listener sets keyed by event type. The map exists only while inited is true and is
     * null after destroyed, which is why readers copy it into a local first.
     */
    private static Map<String, CopyOnWriteArraySet<EventListener>> eventListenerMap;

    //UI线程handler
    private static Handler mUIHandler;
    //非UI线程handler
    private static Handler mBackgroundHandler;
    /**
     * Owns the looper behind mBackgroundHandler. It is started in init and quit in destroyed.
     */
    private static HandlerThread mBackgroundThread;
    /**
     * Volatile because sendEvent checks it without holding the class lock, which the other methods
     * take.
     */
    private static volatile boolean inited = false;

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    /**
     * Does nothing on repeat calls. It builds the handlers before the map and sets the flag last,
     * so an unsynchronized reader that sees inited as true also sees every field already set.
     */
    public synchronized static void init() {
        if(inited) return;
        mUIHandler = new Handler(Looper.getMainLooper());
        mBackgroundThread = new HandlerThread("TriverEventCenter-BG");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        eventListenerMap = new ConcurrentHashMap<>();
        inited = true;
    }

    /**
     * Clears pending background work before quitting the thread. quitSafely needs API 18
     * (JELLY_BEAN_MR2), so older devices use quit. Both handlers are then nulled, so later post
     * calls return silently. Exceptions during teardown are logged, and the cleanup still
     * finishes.
     */
    public synchronized static void destroyed() {
        if(!inited) return;
        try {
            mBackgroundHandler.removeCallbacksAndMessages(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundThread.quitSafely();
            }else{
                mBackgroundThread.quit();
            }
        }catch(Exception e){
            RVLogger.w(Log.getStackTraceString(e));
        }
        mBackgroundHandler = null;
        mBackgroundThread = null;
        try {
            mUIHandler.removeCallbacksAndMessages(null);
        }catch(Exception e){
            RVLogger.w(Log.getStackTraceString(e));
        }
        mUIHandler = null;
        eventListenerMap.clear();
        eventListenerMap = null;
        inited = false;
    }

    /**
     * 注册事件监听
     */
    public synchronized static boolean registerEeventListener(Event event, EventListener eventListener) {
        // Initializes before validating the arguments, so even a rejected call leaves the center
        // running. It returns false for a null event, null type or null listener, and also when
        // the same listener is already registered for that type.
        if(!inited) {
            init();
        }
        if(event == null || event.getType() == null) {
            return false;
        }
        if(eventListener == null) {
            return false;
        }
        // A new set is created on the first registration of a type. This check-then-put runs
        // inside the class lock, so two registrations for the same type cannot create two sets.
        if(!eventListenerMap.containsKey(event.getType())) {
            CopyOnWriteArraySet<EventListener> eventListeners = new CopyOnWriteArraySet<>();
            eventListeners.add(eventListener);
            eventListenerMap.put(event.getType(), eventListeners);
            return true;
        }else{
            CopyOnWriteArraySet<EventListener> eventListeners = eventListenerMap.get(event.getType());
            if(eventListeners.contains(eventListener)) {
                return false;
            }
            eventListeners.add(eventListener);
            return true;
        }
    }

    /**
     * 移除事件监听
     */
    public synchronized static void removeEventListener(String type, EventListener eventListener) {
        // Does nothing before init or for an unknown type. An empty set stays in the map after its
        // last listener is removed.
        if(!inited) return;
        if(type == null) return;
        CopyOnWriteArraySet<EventListener> eventListeners = eventListenerMap.get(type);
        if(eventListeners == null) return;
        eventListeners.remove(eventListener);
    }

    /**
     * 派发事件
     */
    public static void sendEvent(Event event) {
        // The map is created only in init and emptied in destroyed, so before init there can be no
        // listeners. The event that triggers the lazy init is therefore dropped rather than
        // delivered.
        if(!inited) {
            init();
            return;
        }
        if(event == null || event.getType() == null) return;
        // A local copy of the field, so a concurrent destroyed that nulls the field cannot cause a
        // null dereference partway through.
        Map<String, CopyOnWriteArraySet<EventListener>> listenerMap = eventListenerMap;
        if(listenerMap == null || !listenerMap.containsKey(event.getType())) {
            return;
        }
        Set<EventListener> eventListeners = listenerMap.get(event.getType());
        if(eventListeners == null) return;
        // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed during the
        // loop do not disturb this dispatch.
        for(final EventListener listener : eventListeners) {
            // A listener with a null mode always goes to the background. For any other listener,
            // the event's mode picks the thread: UI_THREAD runs inline when already on the main
            // thread and is posted otherwise, UI_POSTING is always posted to the UI handler, and
            // anything else, including null, goes to the background.
            if(listener.getThreadMode() == null) {
                postToBackgroundThread(listener, event);
                continue;
            }
            if(ThreadMode.UI_THREAD.equals(event.getThreadMode())) {
                //如果当前在主线程，直接执行
                if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    // The inline call is wrapped so that an exception from one listener is logged
                    // and does not stop delivery to the rest.
                    try {
                        listener.onEvent(event);
                    }catch(Exception e){
                        RVLogger.w(Log.getStackTraceString(e));
                    }
                }else{
                    //否则抛到UI线程执行
                    postToUIThread(listener, event);
                }
            }else
            if(ThreadMode.UI_POSTING.equals(event.getThreadMode())) {
                postToUIThread(listener, event);
            }else{
                postToBackgroundThread(listener, event);
            }
        }
    }

    /**
     * Reads the handler into a local, because destroyed may null the field at the same moment.
     * After teardown the event is silently skipped. The posted runnable logs, and does not
     * rethrow, any exception the listener raises.
     */
    private static void postToUIThread(final EventListener listener, final Event event) {
        Handler handler = mUIHandler;
        if(handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onEvent(event);
                }catch(Exception e) {
                    RVLogger.w(Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Same pattern as the UI path, but on the "TriverEventCenter-BG" looper. Posts run in the
     * order they were queued on that single thread.
     */
    private static void postToBackgroundThread(final EventListener listener, final Event event) {
        Handler handler = mBackgroundHandler;
        if(handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onEvent(event);
                }catch(Exception e) {
                    RVLogger.w(Log.getStackTraceString(e));
                }
            }
        });
    }
}
