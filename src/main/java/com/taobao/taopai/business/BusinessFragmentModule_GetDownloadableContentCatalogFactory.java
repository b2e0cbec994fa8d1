/*
 * Supplies a DownloadableContentCatalog to Dagger. get() pulls the context, data service, content
 * cache and params from their four providers at call time and hands them to
 * BusinessFragmentModule.getDownloadableContentCatalog, refusing a null result. The static create
 * and getDownloadableContentCatalog methods let a component either wrap providers in this factory
 * or call the module directly with values it already holds.
 */
package com.taobao.taopai.business;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.dlc.DownloadableContentCache;
import com.taobao.taopai.dlc.DownloadableContentCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessFragmentModule_GetDownloadableContentCatalogFactory implements Factory<DownloadableContentCatalog> {
  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }
  /**
   * Providers are kept instead of their values, so each get() asks them again. Whether that yields
   * a new object depends on how each provider is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DataService> dataServiceProvider;

  private final Provider<DownloadableContentCache> cacheProvider;

  private final Provider<TaopaiParams> paramsProvider;

  public BusinessFragmentModule_GetDownloadableContentCatalogFactory(
      Provider<Context> contextProvider, Provider<DataService> dataServiceProvider,
      Provider<DownloadableContentCache> cacheProvider, Provider<TaopaiParams> paramsProvider) {
    this.contextProvider = contextProvider;
    this.dataServiceProvider = dataServiceProvider;
    this.cacheProvider = cacheProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public DownloadableContentCatalog get() {
    // Arguments are evaluated left to right: context, data service, cache, then params. A provider
    // that throws stops the later ones from being asked.
    return getDownloadableContentCatalog(contextProvider.get(), dataServiceProvider.get(), cacheProvider.get(), paramsProvider.get());
  }

  public static BusinessFragmentModule_GetDownloadableContentCatalogFactory create(
      Provider<Context> contextProvider, Provider<DataService> dataServiceProvider,
      Provider<DownloadableContentCache> cacheProvider, Provider<TaopaiParams> paramsProvider) {
    return new BusinessFragmentModule_GetDownloadableContentCatalogFactory(contextProvider, dataServiceProvider, cacheProvider, paramsProvider);
  }

  public static DownloadableContentCatalog getDownloadableContentCatalog(Context context,
      DataService dataService, DownloadableContentCache cache, TaopaiParams params) {
    // checkNotNull turns a null from the module into a NullPointerException carrying the message
    // shown, so callers never receive null from this path.
    return Preconditions.checkNotNull(BusinessFragmentModule.getDownloadableContentCatalog(context, dataService, cache, params), "Cannot return null from a non-@Nullable @Provides method");
  }
}
