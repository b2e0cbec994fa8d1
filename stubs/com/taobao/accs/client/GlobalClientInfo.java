/*
 * Stand-in for the ACCS push SDK's client info: keeps the application context and the map from
 * ACCS service ids to the service class names the app registers, so that the channel can hand a
 * delivery for a service id to its service.
 */
package com.taobao.accs.client;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GlobalClientInfo {

    private static volatile GlobalClientInfo instance;
    private static Context context;

    private final Map<String, String> services = new ConcurrentHashMap<>();

    private GlobalClientInfo(Context context) {
        GlobalClientInfo.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static GlobalClientInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (GlobalClientInfo.class) {
                if (instance == null) {
                    instance = new GlobalClientInfo(context);
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public void registerService(String serviceId, String className) {
        services.put(serviceId, className);
    }

    /**
     * The class name registered for the service id, or null when none is.
     */
    public String getService(String serviceId) {
        return services.get(serviceId);
    }
}
