/*
 * Lazily created singleton that turns success and failure commits into flat string maps and hands
 * each one to an optional IMonitorReporter. Every overload funnels into one of the two full forms.
 * Those build the base keys stage, point, bundle and success, add the elapsed time, then copy the
 * caller's extra params on top. Until setMonitorReporter is given a non-null reporter, events are
 * built and then discarded.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.reporter.monitor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DynamicFeatureMonitor implements IFeatureMonitor {

    /**
     * Set from outside; while null, commits produce no output.
     */
    private IMonitorReporter monitorReporter;

    private static volatile DynamicFeatureMonitor instance;

    public static DynamicFeatureMonitor getInstance(){
        if(instance == null){
            synchronized (DynamicFeatureMonitor.class){
                if(instance == null){
                    instance = new DynamicFeatureMonitor();
                }
            }
        }
        return instance;
    }

    public void setMonitorReporter(IMonitorReporter monitorReporter) {
        this.monitorReporter = monitorReporter;
    }

    @Override
    public void commitSuccess(String compModuleName,String type,String eventPoint) {
        // The shorter overloads default the elapsed time to 0 and the extra params to null.
        commitSuccess(compModuleName,type,eventPoint,0);
    }


    @Override
    public void commitSuccess(String compModuleName,String type,String eventPoint, long elapsedTime) {
        commitSuccess(compModuleName,type,eventPoint,elapsedTime,null);
    }


    @Override
    public void commitSuccess(String compModuleName,String type,String eventPoint,long elapsedTime,Map<String,String> params) {
        Map<String, String> stringStringMap = createUTParams(compModuleName, type, eventPoint, true);
        // Example: an elapsed time of 1500 becomes "1500". Extra params are copied afterwards, so
        // a param key such as "elapsed" or "stage" overrides the base value.
        stringStringMap.put("elapsed", elapsedTime + "");
        if (params != null){
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                stringStringMap.put(entry.getKey(),entry.getValue());
            }
        }
        if (null != monitorReporter){
            monitorReporter.reportDetailEvent(stringStringMap);
        }

    }

    @Override
    public void commitFail(String compModuleName,String type,String eventPoint,long elapsedTime) {
        commitFail(compModuleName,type,eventPoint,elapsedTime,null);
    }

    @Override
    public void commitFail(String compModuleName,String type,String eventPoint,Map<String,String> params) {
        commitFail(compModuleName,type,eventPoint,0,params);
    }

    @Override
    public void commitFail(String compModuleName,String type,String eventPoint,long elapsedTime, Map<String, String> params) {
        Map<String, String> stringStringMap = createUTParams(compModuleName, type, eventPoint, false);
        stringStringMap.put("elapsed", elapsedTime + "");
        if (params != null) {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                stringStringMap.put(entry.getKey(), entry.getValue());
            }
        }
        if (monitorReporter != null) {
            monitorReporter.reportDetailEvent(stringStringMap);
        }
    }


    /**
     * compModuleName goes to "bundle", type to "point" and eventPoint to "stage"; success becomes
     * the string "true" or "false".
     */
    private Map<String, String> createUTParams(String compModuleName,String type,String eventPoint,boolean success) {
        Map<String, String> stringStringMap = new HashMap<String, String>();
        stringStringMap.put("stage",eventPoint);
        stringStringMap.put("point",type);
        stringStringMap.put("bundle",compModuleName);
        stringStringMap.put("success",success + "");
        return stringStringMap;
    }


}
