/*
 * Works out which vendor's phone type applies on the running device. The lowercase brand is fixed
 * once at class load. On first use checkDevice links a chain of vendor checkers, asks its head for
 * a match and caches the PhoneType in a static field, so later calls return it directly.
 */
package org.android.agoo.assist.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.taobao.message.kit.util.MsgLog;

import org.android.agoo.assist.common.PhoneType;
import org.android.agoo.assist.filter.DeviceChecker;
import org.android.agoo.assist.filter.Operator;
import org.android.agoo.assist.filter.devicechecker.FlymeDeviceChecker;
import org.android.agoo.assist.filter.devicechecker.HonorDeviceChecker;
import org.android.agoo.assist.filter.devicechecker.HuaweiDeviceChecker;
import org.android.agoo.assist.filter.devicechecker.OppoDeviceChecker;
import org.android.agoo.assist.filter.devicechecker.VivoDeviceChecker;
import org.android.agoo.assist.filter.devicechecker.XiaomiDeviceChecker;

public class DeviceUtil {

    private static final String         TAG         = "DeviceUtil ";

    public static final String           brand;
    private static DeviceChecker         deviceChecker;

    private static PhoneType phoneType;

    static {
        // BRAND wins unless empty, then MANUFACTURER, then the empty string, so toLowerCase never
        // sees null; for example BRAND "HUAWEI" yields "huawei".
        String deviceBrand;
        if (TextUtils.isEmpty(Build.BRAND)) {
            deviceBrand = Build.MANUFACTURER;
        } else {
            deviceBrand = Build.BRAND;
        }
        if (deviceBrand == null) {
            deviceBrand = "";
        }
        deviceBrand = deviceBrand.toLowerCase();
        brand = deviceBrand;
        MsgLog.d("agoo_assist", TAG, "device brand:", DeviceUtil.brand);
    }

    public static PhoneType checkDevice(Context context) {
        // After the first call the cached type is returned and the context argument is ignored.
        if (phoneType != null) {
            return phoneType;
        }
        PhoneType phoneType;
        if (deviceChecker == null) {
            // Build the checker chain once, starting from Flyme
            deviceChecker = new FlymeDeviceChecker();
            // Each new checker is attached to the one returned by the previous setAndGetPrev call,
            // and only the Flyme head is kept in the field.
            DeviceChecker tmp = deviceChecker.setAndGetPrev(new VivoDeviceChecker());
            tmp = tmp.setAndGetPrev(new OppoDeviceChecker());
            tmp = tmp.setAndGetPrev(new XiaomiDeviceChecker());
            tmp = tmp.setAndGetPrev(new HuaweiDeviceChecker());
            tmp.setAndGetPrev(new HonorDeviceChecker());
        }
        Pair<Boolean, PhoneType> checkResult = deviceChecker.check(context);
        if (checkResult.first) {
            phoneType = checkResult.second;
        } else {
            // No checker matched, so a type with null vendor data and Operator.empty is used; it
            // is still cached and initialised like a real match.
            phoneType = new PhoneType(null, null, Operator.empty);
        }
        DeviceUtil.phoneType = phoneType;
        DeviceUtil.phoneType.init(context);

        MsgLog.d("agoo_assist", TAG, "checkDevice ", "phoneType:", DeviceUtil.phoneType.getMsgSource());

        return DeviceUtil.phoneType;
    }

}
