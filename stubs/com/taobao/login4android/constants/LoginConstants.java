// Stand-in for the sign-in SDK's constants: the kinds of sign-out.
package com.taobao.login4android.constants;

public class LoginConstants {

    public enum LogoutType {
        NORMAL_LOGOUT("normal"),
        CHANGE_ACCOUNT("changeAccount");

        private final String type;

        LogoutType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
