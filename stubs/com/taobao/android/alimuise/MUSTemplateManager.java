// Stand-in for the Weex 2 (muise) template manager (com.taobao.android.alimuise): loads a page's
// template bundle from its in-memory cache or through the engine's http adapter and hands it to the
// callback; no local replacements are set in this host.
package com.taobao.android.alimuise;

import com.taobao.android.weex_framework.MUSDKManager;
import com.taobao.android.weex_framework.MUSMonitorInfo;
import com.taobao.android.weex_framework.adapter.IMUSHttpAdapter;
import com.taobao.android.weex_framework.downloader.IMUSTemplateManager;

import java.util.concurrent.ConcurrentHashMap;

public class MUSTemplateManager {
    private static final MUSTemplateManager sInstance = new MUSTemplateManager();

    private final ConcurrentHashMap<String, byte[]> cache = new ConcurrentHashMap<>();

    public static MUSTemplateManager getInstance() {
        return sInstance;
    }

    public boolean isLocalReplace(MUSMonitorInfo monitorInfo) {
        return false;
    }

    /**
     * A cached bundle is handed back unless forceDownload is set; otherwise it is fetched, cached
     * and handed back, or the failure is reported with the url.
     */
    public void downloadOrLoadCache(String url, String tItemType, String md5, boolean forceDownload,
                                    MUSMonitorInfo monitorInfo, IMUSTemplateManager.DownloadCallback callback) {
        byte[] cached = forceDownload ? null : cache.get(url);
        if (cached != null) {
            callback.onSuccess(IMUSTemplateManager.TemplateFile.cache(cached, url));
            return;
        }
        IMUSHttpAdapter adapter = MUSDKManager.getInstance().getHttpAdapter();
        if (adapter == null) {
            callback.onFailed(url, "no http adapter");
            return;
        }
        byte[] binary;
        try {
            binary = adapter.fetch(url);
        } catch (Exception e) {
            callback.onFailed(url, e.getMessage());
            return;
        }
        cache.put(url, binary);
        callback.onSuccess(IMUSTemplateManager.TemplateFile.download(binary, url));
    }
}
