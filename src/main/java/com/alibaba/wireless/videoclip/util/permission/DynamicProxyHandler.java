/*
 * Wraps a target in a java.lang.reflect.Proxy over its interfaces and sends each call through
 * invoke. invoke runs the call on the target at once unless the method name is in the list a
 * subclass fills in initInterceptMethods. For a listed method whose PermissionInterceptor reports
 * missing permissions, the call is stored, this handler is submitted to the PermissionScheduler,
 * and the caller gets null. When PermissionsManager later gets the result, it calls grantInvoke to
 * replay the stored call or denyInvoke to hand its arguments to the subclass.
 * setPermissionScheduler and bind must both run before the proxy is used.
 */
package com.alibaba.wireless.videoclip.util.permission;

import com.alibaba.wireless.depdog.Dog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

// 动态代理实现
public abstract class DynamicProxyHandler<T> implements IProxyHandler, InvocationHandler {

    private T mEntity;
    private PermissionInterceptor mIntercepotor;
    /**
     * Filled once in the constructor and matched by method name only, so every overload of a
     * listed name is intercepted.
     */
    private List<String> mInterceptMethods;          // needRequest permission method

    /**
     * These hold the method and arguments of the last call held for permission, so that
     * grantInvoke or denyInvoke can act on it once the result arrives. Only one call is held, and
     * each newly held call overwrites it; calls that run at once leave it alone.
     */
    private Method mMethod;
    private Object[] mArgs;
    private PermissionScheduler mScheduler;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * initInterceptMethods is abstract and is called from this constructor, so a subclass override
     * runs before the subclass's own field initialisers.
     */
    public DynamicProxyHandler(PermissionInterceptor interceptor) {
        mIntercepotor = interceptor;
        mInterceptMethods = new ArrayList<>();
        initInterceptMethods(mInterceptMethods);
    }

    public void setPermissionScheduler(PermissionScheduler scheduler) {
        mScheduler = scheduler;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // 拦截、检查权限
        String methodName = method.getName();
        if (mInterceptMethods.contains(methodName)) {
            if(mIntercepotor == null) return null;
            if(!mIntercepotor.checkPermissions()) {
                // 缓存method信息
                mMethod = method;
                mArgs = args;
                // 等待权限请求
                if(mScheduler != null) {
                    mScheduler.submit(mIntercepotor.getRequestCode(), this);
                }
                // A held call gives the caller null. Its real result exists only when grantInvoke
                // replays the call, and that result is discarded.
                return null;
            }

            // 调用
            return method.invoke(mEntity, args);
        } else {
            return method.invoke(mEntity, args);
        }
    }

    @Override
    public void requestPermissions() {
        if(mIntercepotor != null) mIntercepotor.requestPermissions();
    }

    //----------------------------Interface------------------
    public T bind(T target) {
        if(target == null) return null;
        mEntity = target;
        // getInterfaces lists only the interfaces declared directly on the target's own class, not
        // those of its superclasses, so T must be one of them for the cast to hold.
        Class<?>[] interfaces = target.getClass().getInterfaces();
        return (T)Proxy.newProxyInstance(target.getClass().getClassLoader(), interfaces, this);
    }

    void grantInvoke() {
        if(mMethod != null) {
            try {
                mMethod.invoke(mEntity, mArgs);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                // Exceptions from the replayed call are printed and swallowed, so
                // PermissionsManager still goes on to finish the request.
                e.printStackTrace();
            }
        }
    }

    void denyInvoke() {
        if(mArgs != null) {
            denyInvoke(mArgs);
        }
    }

    //------------------------Override-----------------------
    protected abstract void initInterceptMethods(List<String> interceptMethods );

    protected abstract void denyInvoke(Object[] arg);

    @Override
    public int getProxyType() {
        return IProxyHandler.DYNAMIC_TYPE;
    }

    @Override
    public PermissionInterceptor getPermissionInterceptor() {
        return mIntercepotor;
    }
}
