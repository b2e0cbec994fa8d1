// Stand-in for the Alipay authorisation SDK's callback: told how an authorisation in the Alipay app ended.
package com.alipay.auth.mobile.api;

public interface IAlipayAuthEventHandler {
    void alipayAuthSuccess(String authCode);

    void alipayAuthFailure();

    void alipayAuthDidCancel();
}
