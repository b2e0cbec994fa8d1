/*
 * Java side of a native login service for one identifier and type; LoginMgr.getLoginService
 * creates and binds one. Its public queries, login and logout hand the native handle and the
 * caller's map or callback to native methods. Results come back through the callbacks rather than
 * as return values. The private on* methods relay their arguments to every registered
 * EventListener in registration order. setNativeObject installs the handle after destroying any
 * earlier one, and finalize destroys it when the object is collected.
 */
package com.taobao.messagesdkwrapper.messagesdk.login;

import com.taobao.messagesdkwrapper.internal.tool.support.IdentifierSupport;
import com.taobao.messagesdkwrapper.messagesdk.model.ICallbackResultCode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginService implements IdentifierSupport {

    public LoginService(String identifier, String type) {
        this.identifier = identifier;
        this.type = type;
    }

    private long mNativeObject = 0;

    private void setNativeObject(long nativeObject) {
        if (0 != mNativeObject) {
            destroy(mNativeObject);
        }
        mNativeObject = nativeObject;
    }

    public interface EventListener {
        void onNetStatusChanged(int netStatus);
        void onGetAuthCodeFailed(int retCode, String msg);
        void onKickout(String deviceId);
        void onDeviceStatus(int deviceStatus, int loginType, int netStatus, Long authType);
    }

    /**
     * Each dispatch loop iterates a snapshot. A listener may therefore add or remove listeners
     * from inside a callback without a ConcurrentModificationException, and such changes apply
     * from the next event.
     */
    private List<EventListener> eventListeners = new CopyOnWriteArrayList<>();

    /**
     * There is no duplicate check, so a listener added twice receives each event twice.
     */
    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    /**
     * Removes one occurrence, matched by equals, and does nothing if the listener is absent.
     */
    public void removeEventListener(EventListener listener) {
        eventListeners.remove(listener);
    }

    /**
     * 触发网络检测，最佳实践是登录成功后主动调用一次，否则会出现网络慢导致无法感知当前真实网络状态的问题
     */
    public void isNetAvailable(ICallbackResultCode<Boolean> resultCode) { isNetAvailable(mNativeObject, resultCode); }

    /**
     * 触发网络检测，最佳实践是登录成功后主动调用一次，否则会出现网络慢导致无法感知当前真实网络状态的问题
     */
    public void getNetType(ICallbackResultCode<Integer> resultCode) {
        getNetType(mNativeObject, resultCode);
    }

    /**
     * 触发网络检测，最佳实践是登录成功后主动调用一次，否则会出现网络慢导致无法感知当前真实网络状态的问题
     */
    public void getNetStatus(ICallbackResultCode<Integer> resultCode) {
        getNetStatus(mNativeObject, resultCode);
    }

    public void isLocalLogin(ICallbackResultCode<Boolean> resultCode) {
        isLocalLogin(mNativeObject, resultCode);
    }

    /**
     * 登录
     * @param extendData businesstime = 业务开始时间(单位是ms)
     *                   endtime = 业务结束时间(单位是ms)
     */
    public void login(Map<String, Object> extendData) {
        // No callback is taken; extendData goes to native code unchanged.
        login(mNativeObject, extendData);
    }

    /**
     * 登出
     * @param extendData businesstime = 业务开始时间(单位是ms)
     *                   endtime = 业务结束时间(单位是ms)
     */
    public void logout(Map<String, Object> extendData, ICallbackResultCode<Void> resultCode) {
        logout(mNativeObject, extendData, resultCode);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if (0 != mNativeObject) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
    }

    private String identifier;
    private String type;
    /**
     * Both values are fixed by the constructor.
     */
    @Override
    public String getIdentifier() {
        return identifier;
    }
    @Override
    public String getType() {
        return type;
    }

    /**
     * 网络状态回调
     *
     * @param netStatus 状态
     */
    private void onNetStatusChanged(int netStatus) {
        // A listener that throws stops the loop, so listeners after it miss this event.
        for (EventListener listener : eventListeners) {
            listener.onNetStatusChanged(netStatus);
        }
    }

    /**
     * 获取authcode失败
     */
    private void onGetAuthCodeFailed(int retCode, String msg) {
        for (EventListener listener : eventListeners) {
            listener.onGetAuthCodeFailed(retCode, msg);
        }
    }

    /**
     * 踢下线
     */
    private void onKickout(String deviceId) {
        for (EventListener listener : eventListeners) {
            listener.onKickout(deviceId);
        }
    }

    /**
     * 设备状态
     */
    private void onDeviceStatus(int deviceStatus, int loginType, int netStatus, Long authType) {
        // authType is a boxed Long and is passed through without unboxing, so null reaches
        // listeners as null.
        for (EventListener listener : eventListeners) {
            listener.onDeviceStatus(deviceStatus, loginType, netStatus, authType);
        }
    }

    private native void destroy(long thisObject);
    private native void isNetAvailable(long thisObject, ICallbackResultCode<Boolean> resultCode);
    private native void getNetType(long thisObject, ICallbackResultCode<Integer> resultCode);
    private native void getNetStatus(long thisObject, ICallbackResultCode<Integer> resultCode);
    private native void isLocalLogin(long thisObject, ICallbackResultCode<Boolean> resultCode);
    private native void login(long thisObject, Map<String, Object> extendData);
    private native void logout(long thisObject, Map<String, Object> extendData, ICallbackResultCode<Void> resultCode);
}
