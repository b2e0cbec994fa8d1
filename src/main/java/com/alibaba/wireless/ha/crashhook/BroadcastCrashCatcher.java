/*
 * Builds extra crash-report data for broadcast failures. It walks a throwable down to its deepest
 * cause. If that cause is an AndroidRuntimeException or IllegalArgumentException with one of two
 * exact messages, and the app is an AliPanguApplication, it returns a map holding the recent
 * send-broadcast cache joined into one string. Any other case, or any error raised while doing
 * this, gives null.
 */
package com.alibaba.wireless.ha.crashhook;

import android.app.Application;
import android.util.AndroidRuntimeException;

import com.alibaba.wireless.compact.AliPanguApplication;
import com.alibaba.wireless.core.util.Log;

import java.util.HashMap;
import java.util.Map;

public class BroadcastCrashCatcher {

	public static Map<String, Object> getCannotDeliverBroadcastExtraInfo(Application app, Throwable e) {
		try {
			Throwable nestedThrowable = getCausedThrowable(e);
			if (nestedThrowable instanceof AndroidRuntimeException || nestedThrowable instanceof IllegalArgumentException) {
				String excptionMsg = nestedThrowable.getMessage();
				if("can't deliver broadcast".equals(excptionMsg) || "regist too many Broadcast Receivers".equals(excptionMsg)){
					if(app instanceof AliPanguApplication){
						HashMap<String, Object> ret = new HashMap<String, Object>();
						ret.put("app.sendBroadcast", getSendBroadcastCache());
						return ret;
					}
				}
			}
		} catch (Throwable catched) {
			Log.e("MotuCrashReporter", "crash extra msg error", catched);
		}
		return null;
	}

	private static Throwable getCausedThrowable(Throwable data) {
		Throwable lastCaused = data;
		while (true) {
			Throwable causedBy = lastCaused.getCause();
			// Stops at a null cause, or at a throwable that lists itself as its own cause.
			if (causedBy != null && causedBy != lastCaused) {
				lastCaused = causedBy;
			} else {
				return lastCaused;
			}
		}
	}

	private static String getSendBroadcastCache(){
		StringBuilder builder = new StringBuilder();
		// Each cached entry is followed by ';', so entries a and b give "a;b;". An empty cache
		// gives "".
		for (String content : AliPanguApplication.lastSendBroadcastCache.snapshot().values()) {
			builder.append(content);
			builder.append(";");
		}
		return builder.toString();
	}

}
