package com.alibaba.security.wukong;

import com.alibaba.security.common.log.Logging;

import java.util.HashMap;
import java.util.Map;

/**
 * The rule engine's store of the live room's basic information (key and value), kept for the
 * reports it sends.
 */
public class WuKongManager {

    private static final WuKongManager sInstance = new WuKongManager();

    private final Map<String, Object> mBasicInfos = new HashMap<>();

    public static WuKongManager getInstance() {
        return sInstance;
    }

    public synchronized void updateBasicInfos(String key, Object value) {
        if (key == null) {
            return;
        }
        mBasicInfos.put(key, value);
        Logging.d("WuKongManager", "basic info " + key + " updated");
    }
}
