/*
 * Keeps one LoginMgr per identifier and type, cached in a static map under the key identifier#type
 * and never removed from it. Each instance owns a native handle created in the constructor.
 * initLoginMgr and unInitLoginMgr store or clear the host in Java and pass the change to native
 * code. getLoginService builds a LoginService lazily and keeps it only once the native
 * bindLoginBiz accepts it.
 */
package com.taobao.messagesdkwrapper.messagesdk.login;

import com.taobao.messagesdkwrapper.messagesdk.login.host.ILoginHost;
import com.taobao.messagesdkwrapper.messagesdk.model.ChannelTypeConvert;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class LoginMgr {

    /**
     * [identifier#type, LoginMgr]
     */
    private static Map<String, LoginMgr> mInstanceMap = new ConcurrentHashMap<>();

    public static LoginMgr getInstance(String identifier, String type) {
        // Example: identifier "u1" with type "im" is cached under "u1#im".
        String loginId = identifier + "#" + type;
        LoginMgr instance = mInstanceMap.get(loginId);
        if (instance == null) {
            synchronized (LoginMgr.class) {
                // Reading again under the lock stops two threads that both missed from creating
                // two instances for one key.
                instance = mInstanceMap.get(loginId);
                if (instance == null) {
                    instance = new LoginMgr(identifier, type);
                    mInstanceMap.put(loginId, instance);
                }
            }
        }

        return instance;
    }

    private long mNativeObject = 0;
    private LoginService mLoginService = null;
    private String identifier;
    private String type;

    private LoginMgr(String identifier, String type) {
        mNativeObject = createLoginMgrObject(identifier, ChannelTypeConvert.convert(type));
        this.identifier = identifier;
        this.type = type;
    }

    public void initLoginMgr(ILoginHost host) {
        loginHost = host;
        initLoginMgr(mNativeObject, host);
    }

    public void unInitLoginMgr() {
        loginHost = null;
        unInitLoginMgr(mNativeObject);
    }

    public LoginService getLoginService() {
        if (mLoginService == null) {
            synchronized(this) {
                if (mLoginService == null) {
                    LoginService service = new LoginService(identifier, type);
                    // A failed bind leaves the field null, so this call returns null and the next
                    // call tries again with a fresh LoginService.
                    if (bindLoginBiz(mNativeObject, service)) {
                        mLoginService = service;
                    }
                }
            }
        }
        return mLoginService;
    }
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if (0 != mNativeObject) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
    }

    ILoginHost getLoginHost(){
        return loginHost;
    }
    private ILoginHost loginHost;

    /**
     * Clearing under the same lock as getLoginService means the next call there builds and binds a
     * new service.
     */
    private void resetService() {
        synchronized(this) {
            mLoginService = null;
        }
    }
    /**
     *
     * @param identifier app uid
     * @param type channel type
     * @return native LoginMgr handle
     */
    private native long createLoginMgrObject(String identifier, int type);
    private native void destroy(long thisObject);
    private native boolean bindLoginBiz(long thisObject, LoginService loginBiz);
    private native void initLoginMgr(long thisObject, ILoginHost host);
    private native void unInitLoginMgr(long thisObject);
}
