package com.alibaba.wireless.cyber.model

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.cyber.v2.model.Template

/**
 * One item of a cyber list as its container view shows it: the component's protocol (template)
 * and the data the item is bound to.
 */
class ItemModel(val protocol: Template?, val data: JSONObject?)
