package com.alibaba.wireless.launcher.biz;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

/**
 * Reads the nav rules that the launcher's nav tasks register, from the SpaceX config of a biz group.
 */
public class Utils {

    /**
     * The parsed config under the key of the group, or null when there is none.
     */
    public static JSON getNavConfJSON(String bizGroup, String key) {
        return SpacexServiceSupport.instance().getData(bizGroup, key);
    }

    /**
     * The same config as its JSON text, or null when there is none.
     */
    public static String getNavConfig(String bizGroup, String key) {
        JSON conf = getNavConfJSON(bizGroup, key);
        return conf == null ? null : conf.toJSONString();
    }
}
