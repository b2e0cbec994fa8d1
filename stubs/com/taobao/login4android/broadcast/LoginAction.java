// Stand-in for the sign-in SDK's broadcast actions; each broadcast's action is the constant's name.
package com.taobao.login4android.broadcast;

public enum LoginAction {
    NOTIFY_LOGIN_SUCCESS,
    NOTIFY_LOGIN_FAILED,
    NOTIFY_LOGIN_CANCEL,
    NOTIFY_LOGOUT,
    NOTIFY_USER_LOGIN,
    NOTIFY_REFRESH_COOKIES,
    NOTIFY_REGISTER_SUCCESS,
    BIND_ALIPAY_SUCCESS
}
