/*
 * Singleton entry point that owns the one PermissionScheduler. Requests arrive either as a
 * callback through requestPermissions or as a dynamic proxy through getDynamicProxy; either way a
 * proxy handler is queued in the scheduler and asks Android for the permissions. The host must
 * forward onRequestPermissionsResult here. That method finds the handler by request code, runs the
 * grant or deny path for its proxy type, then calls finish so the next queued request starts.
 */
package com.alibaba.wireless.videoclip.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查和申请入口，使用代理模式
 */
public class PermissionsManager {

    static final String TAG = "PermissionsManager";

    private PermissionScheduler mScheduler;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The holder class delays construction until getInstance first runs, and JVM class
     * initialisation makes that construction happen only once, even across threads.
     */
    private static class Holder {
        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        private static PermissionsManager sInstance = new PermissionsManager();
    }

    public static PermissionsManager getInstance() {
        return Holder.sInstance;
    }

    private PermissionsManager() {
        mScheduler = new PermissionScheduler();
    }

    /**
     * activity外部代理权限申请
     */
    public void requestPermissions(Activity activity, String[] permissions, IPermissionGrantHandler handler) {
        mScheduler.requestPermission(activity, permissions, handler);
    }

    /**
     * onRequestPermissionsResult回调，与要申请权限的Activity/Fragment/Service的回调方法绑定
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 授权结果，Android OS回调传入
     */
    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        // Empty arrays, as Android passes when the request is cancelled, mark the request done
        // without running any callback, so later requests are not held behind it.
        if (permissions == null || grantResults == null || permissions.length == 0 || grantResults.length == 0) {
            mScheduler.finish(requestCode);
            return;
        }

        // 记录权限已请求过
        PermissionsUtil.setPermissionFirstRequest(context, permissions);

        // 在PermissionInterceptor和Scheduler中缓存了请求数据
        IProxyHandler proxyHandler = mScheduler.getHandler(requestCode);
        // Returns before finish is reached, so for a code with no queued handler nothing is
        // removed and the current code is not cleared.
        if (proxyHandler == null) return;

        // Starts true, so a proxy type matched by neither case is logged as all granted and then
        // just finished.
        boolean result = true;
        // 授权回调 处理requestPermission返回授权结果
        switch (proxyHandler.getProxyType()) {
            case IProxyHandler.DYNAMIC_TYPE:
                DynamicProxyHandler dynamicProxyHandler = (DynamicProxyHandler)proxyHandler;
                result &= dynamicTypeResult(dynamicProxyHandler, permissions, grantResults);
                break;
            case IProxyHandler.STATIC_TYPE:
                StaticProxyHandler staticProxyHandler = (StaticProxyHandler)proxyHandler;
                result &= staticTypeResult(staticProxyHandler, permissions, grantResults);
                break;
        }

        // log
        Log.d(TAG, "onRequestPermissionsResult requestCode:" + requestCode + " allGranted:" + result);

        // 标记请求结束
        mScheduler.finish(requestCode);
    }

    /**
     * entity: 需要申请权限的对象
     * handler: 包含拦截函数的Handler
     * return 返回动态代理对象， 使用此对象替换掉entity，结果需要权限的方法将被拦截，可以保证自动申请的权限。
     */
    public <T> T getDynamicProxy(T entity, DynamicProxyHandler<T> handler) {
        // Returns null when no handler is given. Otherwise the handler gets the shared scheduler
        // before bind, so intercepted calls queue in the same line as callback requests.
        if (handler == null) return null;
        handler.setPermissionScheduler(mScheduler);
        return handler.bind(entity);
    }

    /**
     * Drops queued requests whose interceptor's Activity is this context.
     */
    public void clearPermissionRequest(Context context) {
        mScheduler.removeRequest(context);
    }

    private boolean dynamicTypeResult(DynamicProxyHandler dynamicProxyHandler, String[] permissions, int[] grantResults) {
        boolean allGranted = true;
        if (dynamicProxyHandler != null) {
            // A single non-granted entry turns the whole result into a denial; for example
            // {GRANTED, DENIED} gives false and leads to denyInvoke.
            for (int result : grantResults) {
                allGranted &= (result == PackageManager.PERMISSION_GRANTED);
            }
            if (allGranted) {
                dynamicProxyHandler.grantInvoke();
            } else {
                dynamicProxyHandler.denyInvoke();
            }
        }
        return allGranted;
    }

    private boolean staticTypeResult(StaticProxyHandler staticProxyHandler, String[] permissions, int[] grantResults) {
        boolean allGranted = true;
        if (staticProxyHandler != null) {
            List<String> deniedPermissions = new ArrayList<>();
            // Reads permissions[i] for each grantResults[i], so the two arrays must line up. For
            // example, {CAMERA, RECORD_AUDIO} with {GRANTED, DENIED} reports {RECORD_AUDIO} to
            // onPermissionDenied.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            allGranted = deniedPermissions.isEmpty();
            if (allGranted) {
                staticProxyHandler.onPermissionGranted();
            } else {
                staticProxyHandler.onPermissionDenied(deniedPermissions.toArray(new String[deniedPermissions.size()]));
            }
        }
        return allGranted;
    }
}
