package com.alibaba.sdk.android.media;

import android.content.Context;

import com.alibaba.sdk.android.media.core.InitMediaCallback;
import com.alibaba.sdk.android.media.core.MediaContext;
import com.alibaba.sdk.android.media.httpdns.HttpDNS;
import com.alibaba.sdk.android.media.imageloader.ImageLoader;
import com.alibaba.sdk.android.media.imageloader.ImageOptions;
import com.alibaba.sdk.android.media.imageloader.LoaderOptions;
import com.alibaba.sdk.android.media.imageloader.LoadingListener;
import com.alibaba.sdk.android.media.upload.TokenGenerator;
import com.alibaba.sdk.android.media.upload.Upload;
import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadOptions;
import com.alibaba.sdk.android.media.ut.UTAgent;
import com.alibaba.sdk.android.media.utils.EncodeUtil;
import com.alibaba.sdk.android.media.utils.HttpUtils;
import com.alibaba.sdk.android.media.utils.MainThreadDelivery;
import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.sdk.android.media.utils.NetUtils;
import com.alibaba.wireless.depdog.Dog;

import java.io.File;

/**
 * 外部接口类<br>
 * 初始化服务：{@link #syncInit(Context)}, {@link #asyncInit(Context , InitMediaCallback)}, {@link #asyncInit(Context, TokenGenerator)}<br>
 * 上传服务：{@link #upload(File, String, UploadListener)}, {@link #upload(File, String, UploadOptions, UploadListener)}, {@link #upload(byte[], String, String, UploadOptions, UploadListener)}<br>
 * 图片服务： {@link #getImageUri(String, ImageOptions)}, {@link #loadImage(String, LoaderOptions, LoadingListener)}, {@link #loadImage(String, LoadingListener)}<br>
 * 不能直接创建此类的实例，请通过 <code>MediaService.getInstance()</code> 来获取此类的实例。
 *
 */
public final class MediaService {

    public static final String TAG = "MediaService";

    //上传、图片加载服务的实现类
    private final Upload.UploadImpl uploadImpl;
    private final ImageLoader.ImageLoaderImpl loaderImple;

    //单例实例
    private static volatile MediaService mediaService;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Private, so getInstance() is the only way to get an instance. Both implementations are
     * fetched once here, and every public method below forwards to them.
     */
    private MediaService() {

        uploadImpl = Upload.UploadImpl.getInstance();
        loaderImple = ImageLoader.ImageLoaderImpl.getInstance();
    }

    /**
     * 获取单例对象实例
     *
     * @return 单例实例
     */
    public static MediaService getInstance() {

        // Double-checked locking. The field is volatile, so a thread that skips the lock still
        // sees a fully constructed instance. At most one instance is ever assigned.
        if (mediaService == null) {
            synchronized (MediaService.class) {
                if (mediaService == null) {
                    mediaService = new MediaService();
                }
            }
        }

        return mediaService;
    }

    /**
     * 同步初始化上传服务，此方法会阻塞当前线程，当返回后即初始化完成，在主线程中建议采用异步初始化<br>
     * 初始化完成后才能使用上传的服务，否则用会抛出异常<br>
     *
     * @param context ApllicationContext
     */
    public static void syncInit(Context context) {

        // Steps stay in this order: the context is handed to MediaContext before the init task
        // runs. This call blocks until the task returns.
        MediaContext.init(context);
        MediaContext.doSyncInitTask();

    }

    /**
     * 异步初始化上传服务<br>
     * 初始化完成后才能使用上传的服务，否则用会抛出异常<br>
     *
     * @param context ApllicationContext
     */
    public static void asyncInit(Context context) {

        MediaContext.init(context);
        // Same as the two-argument overload below, called with a null callback.
        MediaContext.doAsyncInitTask(null);
    }

    /**
     * 异步初始化上传服务<br>
     * 初始化完成后才能使用上传的服务，否则用会抛出异常<br>
     *
     * @param context  ApllicationContext
     * @param callback 初始化回调
     */
    public static void asyncInit(Context context, InitMediaCallback callback) {

        MediaContext.init(context);
        MediaContext.doAsyncInitTask(callback);

    }

    /**
     * 异步初始化上传服务<br>
     * 初始化完成后才能使用上传的服务，否则用会抛出异常<br>
     *
     * @param context        ApllicationContext
     * @param tokenGenerator 调用的用户可用的 {@link TokenGenerator} 进行的初始化
     */
    public void asyncInit(final Context context, final TokenGenerator tokenGenerator) {

        // tokenGenerator is checked before context, so if both are null the token message is the
        // one thrown.
        if (tokenGenerator == null) {
            throw new IllegalArgumentException(Constants.Error.INIT_TOKEN_WITH_NULL);
        }

        if (context == null) {
            throw new IllegalArgumentException(Constants.Error.INIT_CONTEXT_WITH_NULL);
        }

        // This runnable and initTask below start independently, and this method waits for neither.
        // It returns before initialization has finished, and nothing orders NetUtils/HttpUtils
        // setup against the background work.
        Runnable timezoneRun = new Runnable() {
            @Override
            public void run() {

                NetUtils.init(context);
                HttpUtils.init(context);
            }
        };
        MainThreadDelivery.run(timezoneRun);

        Runnable initTask = new Runnable() {

            @Override
            public void run() {

                //初始化上传请求的context及token生成器
                Upload.UploadImpl.init(context, tokenGenerator);
                //初始化httpDNS
                HttpDNS.init(context);
                UTAgent.init(context);
                // Runs after UTAgent.init on the same thread. The app key is taken from the token
                // generator passed in.
                UTAgent.setMediaAppkey(EncodeUtil.getAppKey(tokenGenerator));

            }
        };
        // Each call starts a new plain thread. Nothing here stops repeated calls, so each call
        // repeats the whole init sequence.
        new Thread(initTask).start();

    }

    /**
     * 上传文件，需先调用<code>{@link #asyncInit(Context, TokenGenerator)}</code>接口进行初始化
     *
     * @param file     上传的文件
     * @param listener 监听上传过程中的信息
     * @return 上传任务id
     */
    public String upload(File file, String namespace, UploadListener listener) {
        // The returned task id is the key that cancelUpload, pauseUpload and resumeUpload accept.
        return uploadImpl.upload(file, namespace, listener);
    }

    /**
     * 使用自定义配置上传文件，需先调用<code>{@link #asyncInit(Context, TokenGenerator)}</code>接口进行初始化
     *
     * @param file     上传的文件
     * @param options  自定义的上传配置
     * @param listener 监听上传过程中的信息
     * @return 上传任务id
     */
    public String upload(File file, String namespace,
                         UploadOptions options, UploadListener listener) {
        return uploadImpl.upload(file, namespace, options, listener);
    }

    /**
     * 使用自定义配置上传文件，需先调用<code>{@link #asyncInit(Context, TokenGenerator)}</code>接口进行初始化
     *
     * @param data     需要上传的内容data。
     * @param fileName 上传的文件保存的名称。
     * @param fileType 文件的类型
     * @param options  自定义的上传配置
     * @param listener 监听上传过程中的信息
     * @return 上传任务id
     */
    public String upload(byte[] data, String fileName, String fileType, UploadOptions options,
                         UploadListener listener) {
        return uploadImpl.upload(data, fileName, fileType, options, listener);
    }

    /**
     * 取消上传，需先调用<code>{@link #asyncInit(Context, TokenGenerator)}</code>接口进行初始化
     *
     * @param taskId 任务ID
     * @return 返回是否结束任务
     */
    public boolean cancelUpload(String taskId) {
        return uploadImpl.cancelUpload(taskId);
    }

    /**
     * 暂停上传
     *
     * @param taskId 任务ID
     * @return 返回是否暂停任务
     */
    public boolean pauseUpload(String taskId) {
        return uploadImpl.pauseUpload(taskId);
    }

    /**
     * 恢复上传
     *
     * @param taskId   任务ID
     * @param listener 监听上传过程中的信息
     */
    public void resumeUpload(String taskId, UploadListener listener) {
        uploadImpl.resumeUpload(taskId, listener);
    }

    /**
     * 获取图片的访问地址
     *
     * @param url     图片地址或者任务ID
     * @param options 针对图片服务器图片的操作
     * @return 图片的访问地址
     */
    public String getImageUri(String url, ImageOptions options) {
        return loaderImple.getImageUri(url, options);
    }

    /**
     * 加载图片,此处的图片主要是服务器上的
     *
     * @param url      图片地址或者任务ID
     * @param listener 图片加载的事件监听
     */
    public void loadImage(String url, LoadingListener listener) {
        loaderImple.loadImage(url, listener);
    }

    /**
     * 加载图片，可对网络图片进行处理
     *
     * @param url      图片地址或者任务ID
     * @param options  针对图片服务器图片的操作
     * @param listener 图片加载的事件监听
     */
    public void loadImage(String url, LoaderOptions options, LoadingListener listener) {
        loaderImple.loadImage(url, options, listener);
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void turnOffMediaUTInitial() {
    }

    /**
     * 启用HttpDNS
     */
    public static void enableHttpDNS() {
        HttpDNS.setEnable(true);
        HttpDNS.isExpiredIpEnable();
    }

    /**
     * 启用日志输出
     */
    public static void enableLog() {
        // Turns on both the SDK log and the UTAgent log. WantuService.enableLog turns on only the
        // first.
        MediaLog.setEnabled(true);
        UTAgent.setEnableLog(true);
    }
}
