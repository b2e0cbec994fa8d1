/*
 * Routes mini-app package operations between two RVResourceManager delegates. An app whose parsed
 * pack data is non-empty goes to proxy, and any other app goes to basicProxy. Both start as
 * separate BasicResourceManager instances, and setProxy can replace proxy with an ext manager.
 * Several members return fixed values or do nothing instead of delegating.
 */
package com.alibaba.wireless.container.miniapp.proxy.resource;

import android.app.Application;

import androidx.annotation.Nullable;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.PackageInstallCallback;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alibaba.triver.resource.BasicResourceManager;
import com.alibaba.triver.utils.ResUtils;
import com.alibaba.wireless.depdog.Dog;

import java.io.File;

public class TriverResourceManager implements RVResourceManager {

    private static final String TAG = "AriverInt:TriverResourceManager";
    /**
     * Handles models with pack data. It stays a plain BasicResourceManager until setProxy swaps in
     * an ext manager.
     */
    private RVResourceManager proxy;
    /**
     * Handles models without pack data, and is the instance given to the ext manager by setProxy.
     */
    private RVResourceManager basicProxy;

    static {
        Dog.watch(26, "com.alibaba.ariver:ariver-resource-api");
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    public TriverResourceManager(){
        proxy = new BasicResourceManager();
        basicProxy = new BasicResourceManager();
    }

    /**
     * Both routes then share the same basic manager, because the ext manager receives basicProxy
     * rather than a new instance.
     */
    public void setProxy(RVResourceExtManager proxyExt) {
        RVLogger.d(TAG, "setProxy is called");
        this.proxy = proxyExt;
        proxyExt.setRVResourceManager(basicProxy);
    }

    @Override
    public boolean isAvailable(AppModel model) {
        if (model == null) {
            return false;
        }
        // apps with package data go through the ext proxy, others through the basic one
        if(ResUtils.parsePackData(model).size() != 0){
            return this.proxy.isAvailable(model);
        }else{
            return this.basicProxy.isAvailable(model);
        }
    }

    @Override
    public void downloadApp(AppModel model, boolean showDownloadToast, @Nullable PackageDownloadCallback callback) {
        // With no model or app info, no delegate runs. The callback, if any, gets a failure with
        // empty code and message and a zero.
        if (model == null || model.getAppInfoModel() == null) {
            if (callback != null) {
                callback.onFailed("",0,"");
            }
            return;
        }
        // Same pack-data split as in isAvailable.
        if(ResUtils.parsePackData(model).size() != 0){
            this.proxy.downloadApp(model, showDownloadToast, callback);
        }else{
            this.basicProxy.downloadApp(model, showDownloadToast, callback);
        }
    }

    @Override
    public void installApp(AppModel model, @Nullable PackageInstallCallback callback) {
        // Missing model or app info is reported as an unsuccessful install with an empty path.
        if (model == null || model.getAppInfoModel() == null) {
            if (callback != null) {
                callback.onResult(false, "");
            }
            return;
        }
        if(ResUtils.parsePackData(model).size() != 0){
            this.proxy.installApp(model, callback);
        }else {
            // A non-pack app that is already available counts as installed without calling
            // basicProxy. The path is built here as ResUtils.getDir(application) plus the appId,
            // so appId "123" gives "<dir>/123".
            if (isAvailable(model)) {
                if (callback != null) {
                    Application application = RVProxy.get(RVEnvironmentService.class).getApplicationContext();
                    callback.onResult(true,
                            new File(ResUtils.getDir(application), model.getAppId()).getAbsolutePath());
                }
                return;
            }
            this.basicProxy.installApp(model, callback);
        }
    }

    @Override
    public void deleteDownloadPackage(AppModel model) {
        if (model == null){
            return;
        }
        // Only apps without pack data are deleted; for pack-data apps neither delegate is called.
        if(ResUtils.parsePackData(model).size() == 0){
            this.basicProxy.deleteDownloadPackage(model);
        }
    }

    @Override
    public boolean isDownloaded(AppModel model) {
        // Always false, whatever the model.
        return false;
    }

    @Override
    @Nullable
    public String getInstalledAppVersion(String appId) {
        // Always null for every appId.
        return null;
    }

    @Override
    public String getInstallPath(AppModel model) {
        // Availability is checked first, through the same pack-data routing, so an unavailable app
        // yields null before any delegate is asked for a path.
        if (model == null || !isAvailable(model)) {
            return null;
        }
        if(ResUtils.parsePackData(model).size() != 0){
            return this.proxy.getInstallPath(model);
        }else {
            return this.basicProxy.getInstallPath(model);
        }
    }

    /**
     * No-op: nothing is cleared for any appId.
     */
    @Override
    public void deleteInstallStatus(String appId) {

    }
}
