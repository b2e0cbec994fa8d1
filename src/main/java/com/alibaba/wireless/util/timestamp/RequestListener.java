/*
 * Turns a NetDataListener into typed callbacks. When data arrives it unwraps a successful
 * NetResult's BaseOutDo payload, calls onThreadDataArrive on the delivering thread, and then posts
 * onUIDataArrive through Handler_. Progress is posted to onUIProgress the same way. Subclasses
 * implement the UI and session callbacks, and this class always passes a null api context.
 */
package com.alibaba.wireless.util.timestamp;

import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.util.Handler_;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public abstract class RequestListener<T extends IMTOPDataObject> implements NetDataListener {

    protected List listData;

    protected boolean hasData = false;

    protected List gridData = null;

    /**
     * UI data arrive callback
     */
    public abstract void onUIDataArrive(Object apicontext, T t);

    /**
     * progress update
     */
    public abstract void onUIProgress(Object apicontext, String desc, int size, int total);

    /**
     * called when the session is invalid
     */
    public abstract void onSessionInvalid();

    /**
     * thread data arrive callback
     */
    public void onThreadDataArrive(Object apicontext, T t) {
    }

    /**
     * Task posted by refreshUI; it catches and prints any exception from onUIDataArrive so the
     * failure stays inside the posted task.
     */
    private class UITask implements Runnable {
        private Object apicontext;
        private T t;

        private UITask(Object apicontext, T t) {
            this.apicontext = apicontext;
            this.t = t;
        }

        @Override
        public void run() {
            try {
                onUIDataArrive(apicontext, t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Delegates to the outer listener, so a queued task reports which listener it belongs to.
         */
        @Override
        public String toString() {
            return RequestListener.this.toString();
        }
    }

    @Override
    public void onProgress(final String desc, final int size, final int total) {
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                onUIProgress(null, desc, size, total);
            }
        });
    }

    @Override
    public void onDataArrive(final NetResult res) {
        IMTOPDataObject data = null;

        // A null result, missing payload or failed API leaves data null, and both callbacks still
        // run with null, so subclasses must handle a null T.
        if (res != null && res.getData() != null && res.isApiSuccess()) {
            BaseOutDo data_ = (BaseOutDo) res.getData();
            if (data_ != null && data_.getData() != null) {
                data = (IMTOPDataObject) data_.getData();
            }
        }
        onThreadDataArrive(null, (T) data);
        refreshUI(null, (T) data);
    }

    protected void refreshUI(Object apicontext, T t) {
        Handler_.getInstance().post(new UITask(apicontext, t));
    }
}
