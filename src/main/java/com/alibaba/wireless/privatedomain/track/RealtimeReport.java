/*
 * Collects analytics events of id 2201 whose spm-cnt matches a configured prefix and uploads
 * selected fields from them in batches. init reads the prefixes and argument names from remote
 * config, starts a worker thread and registers the plugin. onEventDispatch copies each matching
 * event to that thread. There, convert trims each event and checkIfUpload sends the batch. list is
 * touched only on the worker thread, so it needs no locking.
 */
package com.alibaba.wireless.privatedomain.track;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.util.ToastUtil;
import com.ut.mini.module.plugin.UTPlugin;
import com.ut.mini.module.plugin.UTPluginMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealtimeReport extends UTPlugin {

    private static final int MSG_2201 = 1;
    private static final int MSG_TIMEOUT = 0;

    /**
     * Prefixes matched against spm-cnt; they are filled by init and only read afterwards.
     */
    private List<String> spmList = new ArrayList<String>();
    /**
     * Keys from expo_data that convert copies into the upload; all other keys are dropped.
     */
    private Set<String> argsSet = new HashSet<String>();

    private List<JSONObject> list = new ArrayList<>();

    private static RealtimeReport INSTANCE = new RealtimeReport();

    public static RealtimeReport getInstance() {
        return INSTANCE;
    }

    private HandlerThread mHandlerThread;
    private Handler mWorkHandler;

    private static final int UPLOAD_INTERVAL = 10 * 1000;

    /**
     * Any exception here, such as missing config or a missing array, is swallowed, and the plugin
     * may be left unregistered or only partly set up. The plugin is registered only after
     * mWorkHandler exists, so onEventDispatch always has a handler to post to.
     */
    public void init() {
        try {
            SpacexServiceSupport support = SpacexServiceSupport.instance();
            JSONObject config = (JSONObject) support.getData("com.alibaba.wireless.privatedomain", "realtime_expo");

            if (config.getBooleanValue("enableRealtimeReport")) {

                JSONArray spmArray = config.getJSONArray("spmList");
                for (int i = 0; i < spmArray.size(); i++) {
                    spmList.add(spmArray.getString(i));
                }
                JSONArray argsArray = config.getJSONArray("args");
                for (int i = 0; i < argsArray.size(); i++) {
                    argsSet.add(argsArray.getString(i));
                }
                // A second successful init reuses the existing thread and handler rather than
                // starting another.
                if (mHandlerThread == null) {
                    mHandlerThread = new HandlerThread("RealtimeReportThread");
                    mHandlerThread.start();
                    mWorkHandler = new Handler(mHandlerThread.getLooper(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            switch (msg.what) {
                                // Each tick flushes and then reschedules itself. After the first
                                // event, a tick therefore stays queued every UPLOAD_INTERVAL (10
                                // seconds) for the life of the thread.
                                case MSG_TIMEOUT:
                                    checkIfUpload();
                                    mWorkHandler.removeMessages(MSG_TIMEOUT);
                                    mWorkHandler.sendMessageDelayed(Message.obtain(mWorkHandler, MSG_TIMEOUT), UPLOAD_INTERVAL);
                                    return true;
                                case MSG_2201:
                                    Map<String, String> aPluginLogMap = (Map<String, String>) msg.obj;
                                    JSONObject jsonObject = convert(aPluginLogMap);
                                    list.add(jsonObject);
                                    // The batch is sent at once, and the timer started, only when
                                    // no tick is queued; after that the ticks do the flushing. For
                                    // example, an event at 0 s is uploaded alone right away, while
                                    // events at 3 s and 7 s wait and go up together at 10 s.
                                    if (!mWorkHandler.hasMessages(MSG_TIMEOUT)) {
                                        checkIfUpload();
                                        mWorkHandler.removeMessages(MSG_TIMEOUT);
                                        mWorkHandler.sendMessageDelayed(Message.obtain(mWorkHandler, MSG_TIMEOUT), UPLOAD_INTERVAL);
                                    }
                                    return true;
                            }
                            return false;
                        }
                    });
                }
                UTPluginMgr.getInstance().registerPlugin(this, false, null, null);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the dispatching thread and only posts matching events, so conversion and upload stay
     * on the worker thread. The super result is returned whether the event matched or an exception
     * was swallowed.
     */
    @Override
    public Map<String, String> onEventDispatch(String aPageName, int aEventID, String aArg1, String aArg2, String aArg3, Map<String, String> aPluginLogMap) {

        try {
            if (aPluginLogMap != null) {
                String spm = aPluginLogMap.get("spm-cnt");
                if (!TextUtils.isEmpty(spm)) {
                    // The loop stops at the first match, so an spm matching two prefixes is
                    // queued once.
                    for (String s : spmList
                    ) {
                        if (spm.startsWith(s)) {
                            Map<String, String> map = new HashMap<String, String>();
                            // The map is copied so that later changes the caller makes to
                            // aPluginLogMap do not reach the queued message.
                            map.putAll(aPluginLogMap);
                            Message message = Message.obtain();
                            message.what = MSG_2201;
                            message.obj = map;
                            mWorkHandler.sendMessage(message);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return super.onEventDispatch(aPageName, aEventID, aArg1, aArg2, aArg3, aPluginLogMap);
    }

    /**
     * Builds one record from spm-cnt plus expo_data, which is a '^'-separated list of key@value
     * pairs. With argsSet {a} and expo_data "a@1^b@2^c", the result is {spm-cnt, a:"1"}: b is not
     * configured and c has no '@'. A pair like "a@1@2" gives three parts and is skipped too.
     */
    private JSONObject convert(Map<String, String> aPluginLogMap) {
        JSONObject jsonObject = new JSONObject();
        String spm = aPluginLogMap.get("spm-cnt");
        jsonObject.put("spm-cnt", spm);
        String expo_data = aPluginLogMap.get("expo_data");
        if (!TextUtils.isEmpty(expo_data)) {
            String[] split = expo_data.split("\\^");
            for (String s : split
            ) {
                String[] split1 = s.split("@");
                if (split1.length == 2) {
                    if (argsSet.contains(split1[0])) {
                        jsonObject.put(split1[0], split1[1]);
                    }
                }
            }
        }
        return jsonObject;
    }

    /**
     * An empty batch is not sent. Otherwise the whole list goes out as one JSON array string and
     * is cleared right after, so the next batch starts empty.
     */
    private void checkIfUpload() {
        if (list.size() > 0) {
            if(Global.isDebug()){
                ToastUtil.showToast("私域曝光实时上报" + list.size() + "条");
            }
            RealtimeReportRepository.report(JSON.toJSONString(list));
            list.clear();
        }
    }

    /**
     * Declares 2201 as the only event id this plugin attends to, which matches the MSG_2201
     * handling.
     */
    @Override
    public int[] getAttentionEventIds() {
        return new int[]{2201};
    }

    @Override
    public String getPluginName() {
        return "PrivateDomainRealtimeReport";
    }
}
