// Stand-in for the common SDK's service proxy: hands out the services the app registered, by name.
package com.alibaba.android.common;

public interface IServiceProxy {

    Object getService(String name);
}
