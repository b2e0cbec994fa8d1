/*
 * Builds and starts two Mtop requests whose parameters are flattened into a data string, and
 * delivers the results to the caller's listener; ListDataManager uses fetchRhbNetConfig.
 */
package com.alibaba.wireless.rehoboam.runtime.netdata;

import com.alibaba.wireless.InitDataPre;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ReflectUtil;

public class RhbBussiness {

    /**
     * Sends a fixed component id with empty params and expects a POJOResponse; nothing here starts
     * the fetch timer.
     */
    public static void fetchActivitySceneConfig(IRemoteListener remoteListener) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName("mtop.taobao.widgetService.getJsonComponent");
        mtopRequest.setVersion("1.0");
        mtopRequest.setNeedEcode(false);
        Map<String, String> map = new HashMap<>();
        map.put("cid", "RehoboamAppPageCheckInfo:RehoboamAppPageCheckInfo");
        map.put("methodName", "execute");
        map.put("params", "{}");
        String convertMapToDataStr = ReflectUtil.convertMapToDataStr(map);
        mtopRequest.setData(convertMapToDataStr);
        MtopBusiness.build(Mtop.instance("INNER", AppUtil.getApplication()), mtopRequest).
                registerListener(remoteListener).startRequest(POJOResponse.class);
    }

    /**
     * networkStatus, startUpApp and deviceLevel arrive as computed by ListDataManager.fetchData,
     * for example "2", true and 0 on a first start over wifi with no stored level.
     */
    public static void fetchRhbNetConfig(IRemoteListener remoteListener, String networkStatus, boolean startUpApp, int deviceLevel) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName("mtop.alibaba.cbu.rehoboam.getprotocol");
        mtopRequest.setVersion("1.0");
        mtopRequest.setNeedEcode(false);
        mtopRequest.setNeedSession(false);
        Map<String, String> map = new HashMap<>();
        // containsGray mirrors the rehoboamDebugModel preference, sent as "true" or "false", and
        // is false when the preference is unset.
        map.put("containsGray", String.valueOf(InitDataPre.getInstance().getBoolean("rehoboamDebugModel", false)));
        map.put("startUpApp", String.valueOf(startUpApp));
        map.put("deviceLevel", String.valueOf(deviceLevel));
        map.put("networkStatus", networkStatus);
        map.put("params", "{}");
        String convertMapToDataStr = ReflectUtil.convertMapToDataStr(map);
        mtopRequest.setData(convertMapToDataStr);
        MtopBusiness.build(Mtop.instance("INNER", AppUtil.getApplication()), mtopRequest).
                registerListener(remoteListener).startRequest(ListDataResponse.class);
        // The timer starts after the request is launched and is ended only in ListDataManager's
        // success listener.
        ComputeMonitor.startFetchProtocol();
    }
}
