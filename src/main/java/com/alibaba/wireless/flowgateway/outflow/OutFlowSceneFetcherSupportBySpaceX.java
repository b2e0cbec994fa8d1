/*
 * Supplies the out-flow scene list from SpaceX remote config. Each call reads the "url" array
 * under a group key and a data key, parses it into SceneModel items and replaces the contents of
 * the held list.
 */
package com.alibaba.wireless.flowgateway.outflow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

import java.util.ArrayList;
import java.util.List;

public class OutFlowSceneFetcherSupportBySpaceX implements IOutFlowSceneFetcher {


    private static final String DEFAULT_GROUP_KEY = "flow_gateway";
    private static final String DEFAULT_DATA_KEY = "flow_gateway_out_scene_white_list";
    private ArrayList<SceneModel> sceneList;

    public OutFlowSceneFetcherSupportBySpaceX(){
        sceneList = new ArrayList<>();
    }

    @Override
    public void fetchData() {
    }

    @Override
    public ArrayList<SceneModel> getOutFlowConfig() {
        JSONObject data = (JSONObject) SpacexServiceSupport.instance().getData(getBizGroupKey(), getDataKey(), null);
        // When the config or its array is missing, the list from the last successful read is
        // returned, which is empty at first.
        if (data == null) {
            return sceneList;
        }
        JSONArray array = data.getJSONArray("url");
        if(array == null){
            return sceneList;
        }
        List<SceneModel> fileList = JSONArray.parseArray(array.toJSONString(), SceneModel.class);
        // The same list object is cleared and refilled, so a caller holding an earlier result sees
        // it change.
        sceneList.clear();
        sceneList.addAll(fileList);
        return sceneList;
    }

    protected String getBizGroupKey() {
        return DEFAULT_GROUP_KEY;
    }

    protected String getDataKey() {
        return DEFAULT_DATA_KEY;
    }
}
