/*
 * Keeps a static map from lower-cased manufacturer name to a notch detector, filled when the class
 * loads with four built-in brand detectors. getNotchDetector picks the entry matching the running
 * device's Build.MANUFACTURER.
 */
package com.alibaba.wireless.common.notch;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.wireless.common.notch.brand.HWDetector;
import com.alibaba.wireless.common.notch.brand.OPPODetector;
import com.alibaba.wireless.common.notch.brand.VIVODetector;
import com.alibaba.wireless.common.notch.brand.XiaoMiDetector;

import java.util.HashMap;
import java.util.Map;

public class NotchDetectorFactory {
    private static Map<String, INotchDetector> DETECTOR_MAP = new HashMap<>();

    static {
        registerNotchDetector("huawei", new HWDetector());
        registerNotchDetector("oppo", new OPPODetector());
        registerNotchDetector("vivo", new VIVODetector());
        registerNotchDetector("xiaomi", new XiaoMiDetector());
    }

    public static void registerNotchDetector(String brand, INotchDetector detector) {
        if (detector == null) {
            return;
        }
        if (TextUtils.isEmpty(brand)) {
            return;
        }
        // Keys are lower-cased so lookups ignore case, and registering the same brand again
        // replaces the earlier detector.
        DETECTOR_MAP.put(brand.toLowerCase(), detector);
    }

    public static INotchDetector getNotchDetector() {
        // Returns null when no detector is registered for this manufacturer.
        return DETECTOR_MAP.get(Build.MANUFACTURER.toLowerCase());
    }
}
