/*
 * Payload of the MTOP config response: a single string field that fastjson fills from the JSON key
 * named config.
 */
package com.tmall.android.dai.internal.config;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopConfigResponseData implements Serializable, IMTOPDataObject {
    @JSONField(
        name = "config"
    )
    public String config;

    static {
        Dog.watch(399, "com.tmall.android:dai");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }
}
