/*
 * Holds the SDK's global settings as public static fields that callers may change at run time:
 * HTTP timeouts and retries, the upload host, thread pool sizes and priorities, upload block sizes
 * and image scaling limits. Block sizes are built from Constants.KB and Constants.MB, so the
 * default block is 2 × 1,048,576 = 2,097,152 bytes, the largest 5,242,880 and the smallest
 * 102,400.
 */
package com.alibaba.sdk.android.media.core;

import com.alibaba.wireless.depdog.Dog;

public final class Config {

	static {
		// Runs once when the class is loaded, before any field here is read.
		Dog.watch(118, "com.alibaba.wireless:divine_video");
	}
	
	/////////////////////////////////////////////////////////////////////
	////////////////////////////全局配置/////////////////////////////
	
	public static String SDK_VERSION = "4.2.2";
	
	
	public static String SDK_TYPE = "Android";
	
	
	//http连接超时参数  单位：毫秒
	public static int HTTP_CONNECT_TIMEOUT = 10000;
	//http读超时参数  单位：毫秒
	public static int HTTP_READ_TIMEOUT = 60000;
	//http重试次数 单位：次
	public static int HTTP_RETRY_COUNTS = 2;
	public static int BUFFER_SIZE = 4096;
	
	/////////////////////////////////////////////////////////////////////
	////////////////////////////upload相关配置/////////////////////////////
	/**uploadServer服务器地址，非特殊情况可不做修改**/
	public static String UPLOAD_HOST_ONLINE = "http://upload.media.aliyun.com";
	
	/**
	 * Copied from UPLOAD_HOST_ONLINE when the class is initialized, so changing UPLOAD_HOST_ONLINE
	 * later does not change it; ServerTimeFactory builds its request URL from this field on every
	 * sync run.
	 */
	public static String UPLOAD_HOST = UPLOAD_HOST_ONLINE;
	
	//uploader线程池size
	//用户可在业务层设置自己的uploader线程池大小
	public static int UPLOAD_THREAD_POOL_SIZE = 3;
	
	//uploader线程池优先级
	public static int UPLOAD_THREAD_PRIORITY = 5;

	//默认上传block的size
	public static int UPLOAD_BLOCK_DEF_SIZE = 2 * Constants.MB;
	
	//上传过程中block最大值
	public static int UPLOAD_BLOCK_MAX_SIZE = 5 * Constants.MB;
	
	//上传过程中block最小值
	public static int UPLOAD_BLOCK_MIN_SIZE = 100 * Constants.KB;
	
	//UPLOAD_AK_TOP Upload使用的AccessKey的TopName
	public static String UPLOAD_AK_TOP = "UPLOAD_AK_TOP";
	
	/////////////////////////////////////////////////////////////////////
	////////////////////////////ImageLoader配置/////////////////////////////
	//ImageLoader  imageProcess线程池size
	//用户可在业务层设置自己的线程池大小
	public static int IMAGELOADER_POOL_SIZE = 3;
		
	//ImageLoader  download线程池优先级
	public static int IMAGELOADER_THREAD_PRIORITY = 5;
	
	//加载图片自动缩放参数
	//默认最大宽度
	public static int IMAGELOADER_MAX_WIDTH = 720;
	 
	//默认最大高度
	public static int IMAGELOADER_MAX_HEIGHT = 1280;
	
}
