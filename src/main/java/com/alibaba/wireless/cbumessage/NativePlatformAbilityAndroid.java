/*
 * Bridges calls from native code to Android-side services. Ability calls are looked up by module
 * and name in the global ability registry and run against the top activity. They either return a
 * JSON result directly or report through a callback. Network calls are sent as POST mtop requests,
 * and each of the three listener outcomes is flattened into one JSON object holding errorCode,
 * errorMsg and data. The account helpers query the QNAccount ability for the logged-in and current
 * shop users, and the logged-in query also records each user's seller nick in a shared static map.
 */
package com.alibaba.wireless.cbumessage;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.GlobalAbilityFactory;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.pie.aki.callback.Callback1Arg;
import com.taobao.application.common.ApmManager;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class NativePlatformAbilityAndroid {

    /**
     * Maps shopUserId to sellerNick. Only getLoginedUsers writes it, overwriting per key on each
     * call, and nothing in this class ever clears it.
     */
    private static Map<String, String> mapUserInfo = new HashMap<>();


    // 用于桥接异步方法(如网络请求或业务模块实现的方法)
    public static void asyncCallAbilityByJson(String userId, String abilityModuleName, String abilityName, JSONObject jsonParam, Callback1Arg<Void, JSONObject> complete) {
        // jsonParam must be non-null, because it is serialized here for logging before the call is
        // dispatched.
        Log.e("asyncCallAbilityByJson", abilityName + abilityModuleName + jsonParam.toJSONString());
        // An unregistered module/name pair resolves to the empty ability, which never invokes
        // complete, so the caller gets no callback at all in that case.
        GlobalAbilityFactory.getInstance().getAsyncAbility(abilityModuleName, abilityName).doAction(ApmManager.getTopActivity(), jsonParam, complete);
    }

    // 用于桥接同步方法(如网络请求或业务模块实现的方法)
    public static JSONObject syncCallAbilityByJson(String userId, String abilityModuleName, String abilityName, JSONObject jsonParam) {
        // An unregistered pair resolves to the empty ability, which returns a new empty JSONObject
        // rather than null.
        return GlobalAbilityFactory.getInstance().getSyncAbility(abilityModuleName, abilityName).doAction(ApmManager.getTopActivity(), jsonParam);
    }

    /**
     * 发起mtop请求
     */
    public static void sendMtopRequest(String apiName, String version, Boolean needEcode, Boolean needSession, JSONObject jsonParam,
                                       Callback1Arg<Void, JSONObject> complete) {
        Log.e("sendMtopRequest", apiName + version + needEcode + needSession);
        MtopRequest request = new MtopRequest();
        request.setApiName(apiName);
        // The parameters travel as a compact, non-pretty JSON string in the request data.
        request.setData(JSONObject.toJSONString(jsonParam, false));
        request.setVersion(version);
        request.setNeedEcode(needEcode);
        request.setNeedSession(needSession);
        // The request is tagged with the app's TTID. The method and listener are set next, and it
        // is only sent by startRequest at the end of the chain.
        RemoteBusiness business = RemoteBusiness.build(request, AppUtil.getTTID());
        business.reqMethod(MethodEnum.POST);
        business.registeListener(new IRemoteBaseListener() {
            // 系统错误回调
            @Override
            public void onSystemError(int requestType, MtopResponse mtopResponse, Object object) {
                try {
                    JSONObject callbackObject = new JSONObject();
                    callbackObject.put("errorCode", mtopResponse.getRetCode());
                    callbackObject.put("errorMsg", mtopResponse.getRetMsg());
                    // A system error carries no payload, so data is set to null explicitly.
                    callbackObject.put("data", null);
                    // With a null complete the request is fire-and-forget: the result object is
                    // built and then dropped.
                    if (complete != null) {
                       complete.call(callbackObject);
                    }
                } catch (Exception e) {
                    Log.e("NativePlatformAbilityAndroid", "onSystemError exception: " + e.getMessage());
                }
            }

            // 业务成功回调
            @Override
            public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {

                try {
                    JSONObject callbackObject = new JSONObject();
                    // Converted through its string form into a fastjson object. If the response
                    // has no data object, the data key holds null.
                    callbackObject.put("data", mtopResponse.getDataJsonObject() == null ? null
                            : JSONObject.parseObject(mtopResponse.getDataJsonObject().toString()));
                    callbackObject.put("errorCode", mtopResponse.getRetCode());
                    callbackObject.put("errorMsg", mtopResponse.getRetMsg());
                    if (complete != null) {
                        complete.call(callbackObject);
                    }
                } catch (Exception e) {
                    Log.e("NativePlatformAbilityAndroid", "onSuccess exception: " + e.getMessage());
                }
            }

            // 业务错误回调
            @Override
            public void onError(int requestType, MtopResponse mtopResponse, Object o) {
                try {
                    JSONObject callbackObject = new JSONObject();
                    callbackObject.put("errorCode", mtopResponse.getRetCode());
                    callbackObject.put("errorMsg", mtopResponse.getRetMsg());
                    // Unlike onSuccess, the response's data object is stored as returned, without
                    // re-parsing into a fastjson object, and it may be null.
                    callbackObject.put("data", mtopResponse.getDataJsonObject());
                    if (complete != null) {
                        complete.call(callbackObject);
                    }
                } catch (Exception e) {
                    Log.e("NativePlatformAbilityAndroid", "onError exception: " + e.getMessage());
                }
            }
        }).startRequest();
    }

    public static List<String> getLoginedUsers() {
        List<String> uidList = new ArrayList<>();
        JSONObject param = new JSONObject();
        // 获取所有已登录账号
        JSONObject result = NativePlatformAbilityAndroid.syncCallAbilityByJson("", "QNAccount", "getShopInfoList", param);
        // A missing result, data or shopInfoList yields an empty list. When no QNAccount ability
        // is registered, the empty ability's {} result takes this path.
        if (result != null && result.containsKey("data")) {
            JSONObject data = result.getJSONObject("data");
            if (data != null && data.containsKey("shopInfoList")) {
                JSONArray shopInfoList = data.getJSONArray("shopInfoList");
                for (int i = 0; i < shopInfoList.size(); i++) {
                    JSONObject shopInfo = shopInfoList.getJSONObject(i);
                    // Entries without shopUserId are skipped, so the list can be shorter than
                    // shopInfoList.
                    if (shopInfo != null && shopInfo.containsKey("shopUserId")) {
                        String shopUserId = shopInfo.getString("shopUserId");
                        uidList.add(shopUserId);
                    }
                }
            }
        }
        // A second pass over the same list records nicks. An entry lacking shopUserId is stored
        // under a null key, which HashMap permits, and for a repeated id the last nick wins.
        if (result != null && result.containsKey("data")) {
            JSONObject data = result.getJSONObject("data");
            if (data != null && data.containsKey("shopInfoList")) {
                JSONArray shopInfoList = data.getJSONArray("shopInfoList");
                for (int i = 0; i < shopInfoList.size(); i++) {
                    JSONObject shopInfo = shopInfoList.getJSONObject(i);
                    String shopUserId = shopInfo.getString("shopUserId");
                    String sellerNick = shopInfo.getString("sellerNick");
                    mapUserInfo.put(shopUserId, sellerNick);
                }
            }
        }
        return uidList;
    }

    /**
     * Returns the current shop's user id. It returns an empty string when the QNAccount result has
     * no data, no shopInfo or no shopUserId key.
     */
    public static String getCurrentUid() {
        String uid = "";
        JSONObject param = new JSONObject();
        JSONObject result = NativePlatformAbilityAndroid.syncCallAbilityByJson("", "QNAccount", "getCurrentShopInfo", param);
        if (result != null && result.containsKey("data")) {
            JSONObject data = result.getJSONObject("data");
            if (data != null && data.containsKey("shopInfo")) {
                JSONObject shopInfo = data.getJSONObject("shopInfo");
                if (shopInfo != null && shopInfo.containsKey("shopUserId")) {
                    uid = shopInfo.getString("shopUserId");
                }
            }
        }
        return uid;
    }
}
