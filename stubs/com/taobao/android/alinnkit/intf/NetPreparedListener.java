// Stand-in for the on-device neural-network kit (com.taobao.android.alinnkit): told how preparing a
// model package ended.
package com.taobao.android.alinnkit.intf;

public interface NetPreparedListener<T> {

    void onSucceeded(T net);

    void onProgressUpdate(int progress);

    void onFailed(Throwable e);
}
