/*
 * Base for network clients. It keeps the application Context, routes request to the subclass's
 * POST or GET hook by the request's method type, and forwards download to doDownload. It also
 * offers two helpers: one finds or creates a named folder under the external cache directory, and
 * one takes the last path segment of a URL.
 */
package com.alibaba.security.common.http;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.security.common.http.interfaces.IHttpRequest;
import com.alibaba.security.common.http.interfaces.OnDownloadCallBack;
import com.alibaba.security.common.http.interfaces.OnHttpCallBack;
import com.alibaba.security.common.http.model.BaseHttpRequest;
import com.alibaba.security.common.util.FileUtils;
import com.alibaba.wireless.depdog.Dog;

import java.io.File;

/**
 * 网络请求实现基类
 *
 */
public abstract class BaseHttpManager implements IHttpRequest {
    public final Context mContext;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * Fails fast on a null Context. It stores the application Context instead of the one passed
     * in, so a long-lived manager never holds an Activity.
     */
    public BaseHttpManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("网络模块传入context不能为空");
        }
        this.mContext = context.getApplicationContext();
    }

    public abstract void doPostRequest(BaseHttpRequest request, OnHttpCallBack callBack);

    public abstract void doGetRequest(BaseHttpRequest request, OnHttpCallBack callBack);

    public abstract void doDownload(String url, String fileDir, OnDownloadCallBack callBack);

    @Override
    public void request(BaseHttpRequest request, OnHttpCallBack callBack) {
        switch (request.methodType()) {
            case POST:
                doPostRequest(request, callBack);
                break;
            case GET:
                doGetRequest(request, callBack);
                break;
            // Any other method type is silently ignored, so the callback is never invoked for it.
            default:
                break;
        }
    }

    @Override
    public void download(String url, String fileDir, OnDownloadCallBack callBack) {
        doDownload(url, fileDir, callBack);
    }

    /**
     * 根据文件名创建路径为 {程序缓存池/包名}/{name}
     */
    @Nullable
    public String isExistDir(String name) {
        File externalCacheDir = mContext.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and this method
        // then returns null, so callers must handle null.
        if (externalCacheDir == null) {
            return null;
        }
        String cachePath = externalCacheDir.getAbsolutePath() + File.separator + name;
        if (FileUtils.isDirExist(cachePath)) {
            return cachePath;
        }
        // A directory creation that fails or throws also yields null; exceptions are printed, not
        // rethrown.
        try {
            if (FileUtils.createDir(cachePath)) {
                return cachePath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    public String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
