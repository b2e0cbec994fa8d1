package com.alibaba.wireless.actionHandler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;

/**
 * The "Embed" action: a task hands a pool of components to be embedded in a page; each component
 * of the pool is posted (reported with its index).
 */
public class EmbedHandler {

    public static void runEmbedHandler(JSONObject param, String taskId) {
        if (param == null || TextUtils.isEmpty(taskId)) {
            return;
        }
        JSONArray components = param.getJSONArray("components");
        if (components == null) {
            ComputeMonitor.trackEmbedPostNotification(taskId, "post", param.getString("componentId"), 0);
            return;
        }
        for (int i = 0; i < components.size(); i++) {
            JSONObject component = components.getJSONObject(i);
            ComputeMonitor.trackEmbedPostNotification(taskId, "post", component == null ? null : component.getString("componentId"), i);
        }
    }
}
