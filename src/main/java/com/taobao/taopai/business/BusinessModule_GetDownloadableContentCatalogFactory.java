/*
 * Dagger factory for the catalog binding in BusinessModule. get() reads the context, data service,
 * cache and params providers and passes their values to
 * BusinessModule.getDownloadableContentCatalog. Since the module builds a new catalog per call,
 * how many catalogs exist depends on how often the wrapping provider calls get(). The downloadable
 * content component wraps it in DoubleCheck, so that component builds one.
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

public final class BusinessModule_GetDownloadableContentCatalogFactory implements Factory<DownloadableContentCatalog> {
  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }
  private final Provider<Context> contextProvider;

  private final Provider<DataService> dataServiceProvider;

  /**
   * The cache arrives through its own provider, so the component decides which cache source backs
   * the catalog.
   */
  private final Provider<DownloadableContentCache> cacheProvider;

  private final Provider<TaopaiParams> paramsProvider;

  public BusinessModule_GetDownloadableContentCatalogFactory(Provider<Context> contextProvider,
      Provider<DataService> dataServiceProvider, Provider<DownloadableContentCache> cacheProvider,
      Provider<TaopaiParams> paramsProvider) {
    this.contextProvider = contextProvider;
    this.dataServiceProvider = dataServiceProvider;
    this.cacheProvider = cacheProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public DownloadableContentCatalog get() {
    // Arguments are evaluated left to right. A provider that throws, such as a cache provider
    // called off the main thread, stops the later ones from being asked.
    return getDownloadableContentCatalog(contextProvider.get(), dataServiceProvider.get(), cacheProvider.get(), paramsProvider.get());
  }

  public static BusinessModule_GetDownloadableContentCatalogFactory create(
      Provider<Context> contextProvider, Provider<DataService> dataServiceProvider,
      Provider<DownloadableContentCache> cacheProvider, Provider<TaopaiParams> paramsProvider) {
    return new BusinessModule_GetDownloadableContentCatalogFactory(contextProvider, dataServiceProvider, cacheProvider, paramsProvider);
  }

  public static DownloadableContentCatalog getDownloadableContentCatalog(Context context,
      DataService dataService, DownloadableContentCache cache, TaopaiParams params) {
    // A null catalog would become a NullPointerException with the message given. The module's
    // constructor call itself cannot yield null.
    return Preconditions.checkNotNull(BusinessModule.getDownloadableContentCatalog(context, dataService, cache, params), "Cannot return null from a non-@Nullable @Provides method");
  }
}
