// Stand-in for the push SDK's result callback of alias calls.
package com.taobao.agoo;

public interface ICallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
