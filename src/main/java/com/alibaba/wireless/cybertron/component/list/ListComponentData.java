package com.alibaba.wireless.cybertron.component.list;

import com.alibaba.fastjson.JSONObject;

/**
 * The data of a list component as the backend answers it: a JSON object read by key.
 */
public class ListComponentData extends JSONObject {
}
