/*
 * Dagger module that supplies downloadable-content services and an optional extension module for a
 * fragment. The content cache is a process-wide instance built lazily on the main thread from the
 * "dlc" cache directories. The catalog combines that cache with the data service and the channel,
 * template and business-line values from TaopaiParams. The extension module is built from the
 * params URI through a factory obtained from ExtensionModuleBootstrap, and each missing piece
 * yields null instead of failing injection.
 */
package com.taobao.taopai.business;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.extension.ExtensionModule;
import com.taobao.taopai.business.common.ObjectLocator;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.dlc.DefaultCacheStorage;
import com.taobao.taopai.dlc.DefaultDownloadableContentCache;
import com.taobao.taopai.dlc.DownloadableContentCache;
import com.taobao.taopai.dlc.DownloadableContentCatalog;
import com.taobao.taopai.embed.ExtensionModuleBootstrap;
import com.taobao.taopai.exception.CalledFromWrongThreadException;
import com.taobao.taopai.workspace.DirectoryLayout;
import com.taobao.tixel.api.function.BiFunction;

import dagger.Provides;

import java.io.File;

@dagger.Module
public class BusinessFragmentModule {

    /**
     * Shared across all injections; the main-thread check below confines every access to one
     * thread, so the lazy creation needs no lock.
     */
    private static DownloadableContentCache sDownloadableContentCache;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Provides
    public static DownloadableContentCache getDownloadableContentCache(Context context) {
        // Any other thread gets CalledFromWrongThreadException, even when the cache already
        // exists.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new CalledFromWrongThreadException();
        }

        if (null == sDownloadableContentCache) {
            // 放在 dlc 缓存目录下
            File[] cacheDirs = DirectoryLayout.getCacheDirsByType(context, "dlc");
            DefaultCacheStorage cacheStorage = new DefaultCacheStorage(cacheDirs);
            sDownloadableContentCache = new DefaultDownloadableContentCache(cacheStorage);
        }

        return sDownloadableContentCache;
    }

    @Provides
    static DownloadableContentCatalog getDownloadableContentCatalog(Context context, DataService dataService, DownloadableContentCache downloadableContentCache, TaopaiParams params) {
        return new DownloadableContentCatalog(context, dataService, downloadableContentCache, params.getContentChannelCode(), params.getProductTemplateId(), params.bizLine);
    }

    @Provides
    @Nullable
    static ExtensionModule getExtensionModule(Fragment fragment, TaopaiParams params) {
        if (params.uri == null) {
            return null;
        }
        Uri uri = Uri.parse(params.uri);
        if (uri == null) {
            return null;
        }

        BiFunction<ObjectLocator, Uri, ExtensionModule> extensionModuleFactory = null;
        // Catching Throwable also covers errors such as missing classes during the bootstrap
        // lookup, so a failure there gives no extension instead of breaking injection.
        try {
            extensionModuleFactory = ExtensionModuleBootstrap.getExtensionModuleFactory();
        } catch (Throwable throwable) {
            return null;
        }

        if (extensionModuleFactory == null) {
            return null;
        }
        // The cast requires the injected Fragment to also implement ObjectLocator; otherwise a
        // ClassCastException is thrown.
        return extensionModuleFactory.apply((ObjectLocator) fragment, uri);
    }
}
