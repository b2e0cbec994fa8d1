// Stand-in for the device-id SDK's string helpers: a map sorted by key.
package com.ta.utdid2.android.utils;

import java.util.Map;
import java.util.TreeMap;

public class StringUtils {

    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        return map == null ? null : new TreeMap<>(map);
    }
}
