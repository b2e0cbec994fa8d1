// Stand-in for the common SDK's service proxy registry: keeps the proxy the app registered; with none
// registered, no service is found.
package com.alibaba.android.common;

public class ServiceProxyFactory {

    private static volatile IServiceProxy sProxy;

    public static void registerProxy(IServiceProxy proxy) {
        sProxy = proxy;
    }

    public static IServiceProxy getProxy() {
        IServiceProxy proxy = sProxy;
        return proxy != null ? proxy : name -> null;
    }
}
