/*
 * An immutable event value that carries a type string, an optional payload and an optional thread
 * mode. It is built only through the two obtain factories, and TriverEventCenter reads its type
 * and thread mode when it routes the event.
 */
package com.alibaba.triver.kit.api.event;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;

public class SimpleEvent implements Event {

    //事件类型
    private String type;

    //事件传输数据
    private Object param;

    //事件回调执行线程，目前支持UI线程和非UI线程，默认非UI线程
    private ThreadMode threadMode;

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    /**
     * Private, so every instance comes from obtain; the fields are never reassigned after this
     * point.
     */
    private SimpleEvent(@NonNull String type, Object param, ThreadMode threadMode) {
        this.type = type;
        this.param = param;
        this.threadMode = threadMode;
    }

    @NonNull
    @Override
    public String getType() {
        return type;
    }

    @Override
    public ThreadMode getThreadMode() {
        return threadMode;
    }

    @Override
    public Object getParam() {
        return param;
    }

    /**
     * Leaves both the payload and the thread mode null. TriverEventCenter sends a null event mode
     * to the background handler.
     */
    public static SimpleEvent obtain(@NonNull String type) {
        return new SimpleEvent(type, null, null);
    }

    /**
     * Takes any payload and mode, including null; only UI_THREAD and UI_POSTING move delivery onto
     * the main thread.
     */
    public static SimpleEvent obtain(@NonNull String type, Object param, ThreadMode threadMode) {
        return new SimpleEvent(type, param, threadMode);
    }
}
