/*
 * Builds the scheme-to-app map from the remote config each time it is asked: fetchData does
 * nothing, so every getOutFlowConfig call reads the config anew and rebuilds one shared map, which
 * callers receive by reference and which changes under them on the next rebuild.
 */
package com.alibaba.wireless.flowgateway.outflow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

import java.util.HashMap;
import java.util.List;

/**
 * Reads the apps the user may be sent to from the SpaceX config: an "apps" array of
 * {scheme, appName}, keyed here by scheme.
 */
public class OutFlowConfigFetcherSupportBySpaceX implements IOutFlowConfigFetcher {

    private static final String DEFAULT_GROUP_KEY = "flow_gateway";
    private static final String DEFAULT_DATA_KEY = "flow_gateway_out_app_config";
    private final HashMap<String, OutFlowModel> flowConfig = new HashMap<>();

    @Override
    public void fetchData() {
    }

    @Override
    public HashMap<String, OutFlowModel> getOutFlowConfig() {
        JSONObject data = (JSONObject) SpacexServiceSupport.instance().getData(getBizGroupKey(), getDataKey(), null);
        // With no config or no apps array, the map from the last successful read comes back
        // unchanged; it is empty before any such read.
        if (data == null || data.getJSONArray("apps") == null) {
            return flowConfig;
        }
        List<OutFlowModel> apps = JSONArray.parseArray(data.getJSONArray("apps").toJSONString(), OutFlowModel.class);
        flowConfig.clear();
        for (OutFlowModel app : apps) {
            // Entries without a scheme are dropped; when a scheme repeats, the later entry wins.
            if (app.scheme != null) {
                flowConfig.put(app.scheme, app);
            }
        }
        return flowConfig;
    }

    protected String getBizGroupKey() {
        return DEFAULT_GROUP_KEY;
    }

    protected String getDataKey() {
        return DEFAULT_DATA_KEY;
    }
}
