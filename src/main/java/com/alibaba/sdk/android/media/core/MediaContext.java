/*
 * Holds state shared by the SDK in static fields: the Android context, the app key that
 * InitMediaTask stores, and the executor used for asynchronous start-up and background sid work.
 * init must be called before either start-up method, or start-up fails with CONTEXT_NULL.
 */
package com.alibaba.sdk.android.media.core;

import android.content.Context;

import com.alibaba.sdk.android.media.utils.ExecutorFactory;
import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.ExecutorService;

/**
 * 存储媒体服务常用的操作环境
 * @hide
 */
public class MediaContext {

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
	}
	
	/**
	 * Volatile because init writes it on one thread and InitMediaTask may read it on an executor
	 * thread.
	 */
	public volatile static Context context = null;
	
	public static String appKey;

	/**
	 * Shared by doAsyncInitTask and SidSessionService's background sid work.
	 */
	public static ExecutorService executorService = ExecutorFactory.createExecutor(5, 5);
	
	/**
	 * 初始化SDK内维护的context
	 */
	public static void init(Context _context){
		context = _context;
	}

	/**
	 * 同步初始化MediaService。<br />
	 * 需在应用级别只执行一次<br />
	 */
	public static void doSyncInitTask(){
		// Runs on the calling thread with no listener, so the outcome is only logged.
		new InitMediaTask(null).run();
	}

	/**
	 * 异步初始化MediaService，并在发生异常或成功时回调。<br />
	 * 需在应用级别只执行一次<br />
	 */
	public static void doAsyncInitTask(InitMediaCallback callback){
		executorService.execute(new InitMediaTask(callback));
	}
}
