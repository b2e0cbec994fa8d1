package com.alibaba.wireless.flowgateway.outflow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

import java.util.HashMap;
import java.util.List;

/**
 * The out-flow apps from remote config: group "flow_gateway", key "flow_gateway_out_flow_config",
 * an "apps" array of {scheme, appName}.
 */
public class OutFlowConfigFetcherSupportBySpaceX implements IOutFlowConfigFetcher {

    private static final String DEFAULT_GROUP_KEY = "flow_gateway";
    private static final String DEFAULT_DATA_KEY = "flow_gateway_out_flow_config";
    private final HashMap<String, OutFlowModel> config = new HashMap<>();

    @Override
    public void fetchData() {
    }

    @Override
    public HashMap<String, OutFlowModel> getOutFlowConfig() {
        JSONObject data = (JSONObject) SpacexServiceSupport.instance().getData(getBizGroupKey(), getDataKey(), null);
        if (data == null) {
            return config;
        }
        JSONArray array = data.getJSONArray("apps");
        if (array == null) {
            return config;
        }
        List<OutFlowModel> models = JSONArray.parseArray(array.toJSONString(), OutFlowModel.class);
        config.clear();
        for (OutFlowModel model : models) {
            if (model.scheme != null) {
                config.put(model.scheme, model);
            }
        }
        return config;
    }

    protected String getBizGroupKey() {
        return DEFAULT_GROUP_KEY;
    }

    protected String getDataKey() {
        return DEFAULT_DATA_KEY;
    }
}
