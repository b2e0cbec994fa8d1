/*
 * Declares Dagger bindings for the business screens: a process-wide downloadable content cache, a
 * catalog built from that cache plus request parameters, and an optional extension module looked
 * up at run time. The catalog binding takes the cache as an argument. Wherever that cache comes
 * from this module's getter, building a catalog also hits the main-thread-only check. Factories
 * and components in this package call these static methods directly.
 */
package com.taobao.taopai.business;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.annotation.Nullable;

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
public class BusinessModule {
	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}
	/**
	 * Set lazily once and then shared by every caller in the process. Later Context arguments are
	 * ignored, so the cache directories come from the first caller's context.
	 */
	private static DownloadableContentCache sDownloadableContentCache;

	@Provides
	public static DownloadableContentCache getDownloadableContentCache(Context context) {
		// The static field is read and written without locking. Confining every call to the main
		// thread is what keeps two threads from each creating a cache. A thread with no Looper
		// gets null from myLooper() and also fails this check.
		if (Looper.getMainLooper() != Looper.myLooper()) {
			throw new CalledFromWrongThreadException();
		}

		if (null == sDownloadableContentCache) {
			// The cache storage is rooted in the directories DirectoryLayout reports for the "dlc"
			// type.
			File[] cacheDirs = DirectoryLayout.getCacheDirsByType(context, "dlc");
			final DefaultCacheStorage storage = new DefaultCacheStorage(cacheDirs);
			sDownloadableContentCache = new DefaultDownloadableContentCache(storage);
		}

		return sDownloadableContentCache;
	}

	@Provides
	static DownloadableContentCatalog getDownloadableContentCatalog(
			Context context,
			DataService dataService,
			DownloadableContentCache cache,
			TaopaiParams params
	) {
		// Each call makes a new catalog; sharing one instance is left to component scoping. params
		// must be non-null, since its channel code, template id and bizLine are read here.
		return new DownloadableContentCatalog(
				context,
				dataService,
				cache,
				params.getContentChannelCode(),
				params.getProductTemplateId(),
				params.bizLine
		);
	}

	@Provides
	@Nullable
	static ExtensionModule getExtensionModule(Activity activity, TaopaiParams params) {
		// Each shown failure returns null instead of throwing: no uri, a null parse result, a
		// bootstrap that throws, or a bootstrap that returns no factory.
		if (params.uri == null) {
			return null;
		}
		final Uri uri = Uri.parse(params.uri);
		if (uri == null) {
			return null;
		}
		final BiFunction<ObjectLocator, Uri, ExtensionModule> extensionModuleFactory;
		// Catching Throwable, not just Exception, means errors raised while bootstrapping also
		// fall back to "no extension".
		try {
			extensionModuleFactory = ExtensionModuleBootstrap.getExtensionModuleFactory();
		} catch (Throwable ex) {
			return null;
		}
		if (extensionModuleFactory == null) {
			return null;
		}
		// activity must implement ObjectLocator. Otherwise this cast throws ClassCastException
		// instead of returning null.
		return extensionModuleFactory.apply((ObjectLocator) activity, uri);
	}
}
