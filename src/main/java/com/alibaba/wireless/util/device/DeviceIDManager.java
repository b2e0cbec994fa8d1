/*
 * Resolves a device ID through the Mtop SDK. It first asks the INNER Mtop instance, and if that
 * has no ID it asks the SDK's own device-id manager and waits a bounded time for its Future. The
 * lazily created singleton, when first built, uses reflection to swap the SDK's static deviceIdMap
 * for a ConcurrentHashMap copy. A failure gives null, and being offline with no stored ID gives an
 * empty string.
 */
package com.alibaba.wireless.util.device;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.NetWorkUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.intf.Mtop;

public class DeviceIDManager {
    public static DeviceIDManager getInstance() {
        return DeviceIDManagerInstance.single;
    }

    /**
     * Holder class: the JVM creates the instance only when getInstance first reads it, and
     * class-initialization locking makes that thread-safe.
     */
    private static class DeviceIDManagerInstance {
        private final static DeviceIDManager single = new DeviceIDManager();
    }

    private DeviceIDManager(){
        try {
            // replace the SDK's device id map with a thread-safe copy
            Field deviceIdMap=mtopsdk.mtop.deviceid.DeviceIDManager.class.getDeclaredField("deviceIdMap");
            deviceIdMap.setAccessible(true);
            // The field is static, hence get(null); its existing entries are copied into the new
            // map before it replaces the original.
            Map sourceMap=(Map)deviceIdMap.get(null);
            ConcurrentHashMap threadSafeMap=new ConcurrentHashMap(sourceMap);
            deviceIdMap.set(null,threadSafeMap);
        }catch (NoSuchFieldException e){
            e.printStackTrace();
        }catch (IllegalAccessException e){
            e.printStackTrace();
        }
    }

    /**
     * @param context 可为空
     */
    public String getDeviceID(Context context) {
        // Waits at most 3 seconds for the SDK to produce an ID.
        return getDeviceID(context, 3);
    }

    /**
     * @param context 可为空
     */
    public String getDeviceID(Context context, long wait) {
        String deviceId = null;
        if (null == context) {
            context = AppUtil.getApplication();
        }
        deviceId = Mtop.instance("INNER", context).getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            try {
                String appkey = AppUtil.getAppKey();
                String localDeviceId = mtopsdk.mtop.deviceid.DeviceIDManager.getInstance().getLocalDeviceID(context, appkey);
                // Offline with no stored ID there is nothing to wait for, so an empty string is
                // returned rather than null.
                if (!NetWorkUtils.isAvailable(context)
                        && TextUtils.isEmpty(localDeviceId)) {
                    return "";
                }
                Future<String> future = mtopsdk.mtop.deviceid.DeviceIDManager.getInstance().getDeviceID(context, appkey);
                // Blocks the calling thread for up to wait seconds; a timeout throws into the
                // catch below, which returns null.
                deviceId = future.get(wait, TimeUnit.SECONDS);
                // Hands the fetched ID to the same INNER Mtop instance that was queried first.
                Mtop.instance("INNER", context).registerDeviceId(deviceId);
            } catch (Exception e) {
                Log.e("DeviceIdManager", e.getMessage(), e);
                deviceId = null;
            }
        }
        return deviceId;
    }

    /**
     * @param context 可为空
     */
    public String getLocalDeviceID(Context context) {
        // Performs the full lookup above, with its 3-second wait and possible network request, not
        // a read of stored data only.
        return getDeviceID(context);
    }
}
