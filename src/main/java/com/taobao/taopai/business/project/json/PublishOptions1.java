/*
 * Serializable publish settings: topic, title, description, sku list, location and two boolean
 * flags. Metadata1 holds it in its nullable publishOptions field.
 */
package com.taobao.taopai.business.project.json;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.request.location.LocationInfo;

import java.io.Serializable;

public class PublishOptions1 implements Serializable {
    public String topicName;
    public String topicId;
    public String videoTitle;
    public String videoDesc;
    public boolean saveToDCIM;
    public String skuList;
    public boolean pushToWeitao;
    public LocationInfo locationInfo;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
