package com.alibaba.wireless.image.phenix.support;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import anetwork.channel.monitor.Monitor;
import anetwork.channel.monitor.speed.NetworkSpeed;

import com.ali.alihadeviceevaluator.AliHardware;
import com.alibaba.wireless.core.LazyInitService;
import com.alibaba.wireless.core.ServiceConfig;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.image.ImageDataListener;
import com.alibaba.wireless.image.ImageLoadedListener;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.ImageServiceUtil;
import com.alibaba.wireless.image.phenix.spy.AliFormatLog;
import com.alibaba.wireless.image.phenix.stat.AliNetworkAnalyzer;
import com.alibaba.wireless.image.phenix.view.PhenixImageView;
import com.alibaba.wireless.image.quality.AliImageQualityStrategy;
import com.alibaba.wireless.image.quality.IImageQualityStrategy;
import com.alibaba.wireless.image.quality.ImageConfig;
import com.alibaba.wireless.image.quality.ImageDBMgr;
import com.alibaba.wireless.image.support.ImageServiceSupportByFresco;
import com.alibaba.wireless.net.https.Https;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.HttpsUtil;
import com.taobao.application.common.Apm;
import com.taobao.application.common.ApmManager;
import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;
import com.taobao.pexode.Pexode;
import com.taobao.pexode.decoder.APngDecoder;
import com.taobao.pexode.mimetype.DefaultMimeTypes;
import com.taobao.phenix.common.UnitedLog;
import com.taobao.phenix.compat.Alivfs4Phenix;
import com.taobao.phenix.compat.StatMonitor4Phenix;
import com.taobao.phenix.compat.TBNetwork4Phenix;
import com.taobao.phenix.compat.TBScheduler4Phenix;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.request.SchemeInfo;
import com.taobao.rxm.common.RxModel4Phenix;
import com.taobao.tao.image.IImageStrategySupport;
import com.taobao.tao.image.ImageInitBusinss;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * init only records the context. The strategy, the default sizes and the Phenix setup all come
 * from doLazyInit.
 */
public class ImageServiceSupportByPhenix extends LazyInitService implements ImageServiceSupportByFresco {
    /**
     * Orange namespace whose image_anim_support_level key drives sImageAnimEnable.
     */
    private static final String ORANGE_CONFIG = "1688_android_ux_config";
    private static final String TAG = "ImageServiceSupportByPhenix";
    private Context context;
    /**
     * The screen height and width in pixels, read once in doLazyInit and zero before it. They fill
     * in for a plain ImageView whose size is unknown.
     */
    private int defaultHeight;
    private int defaultWidth;
    /**
     * Written only by the Orange listener below, so it stays false until a config update for the
     * namespace arrives.
     */
    public static boolean sImageAnimEnable = false;

    // 动图开关的orange监听
    private static final OConfigListener sLoadMonitorConfigListener = new OConfigListener() {
        @Override
        public void onConfigUpdate(String section, Map<String, String> strings) {
            // Updates for other namespaces leave the flag unchanged.
            if (!ORANGE_CONFIG.equals(section)) {
                return;
            }

            try {
                // The default string is "-32768", built as "-" + (1 << 15). With no configured
                // value, the device level must be at most -32768 for the flag to turn on.
                String animSwitch = OrangeConfig.getInstance().getConfig(ORANGE_CONFIG, "image_anim_support_level", "-" + (1 << 15)); //最小值为默认值
                if (animSwitch == null) {
                    return;
                }

                // A non-numeric value throws NumberFormatException, which the catch below
                // swallows, keeping the previous flag. Example: a configured "2" turns the flag on
                // for device level 1 and off for device level 3.
                int animSupportLevel = Integer.parseInt(animSwitch);
                sImageAnimEnable = AliHardware.getDeviceLevel() <= animSupportLevel;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    static {
        // Runs once per class load, so one listener is registered for the whole process, even
        // before any instance exists.
        OrangeConfig.getInstance().registerListener(new String[]{ORANGE_CONFIG},
            sLoadMonitorConfigListener, true);
    }

    /**
     * Null until doLazyInit. Every decideUrl, setStrategyMode and config call dereferences it.
     */
    public IImageQualityStrategy strategy;

    @Override
    public void bindImage(ImageView view, String url) {
        // A width and height of 0 ask the next overload to measure the view itself.
        bindImage(view, url, 0, 0);
    }

    /**
     * errorRes is applied only on the plain ImageView path; a PhenixImageView gets no error
     * drawable here. A null view or one without a context binds nothing.
     */
    @Override
    public void bindImage(ImageView view, String url, int errorRes, int width, int height) {
        if (!checkImageView(view, url)) {
            return;
        }
        // A null or empty URL leaves whatever the view already shows.
        if (!TextUtils.isEmpty(url)) {
            String finalUrl = changeUrl(url);
            // 0x0 means the caller left sizing to the view. The measured values can still be 0 if
            // the view has not been laid out.
            if (width == 0 && height == 0) {
                width = ImageServiceUtil.getImageViewWidth(view);
                height = ImageServiceUtil.getImageViewHeight(view);
            }
            if (!TextUtils.isEmpty(finalUrl)) {
                if (view instanceof PhenixImageView) {
                    PhenixImageView mtopPhenixImageView = (PhenixImageView) view;
                    mtopPhenixImageView.setBaseUrl(finalUrl);
                    // Only when both sides are still 0 is the original URL loaded without size
                    // tuning. Something like 100x0 goes to the optimized path, and optimizeUrl
                    // then does not re-measure, since the size is not 0x0.
                    if (width == 0 && height == 0) {
                        mtopPhenixImageView.setOriginImageUrl(finalUrl);
                    } else {
                        mtopPhenixImageView.setImageUrl(optimizeUrl(finalUrl, width, height, view), width, height);
                    }
                } else {
                    if (Global.isDebug()) {
                        Log.d(TAG, "图片请使用pheniximageview标签");
                    }
                    // Unlike the PhenixImageView branch, a single zero side replaces both sides
                    // with the screen size. For example, 300x0 becomes screen width by screen
                    // height.
                    if (width == 0 || height == 0) {
                        width = defaultWidth;
                        height = defaultHeight;
                    }
                    String pictureUrl = optimizeUrl(finalUrl, width, height, view);

                    Phenix.instance().load(pictureUrl).error(errorRes).into(view, width, height);
                }
            }
        }
    }

    @Override
    public void bindImage(ImageView view, String url, int width, int height) {
        bindImage(view, url, width, height, null);
    }

    /**
     * Follows the same path as the errorRes overload, but loads with no error drawable.
     */
    @Override
    public void bindImage(ImageView view, String url, int width, int height, ImageLoadedListener imageLoadedListener) {
        if (!checkImageView(view, url)) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            String finalUrl = changeUrl(url);
            if (width == 0 && height == 0) {
                width = ImageServiceUtil.getImageViewWidth(view);
                height = ImageServiceUtil.getImageViewHeight(view);
            }
            if (!TextUtils.isEmpty(finalUrl)) {
                if (view instanceof PhenixImageView) {
                    PhenixImageView mtopPhenixImageView = (PhenixImageView) view;
                    mtopPhenixImageView.setBaseUrl(finalUrl);
                    if (width == 0 && height == 0) {
                        mtopPhenixImageView.setOriginImageUrl(finalUrl);
                    } else {
                        mtopPhenixImageView.setImageUrl(optimizeUrl(finalUrl, width, height, view), width, height);
                    }
                } else {
                    if (Global.isDebug()) {
                        Log.d(TAG, "图片请使用pheniximageview标签");
                    }
                    if (width == 0 || height == 0) {
                        width = defaultWidth;
                        height = defaultHeight;
                    }
                    String pictureUrl = optimizeUrl(finalUrl, width, height, view);

                    Phenix.instance().load(pictureUrl).into(view, width, height);
                }
            }
        }
    }

    /**
     * Rejects a null view, a null Context or a null application Context, logging the URL for each
     * case. The URL itself is not checked here.
     */
    private boolean checkImageView(ImageView view, String url) {
        if (view == null) {
            Log.e(TAG, "view 为null！" + "  url: " + url);
            return false;
        }

        if (view.getContext() == null) {
            Log.e(TAG, "view 的 Context 为 null" + "   " + "url: " + url);
            return false;
        }

        if (view.getContext().getApplicationContext() == null) {
            Log.e(TAG, "view 的ApplicationContext 为 null" + "  " + " url: " + " " + url);
            return false;
        }
        return true;
    }

    @Override
    public byte[] syncDownloadImageData(final String imageUrl) {
        // Size 0x0 goes straight to the strategy; no view is measured on this path.
        return syncDownloadImageData(imageUrl, 0, 0);
    }

    @Override
    public byte[] syncDownloadImageData(final String imageUrl, int width, int height) {
        // An empty URL returns an empty array, while the network paths below return null on
        // failure.
        if (TextUtils.isEmpty(imageUrl)) {
            return new byte[0];
        }
        // The URL goes to the strategy as given, without the fixUrlSchema step the async variants
        // apply first.
        String finalUrl = this.strategy.decideUrl(imageUrl, width, height);
        // A one-slot queue used as a result holder. Everything runs on the calling thread, so
        // getData only waits when nothing was stored.
        BlockRequest request = new BlockRequest();

        // The request runs on the calling thread. Android rejects network I/O on the main thread
        // by default, so callers need a background thread.
        HttpURLConnection connection = Https.getDefaultHttpsURLConnection(finalUrl, null, Https.Method.GET);
        InputStream in = null;
        ByteArrayOutputStream respnoseBytes = new ByteArrayOutputStream();
        try {
            // Only 200 counts as success. Any other status stores an empty array, which getData
            // turns into null.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = connection.getInputStream();
                int len;
                byte buffer[] = new byte[1024];
                // Copies the body in 1 KB chunks until read returns -1, so the whole image sits in
                // memory.
                while ((len = in.read(buffer)) != -1) {
                    respnoseBytes.write(buffer, 0, len);
                }
                request.setData(respnoseBytes.toByteArray());
            } else {
                request.setData(new byte[0]);
            }
        } catch (IOException e) {
            // After an IOException nothing is stored, so getData waits its full three-second
            // timeout before returning null.
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                respnoseBytes.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Disconnect runs after the streams are closed, whatever the outcome.
            connection.disconnect();
        }
        // The result is the body bytes, or null for a non-200 status, an I/O failure or an empty
        // body.
        return request.getData();
    }

    @Override
    public Bitmap syncDownloadBitmap(final String imageUrl) {
        return syncDownloadBitmap(imageUrl, 0, 0);
    }

    @Override
    public Bitmap syncDownloadBitmap(final String imageUrl, int width, int height) {
        byte[] data = syncDownloadImageData(imageUrl, width, height);
        // BitmapFactory.decodeByteArray itself returns null when the bytes are not a decodable
        // image.
        if (data == null || data.length == 0) {
            return null;
        } else {
            // The bitmap is decoded at the served size; width and height only shape the URL
            // through the strategy.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
    }

    @Override
    public void asynDownloadImageData(final String imageUrl) {
        asynDownloadImageData(imageUrl, 0, 0);
    }

    @Override
    public void asynDownloadImageData(final String imageUrl, int width, int height) {
        // With a null listener the download still runs and its bytes are discarded.
        asynDownloadImageData(imageUrl, width, height, null);
    }

    @Override
    public void asynDownloadImageData(String imageUrl, ImageDataListener listener) {
        asynDownloadImageData(imageUrl, 0, 0, listener);
    }

    @Override
    public void asynDownloadImageData(final String imageUrl, int width, int height, final ImageDataListener listener) {

        // An empty URL calls the listener right away on the calling thread, with an empty array
        // and false.
        if (!TextUtils.isEmpty(imageUrl)) {
            // The scheme is fixed before the strategy rewrites the URL for the size.
            String fixedImageUrl = HttpsUtil.fixUrlSchema(imageUrl);
            final String finalUrl = this.strategy.decideUrl(fixedImageUrl, width, height);
            // Each call starts a new thread, and the listener is invoked on that background
            // thread. After an IOException the listener receives an empty array and false.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    HttpURLConnection connection = Https.getDefaultHttpsURLConnection(finalUrl, null, Https.Method.GET);
                    InputStream in = null;
                    ByteArrayOutputStream respnoseBytes = new ByteArrayOutputStream();
                    try {
                        // Any non-200 status reports an empty array and false. The body is not
                        // read.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            in = connection.getInputStream();
                            int len;
                            byte buffer[] = new byte[1024];
                            while ((len = in.read(buffer)) != -1) {
                                respnoseBytes.write(buffer, 0, len);
                            }
                            byte[] data = respnoseBytes.toByteArray();
                            if (listener != null) {
                                listener.onResponse(data, true);
                            }
                        } else {
                            if (listener != null) {
                                listener.onResponse(new byte[0], false);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onResponse(new byte[0], false);
                        }
                    } finally {
                        try {
                            if (in != null) {
                                in.close();
                            }
                            respnoseBytes.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        connection.disconnect();
                    }
                }
            }).start();
        } else {
            if (listener != null) {
                listener.onResponse(new byte[0], false);
            }
        }
    }

    /**
     * Same download as asynDownloadImageData, but the listener also receives the response headers.
     * It runs on a new background thread.
     */
    public void asyncDownloadImageData(final String imageUrl, int width, int height, final ImageHeaderListener listener) {
        if (!TextUtils.isEmpty(imageUrl)) {
            String fixedImageUrl = HttpsUtil.fixUrlSchema(imageUrl);
            final String finalUrl = this.strategy.decideUrl(fixedImageUrl, width, height);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    HttpURLConnection connection = Https.getDefaultHttpsURLConnection(finalUrl, null, Https.Method.GET);
                    InputStream in = null;
                    ByteArrayOutputStream respnoseBytes = new ByteArrayOutputStream();
                    try {
                        int responseCode = connection.getResponseCode();
                        // Headers are read before the status branch, so they also reach the
                        // listener for non-200 responses.
                        Map<String, List<String>> headerFields = connection.getHeaderFields();
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            in = connection.getInputStream();
                            int len;
                            byte buffer[] = new byte[1024];
                            while ((len = in.read(buffer)) != -1) {
                                respnoseBytes.write(buffer, 0, len);
                            }
                            byte[] data = respnoseBytes.toByteArray();
                            // toByteArray never returns null, so only null headers turn a 200
                            // response into a failure with empty data.
                            if (listener != null && data != null && headerFields != null) {
                                listener.onResponse(data, true, headerFields);
                            } else if (listener != null) {
                                listener.onResponse(new byte[0], false, headerFields);
                            }
                        } else {
                            if (listener != null) {
                                listener.onResponse(new byte[0], false, headerFields);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            // After an I/O error the headers are reported as null, not as the
                            // fields read earlier.
                            listener.onResponse(new byte[0], false, null);
                        }
                    } finally {
                        try {
                            if (in != null) {
                                in.close();
                            }
                            respnoseBytes.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        connection.disconnect();
                    }
                }
            }).start();
        } else {
            if (listener != null) {
                // An empty URL reports null headers on the calling thread.
                listener.onResponse(new byte[0], false, null);
            }
        }
    }

    @Override
    public void setStrategyMode(int stragegyMode) {
        // Needs doLazyInit first, since strategy is null until then.
        this.strategy.setStrategyMode(stragegyMode);
    }


    @Override
    public void setStragegyConfig(ImageConfig config) {
        // A null config becomes a default ImageConfig, so the strategy never receives null.
        if (config == null) {
            config = new ImageConfig();
        }
        this.strategy.setStragegyConfig(config);
    }

    @Override
    public ImageConfig getStrategyConfig() {
        return this.strategy.getStrategyConfig();
    }

    /**
     * url must be non-null, because startsWith is called on it first.
     */
    @Override
    public String optimizeUrl(String url, int width, int height, ImageView imageView) {
        // Local schemes return unchanged, without the strategy and without setting the view's tag.
        if (url.startsWith("file://") || url.startsWith("content://") || url.startsWith("asset://") || url.startsWith("res://")) {
            return url;
        }

        // When both sides are 0, the size comes from the view, which can itself still be 0.
        if (width == 0 && height == 0) {
            width = ImageServiceUtil.getImageViewWidth(imageView);
            height = ImageServiceUtil.getImageViewHeight(imageView);
        }

        String fixedImageUrl = HttpsUtil.fixUrlSchema(url);
        // The strategy may rewrite the URL for the size. An empty result returns null and leaves
        // the view's tag as it was.
        fixedImageUrl = strategy.decideUrl(fixedImageUrl, width, height);
        if (TextUtils.isEmpty(fixedImageUrl)) {
            return null;
        }
        String fixedUrl = HttpsUtil.fixHttpsScheme(fixedImageUrl);
        // The tag holds the caller's original URL, not the rewritten one.
        imageView.setTag(url);
        return fixedUrl;
    }

    /**
     * Kept as a no-op; the argument has no effect.
     */
    @Deprecated
    public void setBigPicReport(boolean report) {

    }


    @Override
    public void init(Context applicationContext, ServiceConfig config) {
        // A null context here is replaced later in doLazyInit by the application from AppUtil.
        this.context = applicationContext;

    }

    @Override
    public void bindImageWithoutStrategy(ImageView view, String url) {
        bindImageWithoutStrategy(view, url, 0, 0);
    }

    /**
     * The URL is used exactly as given: no view check, no changeUrl, no strategy and no scheme
     * fixing.
     */
    @Override
    public void bindImageWithoutStrategy(ImageView view, String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (width == 0 && height == 0) {
            width = ImageServiceUtil.getImageViewWidth(view);
            height = ImageServiceUtil.getImageViewHeight(view);
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (view instanceof PhenixImageView) {
            PhenixImageView mtopPhenixImageView = (PhenixImageView) view;
            // The PhenixImageView gets the raw URL with no size, even when width and height are
            // known.
            mtopPhenixImageView.setImageUrl(url);
        } else {
            if (Global.isDebug()) {
                Log.d(TAG, "图片请使用pheniximageview标签");
            }
            // The screen size replaces the size only when both sides are 0. A single zero side is
            // passed to Phenix as is, unlike in bindImage.
            if (width == 0 && height == 0) {
                Phenix.instance().load(url).into(view, defaultWidth, defaultHeight);
            } else {
                Phenix.instance().load(url).into(view, width, height);
            }
        }
    }

    /**
     * stop, resume and destory hold no behaviour; Phenix state set up in initPhenix stays in
     * place.
     */
    @Override
    public void stop() {

    }

    @Override
    public void resume() {
    }


    @Override
    public void destory() {

    }


    private byte[] bitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The quality argument has no effect for PNG, which Android compresses losslessly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    @Override
    public void doLazyInit() {
        // Keeps doLazyInit usable even when init was never given a context.
        if (this.context == null) {
            this.context = AppUtil.getApplication();
        }
        // Read once, so these values do not follow later changes to the display metrics.
        defaultHeight = this.context.getResources().getDisplayMetrics().heightPixels;
        defaultWidth = this.context.getResources().getDisplayMetrics().widthPixels;

        // The stored strategy config, which may be null; setStragegyConfig swaps null for a
        // default.
        ImageConfig config =
            ImageDBMgr.getStrategyData();

        // Must come before setStragegyConfig, which dereferences strategy.
        this.strategy = new AliImageQualityStrategy();
        this.setStragegyConfig(config);

        // Runs last, after strategy and the default sizes are ready.
        initPhenix(this.context);
    }


    public String changeUrl(String url) {
        String reportUrl = url;
        //支持drawable标签
        if (url.startsWith("res://")) {
            String tag = url.substring(url.lastIndexOf('/') + 1);
            try {
                int resId = Integer.parseInt(tag);
                reportUrl = SchemeInfo.wrapRes(resId);
            } catch (NumberFormatException e) {

            }
        }
        return reportUrl;
    }

    /**
     * Set by initPhenix for debuggable builds and by changeLogDebug.
     */
    private boolean logDebug = false;

    public void changeLogDebug(boolean islogDebug) {
        logDebug = islogDebug;
        if (logDebug) {
            // Turning debug off sets a higher minimum level than initPhenix ever does, 6 instead
            // of 5.
            UnitedLog.setMinLevel(3);
        } else {
            UnitedLog.setMinLevel(6);
        }
    }

    public boolean isLogDebug() {
        return logDebug;
    }

    /**
     * The steps run in order: log setup, then binding the context, network, disk cache and
     * scheduler, the thread-model flags, and build. Only after build does Pexode take the Phenix
     * bytes pool. context must be an Application, since it is cast to one for ImageInitBusinss and
     * TUrlImageView.
     */
    private void initPhenix(final Context context) {
        UnitedLog.setFormatLog(new AliFormatLog());
        // Debuggable builds get level 4 and logDebug set; other builds get level 5.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            UnitedLog.setMinLevel(4);
            logDebug = true;
        } else {
            UnitedLog.setMinLevel(5);
        }

        //phenix需要使用它的api类构建特性（注意传入的是application）
        Phenix.instance().with(context);

        //关闭反射类型检查
        Phenix.instance().skipGenericTypeCheck(true);

        /*****
         * 网络模块
         */
        TBNetwork4Phenix.setupHttpLoader(context);

        /*****
         * 设置alivfs為磁盘缓存
         */
        Alivfs4Phenix.setupDiskCache();

        /*****
         * 设置tb线程池
         */
        TBScheduler4Phenix.setupScheduler(true, true);
        // Post-at-front scheduling is on during startup. The launch listener below turns the
        // RxModel4Phenix setting off once status 4 arrives.
        Phenix.instance().usePostFrontUI(true);

        Log.d("HomeApmMonitor", "open phenix usePostFrontUI");
        RxModel4Phenix.setUsePostAtFront(true);

        ApmManager.addAppLaunchListener(new Apm.OnAppLaunchListener() {
            @Override
            public void onLaunchChanged(int type, int status) {
                // 4: 启动完成
                if (status == 4) {
                    Log.d("HomeApmMonitor", " LAUNCH_COMPLETED");
                    Log.d("HomeApmMonitor", "close phenix usePostFrontUI");
                    RxModel4Phenix.setUsePostAtFront(false);
                }
            }
        });

        // The new thread model is switched on together in Phenix, the stat monitor, RxModel4Phenix
        // and the network loader.
        Phenix.instance().useNewThreadModel(true);
        StatMonitor4Phenix.mIsUseNewThreadModel = true;
        RxModel4Phenix.setUseNewThread(true);
        TBNetwork4Phenix.setUseNewThread(true);

        // Builds Phenix after all the setup above, and before bytesPoolBuilder is used for Pexode.
        Phenix.instance().build();


        // Adds an APNG decoder to Pexode before prepare runs.
        Pexode.installDecoder(new APngDecoder());
        /*****
         * builder规格，可使用默认builder（可选）
         */
        Pexode.setBytesPool(Phenix.instance().bytesPoolBuilder().build());

        Pexode.prepare(context);

        StatMonitor4Phenix.setupFlowMonitor(context, new AliNetworkAnalyzer(), 20, 1024 * 1024);

        TBNetwork4Phenix.setupQualityChangedMonitor();

        // Computed once after Pexode.prepare and captured by the strategy support below. It needs
        // both the WEBP and WEBP_A types.
        final boolean isWebPSupported = Pexode.canSupport(DefaultMimeTypes.WEBP) && Pexode.canSupport(DefaultMimeTypes.WEBP_A);
        ImageInitBusinss.newInstance((Application) context, new IImageStrategySupport() {
            @Override
            public String getConfigString(String namespace, String key, String defaultValue) {
                return OrangeConfig.getInstance().getConfig(namespace, key, defaultValue);
            }

            @Override
            public boolean isSupportWebP() {
                return isWebPSupported;
            }

            @Override
            public boolean isNetworkSlow() {
                // Checked on each call, so it follows current network speed rather than a value
                // from startup.
                return Monitor.getNetworkSpeed() == NetworkSpeed.Slow;
            }
        });

        OConfigListener listener = new OConfigListener() {
            @Override
            public void onConfigUpdate(String namespace, Map<String, String> configs) {
                // Only this namespace tells ImageInitBusinss that its configs changed.
                if ("android_image_strategy_config".equals(namespace)) {
                    ImageInitBusinss.getInstance().notifyConfigsChange();
                }
            }
        };
        OrangeConfig.getInstance().registerListener(new String[]{"android_image_strategy_config"}, listener, true);


        TUrlImageView.registerActivityCallback((Application) context);

    }

    /**
     * For the async header download. The callback runs on the download thread, except for an empty
     * URL, which calls it on the caller's thread. headers are null after an I/O error or for an
     * empty URL.
     */
    public interface ImageHeaderListener {
        void onResponse(byte[] data, boolean success, Map<String, List<String>> headers);
    }

    /**
     * A single-slot hand-off for syncDownloadImageData, where a missing value is reported as null
     * after a three-second wait.
     */
    private static class BlockRequest {
        private final static long TIMEOUT = 3;
        private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<byte[]>(1);

        public void setData(byte[] data) {
            // offer does not block. Once the slot is full, a later value is dropped.
            queue.offer(data);
        }

        public byte[] getData() {
            byte[] value = null;
            try {
                // Waits at most TIMEOUT seconds. An interrupt is logged and ends in null, and
                // catching InterruptedException clears the thread's interrupt status.
                value = queue.poll(TIMEOUT, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Log.e(TAG, "", e);
            }
            // return null if value is empty bytes
            return value != null && value.length != 0 ? value : null;
        }
    }
}
