package com.alibaba.sdk.android.media.upload;

import android.content.Context;

import com.alibaba.sdk.android.media.utils.NetworkResponse;
import com.alibaba.sdk.android.media.utils.StringUtils;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Upload tokens per namespace, fetched from the upload server with the session sid and kept until
 * the server refuses one.
 */
final class SidTokenManager {
    private static final ConcurrentHashMap<String, String> sTokens = new ConcurrentHashMap<>();
    private static volatile Context sContext;

    static void init(Context context) {
        sContext = context;
    }

    static String getToken(String namespace) throws Exception {
        if (StringUtils.isBlank(namespace)) {
            return null;
        }
        String token = sTokens.get(namespace);
        if (token == null) {
            NetworkResponse response = UploadHttpUtils.token(namespace, new HashMap<String, String>());
            if (response.isOk()) {
                token = NetworkResponse.parseValueFromJson(response.getStrBody(), "token");
                if (!StringUtils.isBlank(token)) {
                    sTokens.put(namespace, token);
                }
            }
        }
        return token;
    }

    static void remove(String namespace) {
        if (namespace != null) {
            sTokens.remove(namespace);
        }
    }

    /**
     * After a refused token: a task that still has its one retry runs again (with a fresh token).
     */
    static boolean check(UploadTaskImpl task) {
        if (task.isRetry()) {
            task.mEngine.submit(task);
            return true;
        }
        return false;
    }
}
