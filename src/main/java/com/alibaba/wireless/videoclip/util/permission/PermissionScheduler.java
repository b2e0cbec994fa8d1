/*
 * Queues permission requests so that only one is in flight at a time. submit appends a
 * RequestItem, and checkStart, while no code is current, marks the head item's code current and
 * calls its handler's requestPermissions. finish removes every item with that code, clears the
 * current code and starts the next item. requestPermission wraps a callback in a
 * StaticProxyHandler with a fresh id. submit and finish are synchronized, but getHandler and
 * removeRequest read the list without the lock.
 */
package com.alibaba.wireless.videoclip.util.permission;

import android.app.Activity;
import android.content.Context;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

public final class PermissionScheduler {

    /**
     * Marks that no request is in flight; checkStart begins a new request only while mRequestCode
     * equals this value.
     */
    private static final int REQUEST_CODE_IDLE = -1;

    private int mRequestCode = REQUEST_CODE_IDLE;           // 当前的requestCode

    private List<RequestItem> mRequestList = new ArrayList<>();

    private static int id_base;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        id_base = 0;
    }

    public static class RequestItem {
        public int requestCode;
        public IProxyHandler proxyHandler;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public RequestItem(int requestCode, IProxyHandler proxyHandler) {
            this.requestCode = requestCode;
            this.proxyHandler = proxyHandler;
        }
    }

    /**
     * Static and synchronized on the class, so ids are shared across scheduler instances. The
     * modulo wraps them: the first call returns 0, and the 65536th call (id_base 65535) returns 0
     * again.
     */
    synchronized static int generateID() {
        return id_base++ % 0xffff;
    }

    public int getCurRequestCode() {
        return mRequestCode;
    }

    public void requestPermission(Activity activity, String[] permissions, IPermissionGrantHandler handler) {
        int requestCode = generateID();
        PermissionInterceptor interceptor = new PermissionInterceptor(activity, requestCode, permissions);
        StaticProxyHandler handler1 = new StaticProxyHandler(interceptor);
        handler1.setPermissionScheduler(this);
        handler1.bind(handler);
        handler1.tryRequestPermissions();
    }

    // 请求权限 加入任务队列
    public synchronized void submit(int requestCode, IProxyHandler proxyHandler) {
        RequestItem item = new RequestItem(requestCode, proxyHandler);
        mRequestList.add(item);

        checkStart();
    }

    // 完成任务 从任务队列中移除
    public synchronized void finish(int requestCode) {
        // An empty list returns here without resetting mRequestCode and without starting another
        // request.
        if(mRequestList.size() <= 0) return;

        // 移除请求项
        for (int i = mRequestList.size() - 1; i >= 0; i--) {
            RequestItem item = mRequestList.get(i);
            if (item != null && item.requestCode == requestCode) {
                mRequestList.remove(i);
            }
        }
        mRequestCode = REQUEST_CODE_IDLE;           // 标记当前requestCode无效

        // 检查启动新的权限请求任务
        checkStart();
    }

    public IProxyHandler getHandler(int requestCode) {
        int size = mRequestList.size();
        for (int i = 0; i < size; i++) {
            RequestItem item = mRequestList.get(i);
            if(item != null && item.requestCode == requestCode) {
                return item.proxyHandler;
            }
        }
        return null;
    }

    public void removeRequest(Context context) {
        for(int i = mRequestList.size() - 1 ; i >= 0; i--) {
            RequestItem item = mRequestList.get(i);
            // Compares the interceptor's Activity by reference and removes queued items only;
            // mRequestCode is left unchanged.
            if(item.proxyHandler.getPermissionInterceptor().getActivity() == context) {
                mRequestList.remove(item);
            }
        }
    }

    // 获取请求项，检查启动权限请求
    private boolean checkStart() {
        if(mRequestCode != REQUEST_CODE_IDLE) return false;
        if(mRequestList.size() <= 0) return false;

        RequestItem item = mRequestList.get(0);
        if(item.proxyHandler == null) return false;

        // 启动权限请求
        mRequestCode = item.requestCode;            // 标记当前requestCode有效
        // mRequestCode is set before the handler asks, so a submit made during requestPermissions
        // only queues and does not start a second request.
        item.proxyHandler.requestPermissions();

        return true;
    }
}
