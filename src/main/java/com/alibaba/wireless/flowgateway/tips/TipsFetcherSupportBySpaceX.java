/*
 * Loads prompt entries from SpacexServiceSupport and serves them as a map keyed by scheme.
 * fetchData reads the "tips_settings" array from the object stored under the group and data keys
 * and parses each element into a TipModel. getTipsModel returns that map and fills it with
 * built-in entries only when nothing was loaded. Subclasses can read other keys by overriding the
 * two key getters.
 */
package com.alibaba.wireless.flowgateway.tips;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.util.CollectionUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 通过SpaceX初始化生成提示配置
 */
public class TipsFetcherSupportBySpaceX implements ITipsFetcher {

    /**
     * Keyed by TipModel.scheme, so a later entry with the same scheme replaces an earlier one.
     * Repeated fetchData calls add to this map and never clear it.
     */
    private HashMap<String, TipModel> tipsMap = new HashMap<>();

    public TipsFetcherSupportBySpaceX(){}

    @Override
    public void fetchData() {
        JSONObject dataJson = (JSONObject) SpacexServiceSupport.instance().getData(getBizGroupKey(),getDataKey(),null);
        // A missing object, a missing array or an empty parsed list each returns early and leaves
        // the map as it was.
        if (dataJson == null) {
            return;
        }
        JSONArray tipsArray = dataJson.getJSONArray("tips_settings");
        if (tipsArray == null) {
            return;
        }
        List<TipModel> tipModels = JSONArray.parseArray(tipsArray.toJSONString(),TipModel.class);
        if (CollectionUtil.isEmpty(tipModels)) {
            return;
        }
        for(TipModel tipModel : tipModels){
            tipsMap.put(tipModel.scheme, tipModel);
        }
    }

    @Override
    public HashMap<String, TipModel> getTipsModel() {
        // Returns the live map, not a copy. The built-in entries are added only when the fetch
        // produced nothing, so a non-empty remote list replaces them entirely.
        if(tipsMap.isEmpty()){
            addDefaultTipsModel();
        }
        return tipsMap;
    }

    private void addDefaultTipsModel(){
        //头条
        addSimpleTipModelEntry("snssdk143://", "返回头条");
        addSimpleTipModelEntry("snssdk35://", "返回头条");
        //西瓜
        addSimpleTipModelEntry("snssdk32://", "返回西瓜");
        //抖音
        addSimpleTipModelEntry("snssdk1128://", "返回抖音");
        addSimpleTipModelEntry("snssdk2329://", "返回抖音");
        //火山
        addSimpleTipModelEntry("snssdk1112://", "返回火山");
        //快手
        addSimpleTipModelEntry("kwai://action/bringToFront", "返回快手");
        //华为
        addSimpleTipModelEntry("hwpps://", "返回华为");
        //百度
        addSimpleTipModelEntry("baiduboxapp://", "返回百度");
    }

    private void addSimpleTipModelEntry(String scheme, String text){
        tipsMap.put(scheme, TipModel.newModel(scheme, text));
    }

    protected String getBizGroupKey(){
        return "flow_gateway";
    }

    protected String getDataKey(){
        return "flow_gateway_tips";
    }

}
