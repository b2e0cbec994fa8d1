/*
 * Holds the SDK's tunable settings as public static fields that are not final, so any caller can
 * reassign them at run time. Sizes are written as products: connect timeout 10 * 1000 = 10000 ms,
 * read timeout 60000 ms, upload blocks from 100 * 1024 = 102400 bytes up to 5 MB with 2 MB by
 * default. UPLOAD_HOST copies UPLOAD_HOST_ONLINE once, at class initialization, so reassigning
 * either one later leaves the other unchanged.
 */
package com.alibaba.sdk.android.media;

import com.alibaba.wireless.depdog.Dog;

/**
 * 常量配置
 *
 */
@Deprecated
public final class Config {

    static {
        // Runs once when the class is initialized, ahead of the field assignments below, because
        // static initializers execute in source order.
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * SDK版本
     */
    public static String SDK_VERSION = "4.2.2";
    /** SDK平台 */
    public static String SDK_TYPE = "Android";

    /**
     * HTTP连接超时时长
     */
    public static int HTTP_CONNECT_TIMEOUT = 10 * 1000;
    /**
     * HTTP读取包返回时长
     */
    public static int HTTP_READ_TIMEOUT = 60 * 1000;
    /**
     * HTTP重试次数
     */
    public static int HTTP_RETRY_COUNTS = 2;
    /**
     * buffer长度
     */
    public static int BUFFER_SIZE = 4096;

    /**
     * 线上Host地址
     */
    public static String UPLOAD_HOST_ONLINE = "https://upload.media.aliyun.com";
    /**
     * 上传地址
     */
    public static String UPLOAD_HOST = UPLOAD_HOST_ONLINE;


    /**
     * 文件上传线程池的大小
     */
    public static int UPLOAD_THREAD_POOL_SIZE = 3;
    /**
     * 文件上传线程的优先级
     */
    public static int UPLOAD_THREAD_PRIORITY = 5;

    /**
     * 默认分块大小为2M
     */
    public static int UPLOAD_BLOCK_DEF_SIZE = 2 * 1024 * 1024;
    /**
     * 最大分块大小为5M
     */
    public static int UPLOAD_BLOCK_MAX_SIZE = 5 * 1024 * 1024;
    /**
     * 最小分块大小为100k
     */
    public static int UPLOAD_BLOCK_MIN_SIZE = 100 * 1024;

    /**
     * 加载图片线程池的大小
     */
    public static int IMAGELOADER_POOL_SIZE = 3;
    /**
     * 加载图片线程的优先级
     */
    public static int IMAGELOADER_THREAD_PRIORITY = 5;
    /**
     * 图片的最大加载宽度
     */
    public static int IMAGELOADER_MAX_WIDTH = 720;
    /**
     * 图片的最大加载高度
     */
    public static int IMAGELOADER_MAX_HEIGHT = 1280;

    /**
     * Unlike the other settings, this string's value is simply its own name.
     */
    public static String UPLOAD_AK_TOP = "UPLOAD_AK_TOP";
}
