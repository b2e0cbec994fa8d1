/*
 * Fetches one config group from the gateway and writes each returned entry, plus an index of the
 * group's keys, into the shared CacheCenter. commitTransaction builds the request from args and
 * hands it to the static pull, which PullQrDataTransaction also calls with its own request. pull
 * returns true only after every entry and the index are cached. It returns false when the group is
 * empty, the net service is missing, or the answer fails or is not an object.
 */
package com.alibaba.wireless.spacex.transaction.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.spacex.cache.CacheCenter;
import com.alibaba.wireless.spacex.monitor.SpaceXMonitor;
import com.alibaba.wireless.spacex.mtop.config.ConfigDataModel;
import com.alibaba.wireless.spacex.mtop.strategy.GroupIndexModel;
import com.alibaba.wireless.spacex.transaction.BaseTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Pulls one config group (args "bizGroup", "nameSpace") from the gateway and caches its entries.
 * The answer's data is an object of dataKey to JSON value.
 */
public class PullSingleTransaction extends BaseTransaction {
    static final String API_NAME = "mtop.1688.spacex.config.pull";
    private static final String TAG = "PullSingleTransaction";

    public PullSingleTransaction(HashMap<String, String> args) {
        super(args);
    }

    @Override
    public boolean commitTransaction() {
        String bizGroup = args.get("bizGroup");
        if (TextUtils.isEmpty(bizGroup)) {
            return false;
        }
        MtopApi api = new MtopApi();
        api.API_NAME = API_NAME;
        api.VERSION = "1.0";
        api.put("bizGroup", bizGroup);
        api.put("nameSpace", args.get("nameSpace"));
        return pull(api, bizGroup);
    }

    static boolean pull(MtopApi api, String bizGroup) {
        NetService service = ServiceManager.get(NetService.class);
        if (service == null) {
            return false;
        }
        // The request goes through syncConnect and its result is used right away, so pull returns
        // only after the answer is in.
        NetResult result = service.syncConnect(new NetRequest(api, JSONObject.class));
        if (result == null || !result.isApiSuccess() || !(result.getData() instanceof JSONObject)) {
            SpaceXMonitor.e(TAG, "pull " + bizGroup + " failed: " + (result == null ? "no result" : result.getErrCode()));
            return false;
        }
        JSONObject data = (JSONObject) result.getData();
        // The entries sit under a "data" key when the answer has one; otherwise the whole answer
        // object is taken as the entries.
        JSONObject values = data.getJSONObject("data") != null ? data.getJSONObject("data") : data;
        GroupIndexModel index = new GroupIndexModel();
        index.bizGroup = bizGroup;
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            ConfigDataModel model = new ConfigDataModel();
            model.setBizGroup(bizGroup);
            model.setDataKey(entry.getKey());
            // mapValue is true only for object values; arrays and wrapped scalars get false.
            model.setMapValue(value instanceof JSONObject);
            if (value instanceof JSON) {
                model.setDataValue((JSON) value);
            } else if (value != null) {
                // A scalar such as 5 is stored as the one-element array [5]. A null value leaves
                // dataValue unset, which SpacexUtils.isDataValid treats as unusable, yet its key
                // still goes into the index.
                JSONArray single = new JSONArray();
                single.add(value);
                model.setDataValue(single);
            }
            CacheCenter.getInstance().cacheConfig(model);
            index.addDataKey(entry.getKey());
        }
        // The index is written after all entries, so every key it names already has its entry in
        // the cache.
        CacheCenter.getInstance().cacheIndex(index);
        return true;
    }
}
