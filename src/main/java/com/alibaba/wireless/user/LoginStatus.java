package com.alibaba.wireless.user;

/**
 * How a sign-in ended (or that the account was signed out by the server).
 */
public enum LoginStatus {
    SUCCESS,
    FAIL,
    CANCEL,
    WEEDOUT
}
