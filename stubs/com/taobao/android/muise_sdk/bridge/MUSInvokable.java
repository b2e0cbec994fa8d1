// Stand-in for the muise renderer (com.taobao.android.muise_sdk): a callable that the renderer
// runs on a node of type T.
package com.taobao.android.muise_sdk.bridge;

public interface MUSInvokable<T> {
}
