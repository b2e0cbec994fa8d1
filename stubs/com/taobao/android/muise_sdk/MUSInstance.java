// Stand-in for the muise renderer (com.taobao.android.muise_sdk): a page instance as the renderer's
// tools see it, known by its id.
package com.taobao.android.muise_sdk;

public interface MUSInstance {
    int getInstanceId();
}
