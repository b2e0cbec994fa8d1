/*
 * Turns launch, link, navigation and page events into DataTrack custom events and, for many of
 * them, a matching upload through the network service. Link events first build a map of flow
 * attributes from a FlowContext and hand it to the event's ...Args helper. On a Huawei launcher
 * the map is built inside a callback once the channel track id arrives; otherwise it is built
 * directly. The helpers add fields, send events and call sendNetRequest, which runs only when
 * FlowGateWay.isSendByMtop() is true and posts identifiers, the map and the scene name. An id
 * built on the first parsed link becomes a tracker global property and is added to later uploads.
 */
package com.alibaba.wireless.flowgateway.log;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ali.alihadeviceevaluator.AliHardware;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.openid.OpenDeviceId;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.flowgateway.FlowContext;
import com.alibaba.wireless.flowgateway.FlowGateWay;
import com.alibaba.wireless.flowgateway.FlowMonitor;
import com.alibaba.wireless.flowgateway.flowdog.FlowDogImp;
import com.alibaba.wireless.flowgateway.req.FlowRequest;
import com.alibaba.wireless.flowgateway.req.RequestService;
import com.alibaba.wireless.flowgateway.util.GetHuaweiChannelUtil;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.PhoneInfo;
import com.alibaba.wireless.util.device.DeviceIDManager;
import com.ut.device.UTDevice;
import com.ut.mini.UTAnalytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AliTraceLogger extends ITraceLogger {
    /**
     * Key under which uniqueId goes into both the tracker's global properties and each upload's
     * parameters.
     */
    private final String UNIQUEID = "amug_id";
    /**
     * Static, so it is shared by every instance: applicationWillTerminate is sent on the first
     * onTerminate call in the process and skipped afterwards.
     */
    private static final AtomicBoolean sInit = new AtomicBoolean(false);
    /**
     * Written only inside addGlobalAmugId's runnable; once it is true, uniqueId stays fixed for
     * this instance.
     */
    private boolean hasSetGlobalProperty = false;
    /**
     * Stays "" until the first parsed link builds it, so uploads sent before then carry an empty
     * amug_id.
     */
    private String uniqueId = "";
    /**
     * Creation time of this instance in milliseconds, used as the last segment of uniqueId.
     */
    private final long timeMills = System.currentTimeMillis();
    private final String TAG = "AliTraceLogger";

    @Override
    public void onDeviceRegister() {
        // Registration runs later as a task posted to Handler_, not inside this call.
        Handler_.getInstance(false).post(new Runnable() {
            @Override
            public void run() {
                RequestService.registerDevice();
            }
        });
    }

    /**
     * Falls back from the intent's data URI to its "detailLink" extra, then to the literal "normal
     * launch"; an intent with neither yields "normal launch". The intent must not be null.
     */
    private String getDataString(Intent intent) {
        String dataString = intent.getDataString();
        if (TextUtils.isEmpty(dataString)) {
            dataString = intent.getStringExtra("detailLink");
            if (TextUtils.isEmpty(dataString)) {
                dataString = "normal launch";
            }
        }
        return dataString;
    }

    @Override
    public void onAppFirstPage(Intent intent, String biz) {
        HashMap<String, String> kvs = new HashMap<>();
        kvs.put("amug_url", getDataString(intent));
        kvs.put("type", biz);
        // Unlike the other events here, this one uses event id 2001 with page "AppFirstPage", and
        // no upload follows.
        DataTrack.getInstance().customEvent("AppFirstPage", 2001, "", "", "", kvs);
    }

    @Override
    public void onAppNormalStart(final FlowContext context) {
        // On a Huawei launcher the map arrives later through the callback, so the event is sent
        // asynchronously; elsewhere the DataTrack event is sent before this method returns.
        if (PhoneInfo.isHuaweiLauncher()) {
            buildFlowTrace(context, new Callback() {
                @Override
                public void onArgs(HashMap<String, String> map) {
                    onAppNormalStartArgs(context, map);
                }
            });
        } else {
            HashMap<String, String> map = buildFlowTrace(context);
            onAppNormalStartArgs(context, map);
        }
    }

    private void onAppNormalStartArgs(final FlowContext context, HashMap<String, String> kvs) {
        // Writes the same flowType value that buildFlowTrace already placed in the map.
        kvs.put("flowType", String.valueOf(context.getFlowType()));

        DataTrack.getInstance().customEvent("", "amug_normal_start", kvs);
        sendNetRequest(kvs, "amug_normal_start");

        //extra event, then force dispatch on today's first open
        DataTrack.getInstance().customEvent("FlowGateLogger");
        // Flushes locally queued hits only on the day's first open, using the flag inherited from
        // ITraceLogger.
        forceUpdate();
    }

    private void forceUpdate() {
        if (isTodayFirstOpen) {
            UTAnalytics.getInstance().dispatchLocalHits();
        }
    }

    @Override
    public void onAppFirstOpen() {
        // The map is filled inside the runnable after the device ID lookup, so both the event and
        // the upload happen when the posted task runs.
        final HashMap<String, String> kvs = new HashMap<>(1);
        Handler_.getInstance(false).post(new Runnable() {
            @Override
            public void run() {
                String did = DeviceIDManager.getInstance().getDeviceID(FlowGateWay.application);
                kvs.put("deviceId", did);
                DataTrack.getInstance().customEvent("", "amug_cold_launch", kvs);
                sendNetRequest(kvs, "amug_cold_launch");
                Log.d("FlowGateWay", "onAppFirstOpen: " + kvs);
            }
        });
    }

    @Override
    public void onAppFirstOpenClip(String url) {
        final HashMap<String, String> kvs = new HashMap<>(1);
        kvs.put("url", url);
        DataTrack.getInstance().customEvent("", "amug_open_clipboard_url", kvs);
        Log.d("FlowGateWay", "amug_open_clipboard_url: " + kvs);
        // This map has no flow trace, so the upload's huaweiChannelId is null and "args" holds
        // only the url.
        sendNetRequest(kvs, "amug_open_clipboard_url");
    }

    @Override
    public void onAppFirstOpenClipEmpty() {
        // The map is empty, but the upload still carries the identifiers and scene name, with
        // "args" as "{}".
        final HashMap<String, String> kvs = new HashMap<>(1);
        DataTrack.getInstance().customEvent("", "amug_open_clipboard_url_empty", kvs);
        Log.d("FlowGateWay", "amug_open_clipboard_url_empty: " + kvs);
        sendNetRequest(kvs, "amug_open_clipboard_url_empty");
    }

    @Override
    public void onAppFirstOpenNavToUrl(final FlowContext context) {
        if (PhoneInfo.isHuaweiLauncher()) {
            buildFlowTrace(context, new Callback() {
                @Override
                public void onArgs(HashMap<String, String> kvs) {
                    onAppFirstOpenNavToUrlArgs(context,kvs);
                }
            });
        } else {
            HashMap<String, String> kvs = buildFlowTrace(context);
            onAppFirstOpenNavToUrlArgs(context, kvs);
        }
    }

    private void onAppFirstOpenNavToUrlArgs(final FlowContext context, HashMap<String, String> kvs) {
        // Replaces the "url" that buildFlowTrace wrote (the link URL) with the clipboard URL.
        kvs.put("url", context.getClipUrl());
        DataTrack.getInstance().customEvent("", "amug_open_clipboard_url_and_navigateto", kvs);
        Log.d("FlowGateWay", "amug_open_clipboard_url_and_navigateto: " + kvs);
        sendNetRequest(kvs, "amug_open_clipboard_url_and_navigateto");
    }

    @Override
    public void onCallingUpApplication() {
        final HashMap<String, String> kvs = new HashMap<>(0);
        Handler_.getInstance(false).post(new Runnable() {
            @Override
            public void run() {
                String did = DeviceIDManager.getInstance().getDeviceID(FlowGateWay.application);
                kvs.put("deviceId", did);
                DataTrack.getInstance().customEvent("", "amug_open", kvs);
                sendNetRequest(kvs, "amug_open");
                // Records finish code 2001 on the flow trail; FlowDogImp ignores this if the trail
                // was already finished.
                FlowDogImp.getInstance().finish(2001, "amug_open");
            }
        });
    }

    @Override
    public void onCallingUpApplicationByLink(final FlowContext context) {

        if (PhoneInfo.isHuaweiLauncher()) {
            buildFlowTrace(context, new Callback() {
                @Override
                public void onArgs(HashMap<String, String> kvs) {
                    onCallingUpApplicationByLinkArgs(kvs);
                }
            });
        } else {
            HashMap<String, String> kvs = buildFlowTrace(context);
            onCallingUpApplicationByLinkArgs(kvs);
        }
    }

    private void onCallingUpApplicationByLinkArgs(HashMap<String, String> kvs) {
        DataTrack.getInstance().customEvent("", "amug_open_url", kvs);
        // The same map goes out under two event names, "amug_open_url" and "20010".
        DataTrack.getInstance().customEvent("", "20010", kvs);
        Log.d("FlowGateWay", "amug_open_url 20010: " + kvs.toString());
        sendNetRequest(kvs, "amug_open_url");
        // This second request does not check FlowGateWay.isSendByMtop(), so it is posted every
        // time a link wakes the app.
        sendAppActiveRequest(kvs);
    }

    @Override
    public void onParsingLink(final FlowContext context) {
        if (PhoneInfo.isHuaweiLauncher()) {
            buildFlowTrace(context, new Callback() {
                @Override
                public void onArgs(HashMap<String, String> kvs) {
                    onParsingLinkArgs(context, kvs);
                }
            });
        } else {
            HashMap<String, String> kvs = buildFlowTrace(context);
            onParsingLinkArgs(context, kvs);
        }
    }

    private void onParsingLinkArgs(final FlowContext context, HashMap<String, String> kvs) {
        // Only the first call in this instance builds the id. Because that work is posted, the id
        // may not exist yet when the events below are sent.
        addGlobalAmugId(context);
        DataTrack.getInstance().customEvent("", "amug_open_url_all_scheme", kvs);
        String scheme = context.getScehme();
        // Only these two schemes get scheme-specific events and an upload. For example,
        // "wireless1688" sends "amug_open_url_wireless1688" and "30000", while any other scheme
        // only gets "amug_open_url_all_scheme".
        if ("wireless1688".equals(scheme) || "microsupply1688".equals(scheme)) {
            DataTrack.getInstance().customEvent("", "amug_open_url_" + scheme, kvs);
            DataTrack.getInstance().customEvent("", "30000", kvs);
            Log.d("FlowGateWay", "amug_open_url_" + scheme + ": " + kvs.toString());
            sendNetRequest(kvs, "amug_open_url_" + scheme);
        }
    }

    @Override
    public void onNavToUrl(final FlowContext context) {
        if (PhoneInfo.isHuaweiLauncher()) {
            buildFlowTrace(context, new Callback() {
                @Override
                public void onArgs(HashMap<String, String> kvs) {
                    onNavToUrlArgs(kvs);
                }
            });
        } else {
            HashMap<String, String> kvs = buildFlowTrace(context);
            onNavToUrlArgs(kvs);
        }
    }

    private void onNavToUrlArgs(HashMap<String, String> kvs) {
        // Time from launch to this navigation as reported by FlowMonitor, sent as a decimal
        // string.
        long interval = FlowMonitor.getInstance().getLaunchToNavInterval();
        kvs.put("interval", Long.toString(interval));
        DataTrack.getInstance().customEvent("", "amug_open_url_and_navigateto", kvs);
        Log.d("FlowGateWay", "amug_open_url_and_navigateto: " + kvs);
        sendNetRequest(kvs, "amug_open_url_and_navigateto");
        // Flushes queued hits after every navigation, not only on the day's first open as
        // forceUpdate does.
        UTAnalytics.getInstance().dispatchLocalHits();
    }

    @Override
    public void onTerminate() {
        if (!sInit.get()) {
            sInit.set(true);
            Map<String, String> kvs = new HashMap<>();
            // Time from launch to termination as reported by FlowMonitor, sent as "timeInterval".
            long interval = FlowMonitor.getInstance().getLaunchToTerminateInterval();
            kvs.put("timeInterval", Long.toString(interval));
            DataTrack.getInstance().customEvent("", "applicationWillTerminate", kvs);
        }
    }

    @Override
    public void onWeexBack(String pageName) {
        final HashMap<String, String> kvs = new HashMap<>(1);
        DataTrack.getInstance().customEvent("", "amug_back", kvs);
        Log.d("FlowGateWay", "amug_back: " + kvs);
        sendNetRequest(kvs, "amug_back");
    }

    @Override
    public void onWeexHome(String pageName) {
        final HashMap<String, String> kvs = new HashMap<>(1);
        DataTrack.getInstance().customEvent("", "amug_home", kvs);
        Log.d("FlowGateWay", "amug_home: " + kvs);
        sendNetRequest(kvs, "amug_home");
    }

    @Override
    public void onCybPrefetch() {
        final HashMap<String, String> kvs = new HashMap<>(2);
        // These markers only send a DataTrack event with an empty map; no upload is made.
        DataTrack.getInstance().customEvent("", "onCybPrefetchStart", kvs);
    }

    @Override
    public void onCybPreDownloadSuccess() {
        final HashMap<String, String> kvs = new HashMap<>(2);
        DataTrack.getInstance().customEvent("", "onCybPreDownloadSuccess", kvs);
    }

    @Override
    public void onCybinstall() {
        final HashMap<String, String> kvs = new HashMap<>(2);
        DataTrack.getInstance().customEvent("", "onCybinstall", kvs);
    }

    @Override
    public void onToMarket(String appPkg) {
        final HashMap<String, String> kvs = new HashMap<>(2);
        // The target package name is the only field sent.
        kvs.put("appPkg", appPkg);
        DataTrack.getInstance().customEvent("", "onToMarket", kvs);
    }

    private void addGlobalAmugId(final FlowContext context) {
        // Values are read from the context now, on the caller's thread; only the device ID lookup
        // and assembly happen in the posted task.
        final int flowType = context.getFlowType();
        final String biz = context.getBiz();
        final String source = context.getSource();
        Handler_.getInstance(false).post(new Runnable() {
            @Override
            public void run() {
                if (!hasSetGlobalProperty) {
                    // Joins the fields with "^". For example, flowType 1, biz "b", source "s",
                    // device ID "d" and timeMills 1000 give "1^b^s^d^1000".
                    uniqueId = flowType + "^" + biz + "^" + source + "^" + DeviceIDManager.getInstance().getDeviceID(FlowGateWay.application) + "^" + timeMills;
                    hasSetGlobalProperty = true;
                    // As a global property, amug_id is attached by the tracker to events recorded
                    // after this point.
                    UTAnalytics.getInstance().getDefaultTracker().setGlobalProperty(UNIQUEID, uniqueId);
                }
            }
        });
    }


    /**
     * Synchronous builder: reads the Huawei track id, the device score and level, and the context
     * fields into one map that every link event shares.
     */
    private HashMap<String, String> buildFlowTrace(final FlowContext context) {
        String trackId = "";
        float deviceScore = AliHardware.getDeviceScore();
        int deviceLevel = AliHardware.getDeviceLevel();
        String url = "";
        try {
            if (!TextUtils.isEmpty(context.getUrl())) {
                // Percent-encodes the target URL as UTF-8 for landingUrl; for example "a b"
                // becomes "a+b". An empty URL or an encoding failure leaves landingUrl as "".
                url = URLEncoder.encode(context.getUrl(), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            DLog.e("AliTraceLogger", "UnsupportedEncodingException", "exception is:", e.getMessage());
        }
        trackId = GetHuaweiChannelUtil.getTrackId();
        HashMap<String, String> maps = new HashMap<>(4);
        maps.put("url", context.getLinkUrl());
        maps.put("landingUrl", url);
        maps.put("source_app", context.getSourcePackage());
        maps.put("scheme", context.getScehme());
        // Takes the value of isTodayFirstOpen at the time of the call, so a later
        // setTodayFirstOpen changes only maps built afterwards.
        maps.put("isToadyFirstIn", String.valueOf(isTodayFirstOpen));
        maps.put("amug_fl_src", context.getSource());
        maps.put("amug_biz", context.getBiz());
        maps.put("flowType", String.valueOf(context.getFlowType()));
        maps.put("deviceScore", String.valueOf(deviceScore));
        maps.put("deviceLevel", String.valueOf(deviceLevel));
        maps.put("huaweiChannelId", trackId);
        maps.put("package", context.getPackageName());
        maps.put("source", context.getDongfengSource());
        maps.put("isCold", context.isCold() ? "true" : "false");
        // Both flags are sent as the strings "true" or "false".
        maps.put("needShowPrivacy", !context.isNeedShowPrivacy() ? "false" : "true");
        return maps;
    }

    /**
     * Same keys and values as the synchronous builder, except that huaweiChannelId comes from the
     * async callback's argument. callback.onArgs runs inside that callback, so nothing is sent
     * until the id arrives.
     */
    private void buildFlowTrace(final FlowContext context, final Callback callback) {
        GetHuaweiChannelUtil.getTrackIdAsync(arg -> {
            float deviceScore = AliHardware.getDeviceScore();
            int deviceLevel = AliHardware.getDeviceLevel();
            String url = "";
            try {
                if (!TextUtils.isEmpty(context.getUrl())) {
                    url = URLEncoder.encode(context.getUrl(), "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                DLog.e("AliTraceLogger", "UnsupportedEncodingException", "exception is:", e.getMessage());
            }
            HashMap<String, String> maps = new HashMap<>(4);
            maps.put("url", context.getLinkUrl());
            maps.put("landingUrl", url);
            maps.put("source_app", context.getSourcePackage());
            maps.put("scheme", context.getScehme());
            maps.put("isToadyFirstIn", String.valueOf(isTodayFirstOpen));
            maps.put("amug_fl_src", context.getSource());
            maps.put("amug_biz", context.getBiz());
            maps.put("flowType", String.valueOf(context.getFlowType()));
            maps.put("deviceScore", String.valueOf(deviceScore));
            maps.put("deviceLevel", String.valueOf(deviceLevel));
            maps.put("huaweiChannelId", arg);
            maps.put("package", context.getPackageName());
            maps.put("source", context.getDongfengSource());
            maps.put("isCold", context.isCold() ? "true" : "false");
            maps.put("needShowPrivacy", !context.isNeedShowPrivacy() ? "false" : "true");
            callback.onArgs(maps);
        });

    }

    private void sendNetRequest(final HashMap<String, String> helpValues, final String trackScene) {
        // When uploading through the gateway is off, nothing is posted and only the DataTrack
        // events remain.
        if (!FlowGateWay.isSendByMtop()) {
            return;
        }
        Handler_.getInstance(false).post(new Runnable() {
            @Override
            public void run() {
                // Null when the map came without a flow trace, such as the deviceId-only map of
                // onAppFirstOpen.
                String huaweiId = helpValues.get("huaweiChannelId");

                FlowRequest request = new FlowRequest();
                JSONObject params = new JSONObject();
                params.put("appkey", AppUtil.getAppKey());
                params.put("deviceId", DeviceIDManager.getInstance().getDeviceID(AppUtil.getApplication()));
                params.put("channel", AppUtil.getTTID());
                params.put("utdid", UTDevice.getUtdid(AppUtil.getApplication()));
                params.put("appVersion", AppUtil.getVersionName());

                // The map is serialised to a JSON string and nested as the "args" value, so the
                // server receives a string, not an object.
                String args = JSONObject.toJSONString(helpValues);
                params.put("args", args);
                params.put("arg1", trackScene);
                params.put("huaweiChannelId", huaweiId);
                if (uniqueId != null) {
                    params.put(UNIQUEID, uniqueId);
                }
                request.params = params.toJSONString();
                Log.d("FlowGateWay", request.params);
                NetRequest netRequest = new NetRequest(request, Object.class);
                // The response body is not read; a successful arrival only writes a log line.
                ServiceManager.get(NetService.class).asynConnect(netRequest, new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult result) {
                        Log.d("FlowGateWay", "upload success");
                    }

                    @Override
                    public void onProgress(String currentLen, int currentSize, int total) {

                    }
                });
            }
        });
    }

    /**
     * Receives the flow-attribute map built by the asynchronous buildFlowTrace.
     */
    public interface Callback {
        void onArgs(HashMap<String, String> kvs);
    }

    private void sendAppActiveRequest(final HashMap<String, String> helpValues) {
        Handler_.getInstance(false).post(new Runnable() {
            @Override
            public void run() {
                // Targets a common gateway API at version 2.0; group, function and service are
                // chosen by fixed strings.
                MtopApi mtopApi = new MtopApi();
                mtopApi.API_NAME = "mtop.mbox.fc.common.gateway";
                mtopApi.VERSION = "2.0";
                mtopApi.put("fcGroup", "cbu-usr-grwth");
                mtopApi.put("fcName", "feed-app-active-event");
                mtopApi.put("serviceName", "upLoadAppActiveEvents");

                // Sends device identifiers (utdid, device ID, OAID, IMEI, IMSI) together with the
                // flow map as the JSON string "args".
                JSONObject params = new JSONObject();
                params.put("utdid", UTDevice.getUtdid(AppUtil.getApplication()));
                params.put("deviceId", DeviceIDManager.getInstance().getDeviceID(AppUtil.getApplication()));
                params.put("oaid", OpenDeviceId.getOAID(AppUtil.getApplication()));
                params.put("imei", PhoneInfo.getImei(AppUtil.getApplication()));
                params.put("imsi", PhoneInfo.getImsi(AppUtil.getApplication()));
                String args = JSONObject.toJSONString(helpValues);
                params.put("args", args);
                params.put("appVersion", AppUtil.getVersionName());
                mtopApi.put("params", params.toJSONString());
                NetRequest netRequest = new NetRequest(mtopApi, Object.class);
                ServiceManager.get(NetService.class).asynConnect(netRequest, new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult result) {
                        Log.d("AppActiveRequest", "request success");
                    }

                    @Override
                    public void onProgress(String arg0, int arg1, int arg2) {

                    }
                });
            }
        });
    }


}
