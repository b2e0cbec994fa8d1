package com.taobao.message.datasdk.facade.message.newmsgbody;

import java.util.HashMap;
import java.util.Map;

/**
 * A message body over its original data (the fields sent) and its dynamic ext (fields kept
 * beside them, such as a quote).
 */
public class BaseMsgBody {

    protected Map<String, Object> originData;
    protected Map<String, Object> dynamicExt;

    public BaseMsgBody(Map<String, Object> originData) {
        this(originData, null);
    }

    public BaseMsgBody(Map<String, Object> originData, Map<String, Object> dynamicExt) {
        this.originData = originData != null ? originData : new HashMap<String, Object>();
        this.dynamicExt = dynamicExt != null ? dynamicExt : new HashMap<String, Object>();
    }

    public Map<String, Object> getOriginData() {
        return originData;
    }

    public Map<String, Object> getDynamicExt() {
        return dynamicExt;
    }

    public void setDynamicExt(String key, Object value) {
        dynamicExt.put(key, value);
    }
}
