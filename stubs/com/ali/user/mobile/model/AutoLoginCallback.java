// Stand-in for the account SDK's automatic sign-in callback.
package com.ali.user.mobile.model;

public interface AutoLoginCallback {

    void onSuccess();

    void onBizFail(int errCode, String message);

    void onNetworkError();
}
