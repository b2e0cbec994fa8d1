package com.alibaba.wireless.rehoboam.action;

import com.alibaba.fastjson.JSONObject;

/**
 * Carries out a task action whose type is this handler's action name.
 */
public interface IActionHandler {
    void handleAction(JSONObject actionParam);

    String getActionName();

    String getBizCode();
}
