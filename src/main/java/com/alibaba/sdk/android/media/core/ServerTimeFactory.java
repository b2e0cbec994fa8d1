/*
 * Keeps the difference between the server clock and the device clock and uses it to build and
 * check expiration times on server time. init starts, only once, a background task that fetches
 * the server time at once and then again 1800 s after each run ends. Until a sync succeeds the
 * difference stays 0, so plain device time is used and init never waits for the network.
 */
package com.alibaba.sdk.android.media.core;

import com.alibaba.sdk.android.media.utils.HttpUtils;
import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.sdk.android.media.utils.NetworkResponse;
import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端时间工厂类 <br />
 * 负责通过定时与服务端同步标准时间,获取有效时间戳.防止本地时间与服务端时间相差太多(本地时间随意修改)
 * @hide
 */
class ServerTimeFactory {

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
	}

	/**
	 * Counted in seconds, as the scheduler uses TimeUnit.SECONDS; ExpirationTIME is 1800 × 1000 =
	 * 1,800,000 ms.
	 */
	private final static long SyncTimePeriod = 1800; //检测周期
	private final static long ExpirationTIME = SyncTimePeriod * 1000; 		//缺省过期时间 1800 s
	/**
	 * Server time minus device time; positive when the device clock is behind.
	 */
	private static long diffTimeMills = 0;

	private final static AtomicBoolean initialized = new AtomicBoolean(false);

	/**
	 * compareAndSet lets only the first caller start the scheduler, even if init is called again
	 * or from several threads.
	 */
	static void init(){
		// 决不阻塞启动线程，无论同步时间是否完成，保持逻辑一致不依赖机器时间。
		if(initialized.compareAndSet(false, true)){
			periodSyncServerTime(); //启动时获取服务器时间
		}
	}

	/**
	 * Returns server time plus scale periods: scale 2 gives now + diff + 3,600,000 ms, and a
	 * negative scale is raised to 0, giving the current server time.
	 */
	static long getExpiration(int scale){
		if(scale < 0){
			scale = 0;
		}
		return System.currentTimeMillis() + diffTimeMills + ExpirationTIME * scale;
	}

	/**
	 * True once fewer than 60,000 ms remain or the time has passed: 1,800,000 ms ahead gives
	 * false, 59,000 ms ahead gives true.
	 */
	static boolean checkExpire(long expiration) {
		return expiration - (System.currentTimeMillis() + diffTimeMills) < 60 * 1000L;
	}

	/**
	 * Record the last successful sync; only diffTimeMills is read outside the task.
	 */
	private static long clientTimeMills;
	private static long serverTimeMills;
	/**
	 * 每隔一个缺省过期时间同步一次时间
	 */
	private static void periodSyncServerTime() {
		//每过期时间（30分钟）与服务器时间比较一次差异，若不准确则进行重设
		Executors.newScheduledThreadPool(1).scheduleWithFixedDelay(new SyncTimeTask(), 0, SyncTimePeriod, TimeUnit.SECONDS);
	}

	/**
	 * Any exception is logged and swallowed so the next scheduled run still takes place.
	 */
	private static class SyncTimeTask implements Runnable{
		private final static String SYNC_TIME = "/api/common/time";
		private final static String KEY_TIME = "time";

		static {
			Dog.watch(118, "com.alibaba.wireless:divine_video");
		}

		@Override
		public void run() {
			try {
				NetworkResponse response = HttpUtils.get(Config.UPLOAD_HOST + SYNC_TIME, null);
				if (response != null) {
					long serverTime = parseTimeFromJsonStr(response.getStrBody());
					// The offset changes only on an OK response with a positive time, so a failed
					// sync keeps the previous offset.
					if(response.isOk() && serverTime > 0){
						clientTimeMills = System.currentTimeMillis();
						serverTimeMills = serverTime;
						// Example: server 1,000,005,000 and device 1,000,000,000 give a difference
						// of 5,000 ms.
						diffTimeMills = serverTimeMills - clientTimeMills;
					}
				}
			}catch (Throwable e){
				MediaLog.printStack(e);
			}
		}

		/**
		 * Returns 0 for malformed JSON or a missing "time" field (optLong's default), which the
		 * caller rejects.
		 */
		private long parseTimeFromJsonStr(String jsonStr){
			long time = 0;
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				time = jsonObject.optLong(KEY_TIME);
			} catch (JSONException e) {
				MediaLog.printStack(e);
			}
			return time;
		}
	}
}
