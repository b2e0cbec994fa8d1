/*
 * A fastjson JSONObject that is also ComponentData, so DefaultConverter returns it unchanged.
 */
package com.alibaba.wireless.roc.data;

import com.alibaba.fastjson.JSONObject;

public class Weex2ComponentData extends JSONObject implements ComponentData {
}
