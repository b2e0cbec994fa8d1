/*
 * Common view of a permission proxy handler used by the scheduler and manager; getProxyType
 * selects which cast and result path PermissionsManager applies.
 */
package com.alibaba.wireless.videoclip.util.permission;

public interface IProxyHandler {

    static final int DYNAMIC_TYPE = 0;
    static final int STATIC_TYPE = 1;
    static final int INVALID_TYPE = -1;

    int getProxyType();

    PermissionInterceptor getPermissionInterceptor();

    void requestPermissions();
}
