/*
 * Starts the media SDK once and reports a single outcome. It checks MediaContext.context,
 * initializes the security library, reads the app key and stores it in MediaContext.appKey, then
 * starts the network, upload, DNS and statistics parts. It runs on the calling thread for the
 * synchronous path or on MediaContext's executor for the asynchronous one, and the result always
 * goes through callback, which logs it and then notifies the listener on the main thread.
 */
package com.alibaba.sdk.android.media.core;

import android.content.Context;

import com.alibaba.sdk.android.media.httpdns.HttpDNS;
import com.alibaba.sdk.android.media.upload.Upload;
import com.alibaba.sdk.android.media.ut.UTAgent;
import com.alibaba.sdk.android.media.utils.HttpUtils;
import com.alibaba.sdk.android.media.utils.MainThreadDelivery;
import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.sdk.android.media.utils.NetUtils;
import com.alibaba.sdk.android.media.utils.StringUtils;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;

class InitMediaTask implements Runnable {

	private InitMediaCallback callback;

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
	}

	public InitMediaTask(InitMediaCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {		
		// Without a context, fails at once with CONTEXT_NULL, before the security library is
		// touched.
		if(MediaContext.context == null){
			callback(false, Constants.ErrorCode.CONTEXT_NULL, Constants.Error.INIT_CONTEXT_WITH_NULL);
			return ;
		}
		try {
			Context context = MediaContext.context;
			// Must run before getAppkey, which reads the key through the same
			// SecurityGuardManager.
			SecurityGuardManager.getInitializer().initialize(context);
			String appkey = SecurityGuardHelper.getAppkey(context);
			// A null or blank key ends start-up with APPKEY_NULL, and MediaContext.appKey is left
			// unset.
			if(StringUtils.isBlank(appkey)){
				callback(false, Constants.ErrorCode.APPKEY_NULL, Constants.Error.INIT_APPKEY_GET_NULL);
				return ;
			}
			//set appKey
			MediaContext.appKey = appkey;

			// 初始化MediaService
			initMediaService(context,appkey);

			// Reached once initMediaService returns; the work it posted to the main thread may not
			// have run yet.
			callback(true, 0, "Success");
		} catch (SecException e) {
			// A SecException keeps the security library's error code, while any other Throwable is
			// reported as INIT_FAILED.
			callback(false, e.getErrorCode(), e.toString());
			MediaLog.printStack(e);
		}catch (Throwable e) {
			callback(false, Constants.ErrorCode.INIT_FAILED, e.toString());
			MediaLog.printStack(e);
		}
	}


	/**
	 * Logs every result, even when no listener was given (the synchronous path), then posts
	 * onSuccess or onFailure to the main thread through MainThreadDelivery.
	 */
	private void callback(final boolean success, final int code, final String message){
		MediaLog.i("MediaService Init Result. Code: " + code + ", msg: " + message);
		
		if(callback == null)
			return;
		
		MainThreadDelivery.run(new Runnable() {
			@Override
			public void run() {
				if(success){
					callback.onSuccess();
				}else{
					callback.onFailure(code, message);
				}
			}
		});
	}

	/**
	 * 初始化MediaService
	 */
	private void initMediaService(final Context context, final String appkey){

		// NetUtils, HttpUtils and ServerTimeFactory are started on the main thread, while the
		// calls below run on the current thread; ServerTimeFactory.init starts its sync only on
		// the first call.
		MainThreadDelivery.run(new Runnable() {
			@Override
			public void run() {
				NetUtils.init(context);
				HttpUtils.init(context);
				ServerTimeFactory.init();
			}
		});

		Upload.UploadImpl.init(context);
		HttpDNS.init(context);
		UTAgent.init(context);
		UTAgent.setMediaAppkey(appkey);
	}


}
