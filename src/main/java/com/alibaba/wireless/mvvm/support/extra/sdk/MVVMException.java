package com.alibaba.wireless.mvvm.support.extra.sdk;

/**
 * A failed data load of a model; its message is shown to the user.
 */
public class MVVMException extends Exception {

    public MVVMException(String message) {
        super(message);
    }
}
