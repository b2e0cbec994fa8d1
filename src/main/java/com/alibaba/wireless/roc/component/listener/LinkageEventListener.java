/*
 * Receives a theme JSON object; Weex2RocUIComponent sends it nativeTheme.
 */
package com.alibaba.wireless.roc.component.listener;

import com.alibaba.fastjson.JSONObject;

public interface LinkageEventListener {

    void changeTheme(JSONObject themeObject);
}
