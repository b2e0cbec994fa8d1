// Stand-in for the real-person verification SDK: keeps the environment and context it was set up with.
package com.alibaba.security.rp;

import android.content.Context;

public class RPSDK {

    public enum RPSDKEnv {
        RPSDKEnv_DAILY, RPSDKEnv_PRE, RPSDKEnv_ONLINE
    }

    private static RPSDKEnv env;
    private static Context context;

    public static void initialize(RPSDKEnv rpsdkEnv, Context ctx) {
        env = rpsdkEnv;
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
