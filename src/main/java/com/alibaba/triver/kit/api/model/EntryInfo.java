/*
 * A plain holder of an entry's loading type, app name, logo, description, type strings,
 * sub-business type and an extra JSON object. It has no logic.
 */
package com.alibaba.triver.kit.api.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

public class EntryInfo {
    /**
     * An int with no shown range, which stays 0 unless it is set.
     */
    public int loadingType;
    public String appName;
    public String appLogo;
    public String desc;
    public String appType;
    public String frameType;

    /**
     * 分区标识
     */
    public String subBizType;

    /**
     * 额外信息
     */
    public JSONObject extraInfo;

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }
}
