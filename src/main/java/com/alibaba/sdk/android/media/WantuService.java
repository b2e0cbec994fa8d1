/*
 * Exposes one shared instance that forwards upload, pause, resume, cancel and image calls to the
 * upload and image-loader objects it captures at construction. asyncInit must be called first: it
 * hands network and HTTP setup to MainThreadDelivery, then starts a new thread that initializes
 * the upload layer with the context alone, followed by HttpDNS and UTAgent. Uploads go through
 * upload_mini with the namespace passed last, and the overload without options passes null.
 * enableHttpDNS and enableLog are static and change state shared by every caller.
 */
package com.alibaba.sdk.android.media;

import android.content.Context;

import com.alibaba.sdk.android.media.httpdns.HttpDNS;
import com.alibaba.sdk.android.media.imageloader.ImageLoader;
import com.alibaba.sdk.android.media.imageloader.ImageOptions;
import com.alibaba.sdk.android.media.imageloader.LoaderOptions;
import com.alibaba.sdk.android.media.imageloader.LoadingListener;
import com.alibaba.sdk.android.media.upload.Upload;
import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadOptions;
import com.alibaba.sdk.android.media.ut.UTAgent;
import com.alibaba.sdk.android.media.utils.HttpUtils;
import com.alibaba.sdk.android.media.utils.MainThreadDelivery;
import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.sdk.android.media.utils.NetUtils;
import com.alibaba.wireless.depdog.Dog;

import java.io.File;

public final class WantuService {

    /**
     * Same value as MediaService.TAG, so log lines from both classes share one tag.
     */
    public static final String TAG = "MediaService";

    //上传、图片加载服务的实现类
    private final Upload.UploadImpl uploadImpl;
    /**
     * Both are fetched once in the constructor and never reassigned, so every call on this
     * instance reaches the same two objects.
     */
    private final ImageLoader.ImageLoaderImpl loaderImple;

    //单例实例
    private static volatile WantuService mediaService;

    static {
        // Runs once when WantuService is first initialized, for example on the first getInstance()
        // call.
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Private, so getInstance() is the only way to obtain an instance.
     */
    private WantuService() {

        uploadImpl = Upload.UploadImpl.getInstance();
        loaderImple = ImageLoader.ImageLoaderImpl.getInstance();
    }

    /**
     * 获取单例对象实例
     *
     * @return 单例实例
     */
    public static WantuService getInstance() {

        // The unlocked check skips synchronization once the instance exists; the volatile field
        // ensures a thread that sees it non-null also sees the constructor's writes.
        if (mediaService == null) {
            synchronized (WantuService.class) {
                // Re-checked under the lock so two threads that both saw null do not each create
                // an instance.
                if (mediaService == null) {
                    mediaService = new WantuService();
                }
            }
        }

        return mediaService;
    }

    /**
     * 上传文件，需先调用<code>{@link #asyncInit(Context)}</code>接口进行初始化
     *
     * @param file     上传的文件
     * @param listener 监听上传过程中的信息
     * @return 上传任务id
     */
    public String upload(File file, UploadListener listener, String namespace) {
        // Null options leave the choice of upload settings to upload_mini.
        return uploadImpl.upload_mini(file, null, listener, namespace);
    }

    /**
     * 使用自定义配置上传文件，需先调用<code>{@link #asyncInit(Context)}</code>接口进行初始化
     *
     * @param file     上传的文件
     * @param options  自定义的上传配置
     * @param listener 监听上传过程中的信息
     * @return 上传任务id
     */
    public String upload(File file, UploadOptions options, UploadListener listener, String namespace) {
        return uploadImpl.upload_mini(file, options, listener, namespace);
    }

    /**
     * 使用自定义配置上传文件，需先调用<code>{@link #asyncInit(Context)}</code>接口进行初始化
     *
     * @param data      需要上传的内容data。
     * @param file_name 上传的文件保存的名称。
     * @param options   自定义的上传配置
     * @param listener  监听上传过程中的信息
     * @return 上传任务id
     */
    public String upload(byte[] data, String file_name, UploadOptions options, UploadListener listener, String namespace) {
        // Namespace comes last here as in the file overloads; swapping it with file_name still
        // compiles because both are String.
        return uploadImpl.upload_mini(data, file_name, options, listener, namespace);
    }

    /**
     * 取消上传，需先调用<code>{@link #asyncInit(Context)}</code>接口进行初始化
     *
     * @param taskId 任务ID
     * @return 返回是否结束任务
     */
    public boolean cancelUpload(String taskId) {
        // Takes a task id as returned by one of the upload overloads.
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
     * 启用HttpDNS
     */
    public static void enableHttpDNS() {
        // Static and global: this switches HttpDNS on for every user of the SDK, not just this
        // instance.
        HttpDNS.setEnable(true);
        HttpDNS.isExpiredIpEnable();
    }

    /**
     * 启用日志输出
     */
    public static void enableLog() {
        // Turns on MediaLog output only; UTAgent logging is left unchanged here.
        MediaLog.setEnabled(true);
    }

    /**
     * Static and empty; calling it has no effect.
     */
    public static void turnOffMediaUTInitial() {
    }
    /**
     * 异步初始化上传服务<br>
     * 初始化完成后才能使用上传的服务，否则用会抛出异常<br>
     *
     * @param context ApllicationContext
     */
    public synchronized void asyncInit(final Context context) {
        // Checked before either task is scheduled, so a null context fails at once with no partial
        // setup.
        if (context == null) {
            throw new IllegalArgumentException(Constants.Error.INIT_CONTEXT_WITH_NULL);
        }

        // Network and HTTP helpers are initialized through MainThreadDelivery, separately from the
        // background task below.
        Runnable timezoneRun = new Runnable() {
            @Override
            public void run() {

                NetUtils.init(context);
                HttpUtils.init(context);
            }
        };
        MainThreadDelivery.run(timezoneRun);

        // Heavier setup runs off the caller's thread: the upload layer receives only the context,
        // with no token generator, then HttpDNS and UTAgent follow.
        Runnable initTask = new Runnable() {

            @Override
            public void run() {

                //初始化上传请求的context
                Upload.UploadImpl.init(context);
                //初始化httpDNS
                HttpDNS.init(context);
                // Unlike MediaService's version, no app key is passed to UTAgent, since there is
                // no token generator to read one from.
                UTAgent.init(context);


            }
        };
        // A new, untracked thread is started on each call; synchronized only serializes the
        // scheduling, so asyncInit returns before initialization finishes and a second call runs
        // the whole setup again.
        new Thread(initTask).start();

    }

}
