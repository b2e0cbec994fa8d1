// Stand-in for the push SDK's result callback of device registration.
package com.taobao.agoo;

public interface IRegister {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
