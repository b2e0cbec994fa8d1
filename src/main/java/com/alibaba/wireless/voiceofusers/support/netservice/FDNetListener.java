/*
 * While feedback collection is enabled, logs each network request and then completes that log with
 * the request's result. beforeConnect has the MTOPMonitor create a request log and keeps it in a
 * map under the request's toString text. afterConnect removes that entry and passes the log and
 * the result to addResultLog, so both calls must produce the same toString for one request. Every
 * Throwable is caught and printed only in debug builds.
 */
package com.alibaba.wireless.voiceofusers.support.netservice;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.net.INetListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.support.MtopUtil;
import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.base.FDSettings;
import com.alibaba.wireless.voiceofusers.monitor.impl.MTOPMonitor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FDNetListener implements INetListener {

    /**
     * Logs are held weakly, so once a log is otherwise unreferenced, afterConnect finds null and
     * drops the result.
     */
    private Map<String, WeakReference<MTOPMonitor.MTOPLog>> cache = new HashMap<String, WeakReference<MTOPMonitor.MTOPLog>>();

    private boolean enable(){
        // True only when the manager, its context and a settings flag equal to 1 are all present;
        // both callbacks return early otherwise.
        return FeedbackMgr.getInstance() != null && FeedbackMgr.getInstance().getContext() != null && FDSettings.isOpened(FeedbackMgr.getInstance().getContext()) == 1;
    }

    @Override
    public void beforeConnect(NetRequest netRequest) {
        try {
            if(!enable()){
                return;
            }
            // The API name is read by field name and joined with "", so a null value is checked as
            // the text "null".
            if(FeedbackMgr.getInstance() != null && FeedbackMgr.getInstance().getConfigs().isAPIIgnored(MtopUtil.getFieldValueByName("API_NAME",netRequest.getRequestDO())+"")){
                return;
            }
            MTOPMonitor.MTOPLog log = FeedbackMgr.getInstance().getMonitor().getMonitor(MTOPMonitor.class).addRequestLog(netRequest);
            cache.put(netRequest.toString(), new WeakReference<MTOPMonitor.MTOPLog>(log));
        }catch (Throwable e){
            if(Global.isDebug()){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterConnect(NetRequest netRequest, NetResult netResult) {
        try {
            if(!enable()){
                return;
            }
            // remove rather than get, so each key is matched at most once and the map does not
            // keep finished requests.
            WeakReference<MTOPMonitor.MTOPLog> reference = cache.remove(netRequest.toString());
            MTOPMonitor.MTOPLog log = null;
            if(reference != null){
                log = reference.get();
            }
            if(log == null){
                return;
            }
            FeedbackMgr.getInstance().getMonitor().getMonitor(MTOPMonitor.class).addResultLog(log,netResult);
        }catch (Throwable e){
            if(Global.isDebug()){
                e.printStackTrace();
            }
        }
    }
}
