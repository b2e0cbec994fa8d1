/*
 * Reports a user action in two ways: as a POST call to the widget-service MTOP API and as a local
 * DataTrack exposure or click event. Both channels are built from one argument map made by
 * getArgs. The map is serialized to JSON for the network body. For tracking, each value is
 * URL-encoded on its own.
 */
package com.alibaba.wireless.rehoboam.report;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.rhbinterface.report.EventType;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ReflectUtil;

public class UserActionReportHelper {

    /**
     * Uses "userActReport" as the cid when the caller gives none.
     */
    public static void report(String url, EventType eventType, JSONObject params) {
        report(url, eventType, "userActReport", params);
    }

    public static void report(String url, EventType eventType, String cid, JSONObject params) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.taobao.widgetService.getJsonComponent");
        request.setVersion("1.0");
        request.setNeedEcode(false);

        // dataMap carries the flat string fields of the request body, while map keeps the typed
        // arguments so they can be reused for tracking after the request starts.
        Map<String, String> dataMap = new HashMap<String, String>();
        Map<String,Object> map = new HashMap<>();
        map.putAll(getArgs(url, eventType, params));
        String columnParams = JSON.toJSONString(map);
        dataMap.put("params",columnParams);
        dataMap.put("methodName", "execute");
        // The cid is doubled with a colon between the copies, so the default becomes
        // "userActReport:userActReport".
        dataMap.put("cid",cid+":"+cid);
        String dataParams = ReflectUtil.convertMapToDataStr(dataMap);
        request.setData(dataParams);

        Mtop mtopInstance = Mtop.instance("INNER", AppUtil.getApplication());
        MtopBusiness mtopBusiness = MtopBusiness.build(mtopInstance, request);
        mtopBusiness.reqMethod(MethodEnum.POST);
        mtopBusiness.registerListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {

            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {

            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {

            }

        }).startRequest(POJOResponse.class);

        try {
            Map<String, String> argsMap = new HashMap<>();
            // Strings are encoded as they are; any other value, such as the bizData JSONObject, is
            // turned into JSON text first and that text is encoded in UTF-8.
            for (String key : map.keySet()) {
                if (map.get(key) instanceof String) {
                    argsMap.put(key, URLEncoder.encode((String) map.get(key), "UTF-8"));
                } else {
                    argsMap.put(key, URLEncoder.encode(JSON.toJSONString(map.get(key)), "UTF-8"));
                }
            }
            // Only expose goes to viewExpose, with a duration of 0; every other event type is
            // tracked as a click.
            if (eventType == EventType.expose) {
                DataTrack.getInstance().viewExpose("", eventType.name(), 0L, argsMap);
            } else {
                DataTrack.getInstance().viewClick("", eventType.name(), argsMap);
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch exists to
            // satisfy the checked exception.
            e.printStackTrace();
        }
    }

    /**
     * eventId is chosen by comparing the enum name: expose gives "2201" and any other type gives
     * "2101"; params is stored unchanged as bizData.
     */
    private static Map<String, Object> getArgs(String url, EventType eventType, JSONObject params) {
        Map<String, Object> args = new HashMap<>();
        args.put("actionType", eventType.name());
        args.put("url", url);
        if ("expose".equals(eventType.name())) {
            args.put("eventId", "2201");
        } else {
            args.put("eventId", "2101");
        }
        args.put("bizData", params);
        return args;
    }
}
