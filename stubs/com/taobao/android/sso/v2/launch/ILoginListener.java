// Stand-in for the single-sign-on SDK's result callback: the other app's answer was accepted or refused.
package com.taobao.android.sso.v2.launch;

import android.content.Intent;

import com.taobao.android.sso.v2.launch.exception.SSOException;

public interface ILoginListener {
    void onSuccess(Intent intent);

    void onFail(SSOException exception);
}
