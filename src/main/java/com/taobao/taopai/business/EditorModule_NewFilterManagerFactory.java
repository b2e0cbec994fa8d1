/*
 * Supplies FilterManager instances by taking a Context, DataService, DownloadableContentCache and
 * TaopaiParams from four providers and passing them to EditorModule.newFilterManager. The
 * providers are stored at construction and read again on every get(). Each call therefore uses
 * whatever the providers return at that moment.
 */
package com.taobao.taopai.business;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.beautyfilter.FilterManager;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.dlc.DownloadableContentCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorModule_NewFilterManagerFactory implements Factory<FilterManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DataService> dataServiceProvider;

  private final Provider<DownloadableContentCache> cacheProvider;

  private final Provider<TaopaiParams> paramsProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public EditorModule_NewFilterManagerFactory(
      Provider<Context> contextProvider,
      Provider<DataService> dataServiceProvider,
      Provider<DownloadableContentCache> cacheProvider,
      Provider<TaopaiParams> paramsProvider) {
    this.contextProvider = contextProvider;
    this.dataServiceProvider = dataServiceProvider;
    this.cacheProvider = cacheProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public FilterManager get() {
    // No caching happens here: each get() calls all four providers and builds a new FilterManager.
    return newFilterManager(
        contextProvider.get(), dataServiceProvider.get(), cacheProvider.get(), paramsProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four providers.
   */
  public static EditorModule_NewFilterManagerFactory create(
      Provider<Context> contextProvider,
      Provider<DataService> dataServiceProvider,
      Provider<DownloadableContentCache> cacheProvider,
      Provider<TaopaiParams> paramsProvider) {
    return new EditorModule_NewFilterManagerFactory(
        contextProvider, dataServiceProvider, cacheProvider, paramsProvider);
  }

  public static FilterManager newFilterManager(
      Context context,
      DataService dataService,
      DownloadableContentCache dlc,
      TaopaiParams taopaiParams) {
    // Wraps the module call so that a null result throws NullPointerException with this message
    // instead of being handed out. Being static, it lets callers build a FilterManager without a
    // factory instance.
    return Preconditions.checkNotNull(
        EditorModule.newFilterManager(context, dataService, dlc, taopaiParams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
