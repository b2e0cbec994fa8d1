/*
 * Carries one cached app record as the storage layer reads and writes it: the app model, its
 * version and type, the last use and last request times, and a free extra field.
 */
package com.alibaba.triver.center.storage;

import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class AppInfoDao implements Serializable {
    public String appId; // appId 主键
    public AppModel appInfo;
    public String version;
    public String type;
    public long lastUsedTimeStamp;
    public long lastRequestTimeStamp;
    public String extra; // 扩展字段

    static {
        Dog.watch(74, "com.taobao.android:triver");
    }
}
