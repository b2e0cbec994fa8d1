// Stand-in for the account SDK's call-site tag sent with sign-in requests: the class and method that asked.
package com.ali.user.mobile.log;

public class ApiReferer {

    public static String generateApiReferer() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack.length < 4) {
            return "";
        }
        StackTraceElement caller = stack[3];
        return caller.getClassName() + "." + caller.getMethodName();
    }
}
