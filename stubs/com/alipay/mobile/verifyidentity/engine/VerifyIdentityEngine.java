// Stand-in for the identity-verification engine (com.alipay.mobile.verifyidentity): the
// environment data that goes with a verification request, built from the device and app facts.
package com.alipay.mobile.verifyidentity.engine;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

import java.util.Map;

public class VerifyIdentityEngine {

    private static VerifyIdentityEngine sInstance;

    private final Context mContext;

    private VerifyIdentityEngine(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VerifyIdentityEngine getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VerifyIdentityEngine(context);
        }
        return sInstance;
    }

    /** The app's package, the OS version and the device model, plus the caller's extra entries (may be null), as JSON. */
    public String getEnvData(Map<String, String> extra) {
        JSONObject env = new JSONObject();
        try {
            env.put("appName", mContext.getPackageName());
            env.put("osVersion", Build.VERSION.RELEASE);
            env.put("model", Build.MODEL);
            if (extra != null) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    env.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception ignored) {
            // put only fails on a null key or a non-finite number: neither reaches here
        }
        return env.toString();
    }
}
