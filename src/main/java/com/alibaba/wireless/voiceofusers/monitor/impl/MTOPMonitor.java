/*
 * Records network requests per page and renders them as log text. Requests are grouped in an
 * insertion-ordered map keyed by the top activity's toString(). addRequestLog creates an entry
 * when a request starts, keeping at most 20 per page. addResultLog fills in the outcome and timing
 * and then notifies the registered callbacks. The constructor registers a lifecycle hook that
 * removes a page's list when its activity is destroyed. The description output shows only the top
 * page's requests without results, while the file output shows every page with its results.
 */
package com.alibaba.wireless.voiceofusers.monitor.impl;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.support.MtopUtil;
import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.mgr.ActivityMgr;
import com.alibaba.wireless.voiceofusers.monitor.AMotinor;
import com.alibaba.wireless.voiceofusers.support.utils.FDLogger;
import com.alibaba.wireless.voiceofusers.support.utils.FDUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * MTOP接口信息
 *
 */
public class MTOPMonitor extends AMotinor {
    
	/** 
     * MTOP接口数据结构
     *
     */
    public static class MTOPLog{
        /**
         * Used in addRequestLog to spot a request that is already logged in the same page's list.
         */
        public int id;//request hashcode
        /**
         * Holds the activity class name, whereas the map key is the activity's toString().
         */
        public String page;
        public String apiName;
        public long start;
        public long end;
        public int status;//0：加载中，1：加载成功，2：加载失败
        public String params;
        public String respone;
        public String message;//just for failed
    }
    
    public static interface MTOPLogCallback {
    	
    	/**
    	 * 当MTopLog记录结果时调用此接口<br>
    	 * 当status==0时，表示MTop接口在加载过程中<br>
    	 * 当status==1时，表示MTop接口加载成功<br>
    	 * 当status==2时，表示MTop接口加载失败，此时需要注意newLog中message字段<br>
    	 * 新建时只有id、page、apiName、start、status、params几个字段有值<br> 
    	 * 记录结果时会有end字段<br>
    	 * 成功时会更新respone字段
    	 * 
    	 * @param newLog
    	 */
        public void asyncOnMTOPLogCreated(MTOPLog newLog);
    }
    
    /**
     * Field and key names that are never copied into the captured request parameters.
     */
    private static final String SERIAL_VERSION_UID = "serialVersionUID";
    private static final String VERSION = "VERSION";
    private static final String API_NAME = "API_NAME";
    private static final String NEED_ECODE = "NEED_ECODE";
    private static final String NEED_SESSION = "NEED_SESSION";
    private static final String ORIGINALJSON = "ORIGINALJSON";
    
    /**
     * Called in registration order, on the thread that calls addResultLog.
     */
    private List<MTOPLogCallback> mCallbacks;
    private LinkedHashMap<String, List<MTOPLog>> mtopLogMap;
    /**
     * When an activity is destroyed, its request list is removed so the map holds only pages that
     * still exist. Errors here are logged, not thrown.
     */
    private ActivityMgr.FDActivityLifecycleCallbacks mActivityCallbacks = new ActivityMgr.FDActivityLifecycleCallbacks() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            
            try{
                removeLog(activity.toString());
            }catch (Throwable e) {
                FDLogger.printExc(MTOPMonitor.class, e);
            }
        }
    };

	public MTOPMonitor(Application context) {
		super(context);
		
		mCallbacks = new ArrayList<MTOPLogCallback>();
		mtopLogMap = new LinkedHashMap<String, List<MTOPMonitor.MTOPLog>>();
		
		// Registration happens in the constructor, so FeedbackMgr's activity manager must be
		// available before this monitor is created.
		FeedbackMgr.getInstance().getActivityMgr().registerActivityLifecycleCallbacks(mActivityCallbacks);
	}
	
	/**
	 * With log true, it writes a page header before the first entry, an extra separator between
	 * entries, and a result line chosen by status: 0 shows loading, 2 shows the failure message, 1
	 * shows the response. With log false it writes only the request fields. Null inputs are
	 * ignored.
	 */
	private void printLog(StringBuffer strbf, List<MTOPLog> activityMtopLogList, String separator, boolean log){
	    if(activityMtopLogList == null || strbf == null)
	        return;
	    
        for(int i=0; i<activityMtopLogList.size(); i++){
            MTOPLog runtimeInfo = activityMtopLogList.get(i);
            
            if(log){
                if(i==0){
                    strbf.append("当前页面[").append(runtimeInfo.page).append("]").append(separator).append(separator);
                }else{
                    strbf.append(separator);
                }
            }
            
            strbf.append("API : ").append(runtimeInfo.apiName).append(separator);
            strbf.append("请求时间 : ").append(FDUtils.formatTime(runtimeInfo.start)).append(separator);
            strbf.append("耗时 : ").append((runtimeInfo.end - runtimeInfo.start)).append(" ms").append(separator);
            // Network type is read at print time, not when the request was made.
            strbf.append("网络环境 : ").append(FDUtils.networkType(getContext())).append(separator);
            strbf.append("参数 : ").append(runtimeInfo.params).append(separator);
            
            if(log){
                if(runtimeInfo.status == 0){
                    strbf.append("结果 : ").append("加载中...").append(separator);
                }else if(runtimeInfo.status==2){
                    strbf.append("结果 : 失败 : ").append(runtimeInfo.message).append(separator);
                }else if(runtimeInfo.status==1){
                    strbf.append("结果 : ").append(runtimeInfo.respone).append(separator);
                }
            }
            
            strbf.append(separator);
        }
	}
	
	@Override
    public List<LogElement> outputDesc() {
        StringBuffer strbf = new StringBuffer();
        
        // Only the list stored under the current top activity's key is shown; with no top activity
        // the result is null.
        Activity topact = FeedbackMgr.getInstance().getActivityMgr().getTopActivity();
        if(topact != null){
            String key = topact.toString();
            synchronized (mtopLogMap) {
                if(mtopLogMap.containsKey(key)){
                    printLog(strbf, mtopLogMap.get(key), FDUtils.htmlSeparator(), false);
                }
            }
        }
        
        if(strbf.length() > 0){
            return FDUtils.newLogList(new LogElement("接口日志", strbf.toString()));
        }
        else
            return null;
    }
    
    @Override
    public List<LogElement> outputFile() {
        StringBuffer strbf = new StringBuffer();
        
        synchronized (mtopLogMap) {
            // Pages are printed in the order their first request was logged, all inside one lock
            // on the map.
            Iterator<Entry<String, List<MTOPLog>>> iter = mtopLogMap.entrySet().iterator();
            while(iter.hasNext()){
                Entry<String, List<MTOPLog>> entry = iter.next();
            
                List<MTOPLog> activityMtopLogList = entry.getValue();
                printLog(strbf, activityMtopLogList, FDUtils.fileSeparator(), true);
            }
        }
        
        if(strbf.length() > 0)
            return FDUtils.newLogList(new LogElement("接口日志", strbf.toString()));
        else
            return null;
    }
    
    /**
     * Returns the stored list itself, or null when the key is empty or not present.
     */
    public List<MTOPLog> getActivityLog(String activityName){
    	if(!TextUtils.isEmpty(activityName) && mtopLogMap.containsKey(activityName)){
    		return mtopLogMap.get(activityName);
    	}
    	return null;
    }
    
    /**
     * Logs under the top activity only. Returns null when there is no top activity, the request is
     * null, or any step throws.
     */
    public MTOPLog addRequestLog(NetRequest request) {
        MTOPLog apiLog = null;
        try {
        	Activity act = FeedbackMgr.getInstance().getActivityMgr().getTopActivity();
            if( act != null && request != null) {
            	synchronized (mtopLogMap) {
					if (!mtopLogMap.containsKey(act.toString())) {
						mtopLogMap.put(act.toString(),
								new ArrayList<MTOPMonitor.MTOPLog>());
					}
					
					List<MTOPLog> array = mtopLogMap.get(act.toString());
					// A request whose hashCode already has an entry on this page gets that
					// existing entry back, so no duplicate is added.
					for (MTOPLog log : array) {
						if (request.hashCode() == log.id) {
							return log;
						}
					}
					
					apiLog = new MTOPLog();
					apiLog.page = act.getClass().getName();
					apiLog.id = request.hashCode();
					apiLog.start = System.currentTimeMillis();
					apiLog.status = 0;
					// String concatenation turns a null API_NAME value into the text "null"
					// instead of null.
					apiLog.apiName = "" + MtopUtil.getFieldValueByName(
							"API_NAME", request.getRequestDO());
					
					// Parameters come from the request object's fields; extra API parameters are
					// then put over them, replacing any entries with the same name.
					Map<String, String> params = parseDataParams(request.getRequestDO());
					if (request.getApiExtraParams() != null
							&& request.getApiExtraParams().size() > 0) {
						params.putAll(request.getApiExtraParams());
					}
					
					apiLog.params = MtopUtil.converMapToDataStr(params);
					
					//FIFO
					if(array.size() == 20){
						array.remove(0);
					}
					array.add(apiLog);
					return apiLog;
				}
            }
        } catch (Throwable e) {
        }
        return null;
    }
    
    /**
     * Classifies the result. A null result is failed with status 2. A result missing any of
     * isSuccess, isApiSuccess or non-null data is failed with a diagnostic message. Otherwise it
     * is successful with status 1. In every case the end time is stamped before callbacks run, so
     * callbacks see final timing.
     */
    public void addResultLog(MTOPLog newLog, NetResult result){
    	if(newLog == null)
    		return;
    	
        try{
        	if(result == null){
        		newLog.message = "result is null";
        		newLog.status = 2;
        	}else if(!(result.isSuccess() && result.isApiSuccess() && result.data != null)){
        		newLog.message = "isSuccess = " + result.isSuccess() + ", isApiSuccess = " + result.isApiSuccess() + ", data = " + result.data + ", timeout = " + result.timeoutTime + ", network = " + FDUtils.networkType(getContext());
        		newLog.status = 2;
        	}else{
        		try {
    				// Decodes with the platform default charset. If this throws, for example on
    				// null bytes, respone stays null but status is still set to 1.
    				newLog.respone = new String(result.bytedata);
    			} catch (Throwable e1) {
    				e1.printStackTrace();
    			}
        		
        		newLog.status = 1;
        	}
        	
        	newLog.end = System.currentTimeMillis();
        	
        	if(mCallbacks.size() > 0){
        	    for(MTOPLogCallback callback : mCallbacks){
        	        callback.asyncOnMTOPLogCreated(newLog);
        	    }
        	}
        	
        	if(FDLogger.DEBUG)
        		FDLogger.d("FeedbackMgr_FDNetService", "页面[%s], 请求接口[%s], 耗时[%s ms], status[%d], Message[%s]", newLog.page, newLog.apiName, "" + (newLog.end - newLog.start), newLog.status, newLog.message);
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    public void registCallback(MTOPLogCallback callback){
    	mCallbacks.add(callback);
    }
    
    public void unregistCallback(MTOPLogCallback callback){
    	mCallbacks.remove(callback);
    }
    
    public void removeLog(String key){
    	synchronized (mtopLogMap) {
    		mtopLogMap.remove(key);
		}
    }
    
    /**
     * Returns an empty mutable map for null input, because the caller may putAll extra parameters
     * into it.
     */
    private static Map<String, String> parseDataParams(Object requestdo) {
        if (requestdo == null)
            return new HashMap<String, String>();

        Class<?> clz = requestdo.getClass();
        return parseFields(requestdo, clz);
    }
    
    /**
     * Declared fields of any access are read first and may overwrite each other. Public fields,
     * including inherited ones, come next and only fill names not yet present. If the object is a
     * Map, its entries are added last under the same no-overwrite rule.
     */
    private static Map<String, String> parseFields(Object object, Class<?> clz) {
        HashMap<String, String> dataParams = new HashMap<String, String>();
        parseFieldsToMap(object,clz.getDeclaredFields(),dataParams,false);
        parseFieldsToMap(object,clz.getFields(), dataParams, true);

        if(object instanceof Map){
        	parseFieldsToMap((Map)object ,dataParams);
        }
        
        return dataParams;
    }
    
    /**
     * Each field is skipped if its name is excluded, if reading it throws, or if its value is
     * null. Strings are stored as they are; any other value is stored as a JSON string. A failure
     * on one field does not stop the others.
     */
    private static void parseFieldsToMap(Object object,Field[] fields ,HashMap<String, String> dataParams, boolean checkExistedWhenPut){
        if(fields == null || fields.length == 0){
            return;
        }
        String name = null;
        Object value = null ;
        for (int i = 0; i < fields.length; i++) {
        	value = null; 
            try {
            	name = fields[i].getName() ; 
                if(excludeField(name, dataParams, checkExistedWhenPut))
                    continue;

                fields[i].setAccessible(true);
                value =fields[i].get(object);
            } catch (Throwable e) {}
            
            try {
            	if(value != null){
            		if(value instanceof String){
            			dataParams.put(name,value.toString());
            		}else {
            			dataParams.put(name, JSON.toJSONString(value));
            		}
            	}
            } catch (Throwable e) {}
        }
    }
    
	/**
	 * Keys are turned into names with toString(). Null values and excluded or already-present keys
	 * are skipped.
	 */
	private static void parseFieldsToMap(Map object ,HashMap<String, String> dataParams){ 
		Iterator iterator = object.keySet().iterator();
		Object key = null ; 
		Object value = null ;
		while (iterator.hasNext()) {
			key = iterator.next();
			value = object.get(key); 
			if(value == null || excludeField(key.toString(),dataParams,true)){
				continue;
			}
			
            try {
            	if(value instanceof String){
            		dataParams.put(key.toString(),value.toString());
            		
            	}else {
            		dataParams.put(key.toString(), JSON.toJSONString(value));
            	}
			} catch (Throwable e) {}
		} 
	}
    
    /**
     * Rejects names containing "$", such as this$0. It also rejects the API_NAME, VERSION,
     * NEED_ECODE and NEED_SESSION constants by exact case, and serialVersionUID and ORIGINALJSON
     * in any case. When checkExistedWhenPut is true, it also rejects names already in dataParams.
     */
    private static boolean excludeField(String name, HashMap<String, String> dataParams, boolean checkExistedWhenPut){
    	if(name.indexOf("$")!=-1){
    		return true ;
    	}
    	
        if(API_NAME.equals(name) || VERSION.equals(name) || NEED_ECODE.equals(name)
        		|| NEED_SESSION.equals(name)||SERIAL_VERSION_UID.equalsIgnoreCase(name))
            return true;
        
        if(ORIGINALJSON.equalsIgnoreCase(name)){
        	return true ;
        }
        if(checkExistedWhenPut && dataParams.containsKey(name))
            return true;
        
        return false;
    }
}
