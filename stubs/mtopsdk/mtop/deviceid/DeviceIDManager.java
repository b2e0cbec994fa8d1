/*
 * Stand-in for mtopsdk's device-id manager. The gateway that hands out device ids is not rebuilt:
 * an id is made on the device (a random UUID) once per app key and kept in SharedPreferences,
 * with the ids already read held in deviceIdMap (the app swaps that map for a thread-safe one).
 */
package mtopsdk.mtop.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class DeviceIDManager {

    private static final String PREFS = "mtopsdk_device_id";
    private static final DeviceIDManager INSTANCE = new DeviceIDManager();
    private static Map<String, String> deviceIdMap = new HashMap<String, String>();

    public static DeviceIDManager getInstance() {
        return INSTANCE;
    }

    public String getLocalDeviceID(Context context, String appKey) {
        String key = String.valueOf(appKey);
        String id = deviceIdMap.get(key);
        if (id == null) {
            id = prefs(context).getString(key, null);
            if (id != null) {
                deviceIdMap.put(key, id);
            }
        }
        return id;
    }

    public Future<String> getDeviceID(final Context context, final String appKey) {
        return CompletableFuture.supplyAsync(() -> {
            synchronized (INSTANCE) {
                String id = getLocalDeviceID(context, appKey);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs(context).edit().putString(String.valueOf(appKey), id).apply();
                    deviceIdMap.put(String.valueOf(appKey), id);
                }
                return id;
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
