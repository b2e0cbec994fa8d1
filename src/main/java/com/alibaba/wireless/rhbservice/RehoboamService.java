package com.alibaba.wireless.rhbservice;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.Service;

/**
 * The touch (rehoboam) engine's service: a service of ServiceManager that takes the engine's
 * actions as JSON.
 */
public interface RehoboamService extends Service {

    void rehoboamAction(JSONObject data);
}
