/*
 * Wraps BusinessModule.getDownloadableContentCache as a Dagger factory. Each get() reads the
 * Context provider and asks the module, which returns its one process-wide cache.
 */
package com.taobao.taopai.business;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.dlc.DownloadableContentCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessModule_GetDownloadableContentCacheFactory implements Factory<DownloadableContentCache> {
  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }
  private final Provider<Context> contextProvider;

  public BusinessModule_GetDownloadableContentCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadableContentCache get() {
    // This factory is unscoped, yet repeated get() calls still return the same cache because the
    // module holds it statically. Like the module, it throws when called off the main thread.
    return getDownloadableContentCache(contextProvider.get());
  }

  public static BusinessModule_GetDownloadableContentCacheFactory create(
      Provider<Context> contextProvider) {
    return new BusinessModule_GetDownloadableContentCacheFactory(contextProvider);
  }

  public static DownloadableContentCache getDownloadableContentCache(Context context) {
    // The null check only guards the contract. The module either throws or returns the object it
    // just assigned, which is non-null.
    return Preconditions.checkNotNull(BusinessModule.getDownloadableContentCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
