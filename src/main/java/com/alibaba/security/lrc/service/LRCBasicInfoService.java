/*
 * Static helpers that forward basic-info key-value pairs to WuKongManager.updateBasicInfos, one
 * call per key.
 */
package com.alibaba.security.lrc.service;

import com.alibaba.security.common.log.Logging;
import com.alibaba.security.wukong.WuKongManager;
import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

/**
 * LRC动态信息上报服务
 *
 */
public class LRCBasicInfoService {

    public static final String TAG = "LRCBasicInfoService";

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 给服务端上传一条数据
     *
     * @param key   上传数据对应内容
     * @param value 需要上报的数据
     */
    public static void update(String key, Object value) {
        WuKongManager.getInstance().updateBasicInfos(key, value);
    }

    /**
     * 给服务端上传多条数据
     *
     * @param basicInfos 多条基础数据, key为上传数据对应内容
     */
    public static void update(Map<String, Object> basicInfos) {
        // A null or empty map only logs a warning; no update is forwarded.
        if (basicInfos == null || basicInfos.isEmpty()) {
            Logging.w(TAG, "update map is empty");
            return;
        }
        // Each entry is forwarded separately, so an N-entry map produces N calls to the manager.
        for (Map.Entry<String, Object> entry : basicInfos.entrySet()) {
            WuKongManager.getInstance().updateBasicInfos(entry.getKey(), entry.getValue());
        }
    }
}
