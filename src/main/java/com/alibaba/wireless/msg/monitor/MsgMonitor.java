/*
 * Writes diagnostic key/value maps to the Android log, using the phase string as the log tag. It
 * also turns a throwable into a single text value for those maps. Callers build a HashMap of
 * facts, pick a phase constant, and pass both to finishPhase, diagnose or finishPhaseError.
 * getErrorPro supplies a ready map for the error case.
 */
package com.alibaba.wireless.msg.monitor;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MsgMonitor {

	public static final String MODULE = "MessageCenterHeader";
	
	/**
	 * These phase strings are passed as the phase argument, so each one becomes the Android log
	 * tag for its lines.
	 */
	public static final String MSG_UPDATE_NATIVE = "message_update_native";
	public static final String MSG_UPDATE_NATIVE_NO = "message_update_native_no";
	public static final String MSG_STORE = "message_store";
	public static final String MSG_ARRIVE = "message_arrive";
	public static final String MSG_DISPATCH = "message_dispatch";
	public static final String MSG_DISPATCH_INIT = "message_dispatch_init";
	public static final String MSG_DISPATCH_END = "message_dispatch_end";
	public static final String MSG_ALARM = "push_alarm";
	public static final String MSG_ALARM_CHECK = "message_alarm";
	
	public static final String MSG_TIME_CHECK = "message_time";
	public static final String MSG_TIME_CHECK_EXPIRED = "message_time_expired";
	public static final String MSG_INVALID_CHECK = "message_invalid";
	
	public static final String MSG_SPM_KEY = "spm-cnt";
	public static final String MSG_STORE_FAIL = "message_store_fail";
	public static final String MSG_OCCUR_FAIL = "message_occur_fail";
	public static final String MSG_SILENCE_FAIL = "message_none_fail";
	public static final String MSG_SILENCE_INIT = "message_silence_init";
	public static final String MSG_SILENCE = "message_none";
	public static final String MSG_NOTIFY = "message_notify";
	public static final String MSG_PUSH = "push";
	
	public static final String MSG_SPM_QUERY_KEY = "spm";
	/**
	 * Has the same text as MSG_ARRIVE, so anything keyed by these strings cannot tell the two
	 * apart.
	 */
	public static final String MSG_SPM_MSG_ARRIVE = "message_arrive";
	public static final String MSG_SPM_MSG_SHOW = "message_show";
	public static final String MSG_SPM_MSG_VALUE_NULL = "0.0.0.0";
	public static final String MSG_SPM_KEY_URL = "url";
	
	
	
	
	
	
	
	
	
	/**
	 * Logs each entry as "key->value" at debug level under the phase tag. A null map logs nothing.
	 * HashMap order is not fixed, so the lines may appear in any order. A null value prints as
	 * "key->null".
	 */
	public static void finishPhase(String phase, HashMap<String, String> props) {
		
		if(null!=props){
			
			Iterator iter = props.entrySet().iterator(); 
			while (iter.hasNext()) { 
			    Map.Entry entry = (Map.Entry) iter.next(); 
			    String key = (String)entry.getKey(); 
			    String val = (String)entry.getValue(); 
			    
			    d(phase,key+"->"+val);
			} 
		}
	}
	
	
	/**
	 * Produces exactly the same output as finishPhase. Only the call site's choice of name
	 * differs.
	 */
	public static void diagnose(String phase, HashMap<String, String> props) {
		
		if(null!=props){
			
			Iterator iter = props.entrySet().iterator(); 
			while (iter.hasNext()) { 
			    Map.Entry entry = (Map.Entry) iter.next(); 
			    String key = (String)entry.getKey(); 
			    String val = (String)entry.getValue(); 
			    
			    d(phase,key+"->"+val);
			} 
		}
	}
	
	/**
	 * Same per-entry format as finishPhase, but at error level.
	 */
	public static void finishPhaseError(String phase, HashMap<String, String> props) {
		
		if(null!=props){
			
			Iterator iter = props.entrySet().iterator(); 
			while (iter.hasNext()) { 
			    Map.Entry entry = (Map.Entry) iter.next(); 
			    String key = (String)entry.getKey(); 
			    String val = (String)entry.getValue(); 
			    
			    e(phase,key+"->"+val);
			} 
		}
	}
	
	/**
	 * Returns a new map with the single key "error". A null throwable gives a null value, which
	 * finishPhaseError then logs as "error->null".
	 */
	public static HashMap<String, String> getErrorPro(String function,Throwable throwable) {
		String exceptionMsg = getExceptionMsg(function,throwable);
		HashMap<String, String> props = new HashMap<String, String>();
		props.put("error", exceptionMsg);
		return props;
	}
	
	public static void d(String phase,String msg){
		Log.d(phase, msg);
	}
	
	public static void e(String phase,String msg){
		Log.e(phase, msg);
	}
	
	
	/**
	 * Builds a tab-indented text block: a header line with the function, exception class and
	 * message, then one line per stack frame. For example, function "f" and an
	 * IllegalStateException("bad") with one frame yield "\tf\tjava.lang.IllegalStateException
	 * bad\r\n\tat  <frame>\r\n".
	 */
	private static String getExceptionMsg(String function,Throwable throwable) {
	    if (throwable == null) {
	      return null;
	    }
	    StringBuilder builder = new StringBuilder("\t");
	    String message = throwable.getMessage();
	    String className = throwable.getClass().getName();
	    builder.append(function).append("\t").append(className).append("  ").append(message).append("\r\n");
	    StackTraceElement[] stack = throwable.getStackTrace();
	    // A null or empty message still keeps the header and the stack frames, so such
	    // throwables log with "null" or an empty string in place of the message.
	    if(message==null||message.length()==0){
		    for(int i = 0; i < stack.length; i++){
		    	builder.append("\tat  ").append(stack[i]).append("\r\n");  
		    }
	    }else{
		    for(int i = 0; i < stack.length; i++){
		    	builder.append("\tat  ").append(stack[i]).append("\r\n");  
		    }
	    }
	    return builder.toString();
	  }
}
