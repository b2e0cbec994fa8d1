/*
 * Context given to business logic: the user id, entry parameters, rendering of data objects by
 * name, and calls to named abilities that either return a result directly or pass it to a
 * callback.
 */
package com.alibaba.wireless.cbumessage.bean;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.pie.aki.callback.Callback1Arg;

import java.util.Map;

public interface SGUContext {
    String getUserId();

    Map<String, Object> getEntryParams();

    //批量渲染数据
    void batchPerformAOList();

    //渲染数据
    void performAO(String type, JSONObject ao) ;

    // 根据业务实体编码获取VO数据（有可能返回空对象）
    JSONObject getVO(String vo);

    // 更新VO数据
    void updateVO(String vo, JSONObject ao);

    //同步调用业务能力
    JSONObject syncCallAbility(String abilityName, String apiName, JSONObject abilityParams);

    //异步调用业务能力
    void asyncCallAbility(String abilityName, String apiName, JSONObject abilityParams, Callback1Arg<Void, JSONObject> complete);
}
