// Stand-in for the app-file-system cache SDK's cache interface: only the callback type through
// which the app's ContainerCache hands back an object it read.
package com.taobao.alivfssdk.cache;

public interface IAVFSCache {

    interface OnObjectGetCallback<T> {
        void onObjectGetCallback(String key, T object);
    }
}
