// Stand-in for the sign-in SDK's status flags: whether a sign-in runs, and whether it changes account.
package com.taobao.login4android.constants;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoginStatus {

    private static final AtomicBoolean logining = new AtomicBoolean(false);
    private static final AtomicBoolean fromChangeAccount = new AtomicBoolean(false);

    public static boolean isLogining() {
        return logining.get();
    }

    public static void setLogining(boolean value) {
        logining.set(value);
    }

    public static void resetLoginFlag() {
        logining.set(false);
        fromChangeAccount.set(false);
    }

    public static boolean compareAndSetFromChangeAccount(boolean expect, boolean update) {
        return fromChangeAccount.compareAndSet(expect, update);
    }
}
