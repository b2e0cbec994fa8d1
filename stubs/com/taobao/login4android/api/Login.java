// Stand-in for the sign-in SDK's API entry: the same session answers as com.taobao.login4android.Login.
package com.taobao.login4android.api;

public class Login {

    public static String getUserId() {
        return com.taobao.login4android.Login.getUserId();
    }

    public static void login(boolean showUI) {
        com.taobao.login4android.Login.login(showUI);
    }
}
