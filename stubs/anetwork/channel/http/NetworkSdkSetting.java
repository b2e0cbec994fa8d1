/*
 * Replacement for the anetwork SDK set-up: keeps the context and the start-up parameters
 * (ttid, device id, process) that the app hands over.
 */
package anetwork.channel.http;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class NetworkSdkSetting {

    private static Context context;
    private static final Map<String, Object> params = new HashMap<String, Object>();

    public static synchronized void init(Context context, HashMap<String, Object> params) {
        NetworkSdkSetting.context = context;
        if (params != null) {
            NetworkSdkSetting.params.putAll(params);
        }
    }
}
