package com.alibaba.wireless.roc.data;

import com.alibaba.fastjson.JSONObject;

/**
 * Data of a DinamicX component: the JSON its template binds.
 */
public class DinamicComponentData extends JSONObject implements ComponentData {
}
