/*
 * Decides whether a URI should leave this app for another one, and launches it when it should.
 * tryOutFlow looks up the URI scheme in a scheme-keyed map from a config fetcher that must be set
 * beforehand, starts a VIEW activity and records a tracking event. The class also checks whether a
 * URL falls under a configured scene prefix. It installs a prefetched APK or falls back to an app
 * market, depending on a remote config flag that turns prefetching on. getInstance lazily creates
 * a shared instance, though the constructor is public too.
 */
package com.alibaba.wireless.flowgateway.outflow;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.flowgateway.FlowGateWay;
import com.alibaba.wireless.flowgateway.download.FlowDownloadHelper;
import com.alibaba.wireless.flowgateway.util.AppMarketUtil;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.update.model.UpdateModel;
import com.alibaba.wireless.update.util.AppDownloadTask;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.device.DeviceIDManager;

import java.util.ArrayList;
import java.util.HashMap;

public class OutFlowManager {

    public static final String CYB_PKG = "com.alibaba.wireless.microsupply";
    private static final String TAG = "OutFlowManager";
    private static OutFlowManager instance;
    private IOutFlowConfigFetcher flowConfigFetcher;
    private IOutFlowSceneFetcher flowSceneFetcher;
    private Context context;

    private NotificationManager notificationManager;
    private Notification updateNotification;
    private UpdateModel updateModel;
    private AppDownloadTask mDownloadFileTask;

    /**
     * Reads the application from AppUtil, so the application must already be available when the
     * first instance is built.
     */
    public OutFlowManager() {
        context = AppUtil.getApplication();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized OutFlowManager getInstance() {
        if (instance == null) {
            instance = new OutFlowManager();
        }
        return instance;
    }

    public void setFlowConfigFetcher(IOutFlowConfigFetcher fetcher) {
        this.flowConfigFetcher = fetcher;
    }

    public void setFlowSceneFetcher(IOutFlowSceneFetcher fetcher) {
        this.flowSceneFetcher = fetcher;
    }


    public void toMarket(String url) {
        AppMarketUtil.toMarket(context, url);

        FlowGateWay.logger.onToMarket(url);
    }

    /**
     * 是否是场景，用于扭转场景来自app
     */
    public boolean isSceneContains(String originUrl) {
        if (TextUtils.isEmpty(originUrl)) {
            return false;
        }

        // Without a fetcher set, falls back to the SpaceX-backed scene list and keeps it for later
        // calls.
        if(flowSceneFetcher == null){
            flowSceneFetcher = new OutFlowSceneFetcherSupportBySpaceX();
        }

        ArrayList<SceneModel> sceneModels = flowSceneFetcher.getOutFlowConfig();

        for (SceneModel model : sceneModels) {
            if(TextUtils.isEmpty(model.url)){
                continue;
            }
            // Matching is by prefix, so origin "a/b/c" matches a scene URL "a/b", and an exact
            // match is also a prefix match.
            if (originUrl.equals(model.url) || originUrl.startsWith(model.url)) {
                return true;
            }
        }
        return false;
    }

    public void installApkOrToMarket(String urlFromSrc) {

        // 存在下载直接安装
        boolean success;
        // A downloaded APK is tried only when remote config enables prefetching; otherwise success
        // stays false and the market is opened with the given URL.
        if (isPrefetch()) {
            success = FlowDownloadHelper.getInstance().tryInstallApk();
        } else {
            success = false;
        }

        if (!success) {
            toMarket(urlFromSrc);
            Log.d(TAG, "success: " + success + "尝试下载失败，去应用市场");
        } else {
            // 上报cyb 安装
            FlowGateWay.logger.onCybinstall();
            Log.d(TAG, "success: " + success + "尝试下载成功，直接安装");
        }
    }

    /**
     * Returns true only when the scheme is in the config map and the activity starts; any
     * exception from starting the activity or tracking is swallowed and yields false. The tracking
     * event includes the device ID.
     */
    public boolean tryOutFlow(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (flowConfigFetcher == null) {
            return false;
        }

        // The config map is fetched again on every call, so config changes take effect without a
        // restart.
        HashMap<String, OutFlowModel> flowConfig = flowConfigFetcher.getOutFlowConfig();

        if (flowConfig == null || flowConfig.size() == 0) {
            return false;
        }

        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        OutFlowModel model = flowConfig.get(scheme);
        if (model == null) {
            return false;
        }

        try{
            startActivity(uri);

            HashMap<String, String> params = new HashMap<>(3);
            params.put("scheme", model.scheme);
            params.put("appName", model.appName);

            params.put("url", uri.toString());
            params.put("deviceId", DeviceIDManager.getInstance().getDeviceID(context));

            DataTrack.getInstance().customEvent("", "amug_out_flow", params);

            return true;
        }catch (Exception e){
        }

        return false;
    }

    /**
     * Same checks and launch as tryOutFlow(Uri), but the tracking event carries no device ID.
     */
    public boolean tryOutFlow(Uri uri, String originUrl) {
        if (uri == null) {
            return false;
        }
        if (flowConfigFetcher == null) {
            return false;
        }

        HashMap<String, OutFlowModel> flowConfig = flowConfigFetcher.getOutFlowConfig();

        if (flowConfig == null || flowConfig.size() == 0) {
            return false;
        }

        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        OutFlowModel model = flowConfig.get(scheme);
        if (model == null) {
            return false;
        }

        try{
            startActivity(uri);

            HashMap<String, String> params = new HashMap<>(3);
            params.put("scheme", model.scheme);
            params.put("appName", model.appName);

            params.put("url", uri.toString());

            DataTrack.getInstance().customEvent("", "amug_out_flow", params);
            return true;
        }catch (Exception e){
        }

        return false;
    }

    /**
     * 回落本页面
     */
    private void gotoLocalLanding(String localUrl) {
        Nav.from(null).to(Uri.parse(localUrl));
    }

    private void startActivity(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // NEW_TASK is required because the intent is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FlowGateWay.application.startActivity(intent);
    }

    /**
     * 判断应用是否已安装
     */
    public boolean isAppInstall(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager manager = AppUtil.getApplication().getPackageManager();
        try {
            // NameNotFoundException means the package is not installed and yields false after the
            // stack trace is printed.
            PackageInfo pi = manager.getPackageInfo(packageName, PackageManager.GET_GIDS);
            return pi == null ? false : true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static final String IS_PREFETCH = "isPrefetch";
    public boolean isPrefetch() {
        // Reads a config object from SpaceX under the group and data keys, which subclasses may
        // override; a missing object means no prefetching, and getBooleanValue gives false when
        // the flag is absent.
        JSONObject dx_config = (JSONObject) SpacexServiceSupport.instance().getData(getBizGroupKey(), getDataKey(), null);
        if(dx_config == null){
            return false;
        }
        boolean isPrefetch = dx_config.getBooleanValue(IS_PREFETCH);
        Log.d(TAG, "spaceX 是否预下载 ： " + isPrefetch);
        return isPrefetch;
    }

    protected String getBizGroupKey() {
        return "flow_gateway";
    }

    protected String getDataKey() {
        return "flowgate_prefetch_cyb";
    }

    /**
     * Sends the same event name as tryOutFlow, but adds the origin URL and marks inSchemeWhiteList
     * as true; the caller supplies the other values.
     */
    public void trackFlowOut(String scheme, String appName, String url, String originUrl){
        HashMap<String, String> params = new HashMap<>(6);
        params.put("scheme", scheme);
        params.put("appName", appName);
        params.put("url", url);
        params.put("deviceId", DeviceIDManager.getInstance().getDeviceID(context));
        params.put("originUrl", originUrl);
        params.put("inSchemeWhiteList", "true");

        DataTrack.getInstance().customEvent("", "amug_out_flow", params);
    }

    public interface DownloadCallback {
        void onDownLoad(boolean b);
    }

    public interface CheckDownloadCallback {
        void hasDownload(boolean b);
    }
}
