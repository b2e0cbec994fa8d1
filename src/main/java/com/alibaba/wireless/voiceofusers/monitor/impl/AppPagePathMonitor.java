/*
 * Builds a text list of the activities visited so far, with how long each stayed on screen. It
 * reaches into OnLineMonitor's private singleton and trace fields by reflection and skips
 * activities that the feedback configuration marks as ignored. Both outputs call the same builder
 * and differ only in the separator placed after each entry.
 */
package com.alibaba.wireless.voiceofusers.monitor.impl;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.monitor.AMotinor;
import com.alibaba.wireless.voiceofusers.support.utils.FDUtils;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.onlinemonitor.TraceDetail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * PagePathMonitor
 */
public class AppPagePathMonitor extends AMotinor {

    public AppPagePathMonitor(Application context) {
        super(context);
    }
    
    /**
     * Follows a reflection chain: the static singleton, then its trace detail, then the activity
     * list. Any failure along the way is swallowed, so the method then returns whatever was
     * appended before it, or null if nothing was. For example, an activity A that stayed 1200 ms
     * produces "A  |  stayTime[1200ms]" followed by pSpace.
     */
    private String path2Str(String pSpace){
        StringBuffer _strbf = new StringBuffer();
        try {
            //获取页面访问整个路径
            Field _ss = OnLineMonitor.class.getDeclaredField("sOnLineMonitor");
            _ss.setAccessible(true);
            OnLineMonitor _onlinemtor = (OnLineMonitor) _ss.get(null);

            Field _td = OnLineMonitor.class.getDeclaredField("mTraceDetail");
            _td.setAccessible(true);
            TraceDetail _trace = (TraceDetail) _td.get(_onlinemtor);

            Field _filed = TraceDetail.class.getDeclaredField("mActivityRuntimeInfoList");
            _filed.setAccessible(true);
            
            @SuppressWarnings("unchecked")
            ArrayList<OnLineMonitor.ActivityRuntimeInfo> _f = (ArrayList<OnLineMonitor.ActivityRuntimeInfo>) _filed.get(_trace);
            
            for(OnLineMonitor.ActivityRuntimeInfo runtimeInfo : _f){
                // Ignored activities leave no entry and no separator, so the path shows only the
                // pages that are reported.
                if(FeedbackMgr.getInstance().getConfigs().isActivityIgnored(runtimeInfo.activityName)){
                    continue;
                }
                _strbf.append(runtimeInfo.activityName).append("  |  ");
                _strbf.append("stayTime[").append(runtimeInfo.stayTime).append("ms]").append(pSpace);
            }
            
        } catch (Throwable e) {
        }
        
        if(_strbf.length() == 0)
            return null;
        
        return _strbf.toString();
    }

    @Override
    public List<LogElement> outputDesc() {
        String pagePath = path2Str(FDUtils.htmlSeparator());
        // Null or empty means the reflection failed or every page was ignored, so this monitor
        // adds no entry at all.
        if(!TextUtils.isEmpty(pagePath)){
            return FDUtils.newLogList(new LogElement("页面路径-OnlineMonitor", pagePath));
        }
        
        return null;
    }

    @Override
    public List<LogElement> outputFile() {
        String pagePath = path2Str(FDUtils.fileSeparator());
        if(!TextUtils.isEmpty(pagePath)){
            return FDUtils.newLogList(new LogElement("页面路径-OnlineMonitor", pagePath));
        }
        
        return null;
    }

}
