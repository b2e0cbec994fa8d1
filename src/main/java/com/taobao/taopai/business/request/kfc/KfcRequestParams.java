/*
 * Request for a text check, sending a business type and the texts serialized together as one JSON
 * array string.
 */
package com.taobao.taopai.business.request.kfc;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class KfcRequestParams implements Serializable {

    //业务类型
    public String bizType;

    //文案以数组形式拼接起来
    public String subtitles;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * The list is turned into JSON with fastjson here, once, so later changes to the list do not
     * reach subtitles.
     */
    public KfcRequestParams(String bizType, ArrayList<String> list){
        this.bizType = bizType;
        this.subtitles = JSON.toJSONString(list);
    }
}
