/*
 * Dagger factory that fetches a Context from its provider on each get() and returns
 * BusinessFragmentModule's shared DownloadableContentCache, so repeated calls on the main thread
 * yield the same instance.
 */
package com.taobao.taopai.business;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.dlc.DownloadableContentCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessFragmentModule_GetDownloadableContentCacheFactory implements Factory<DownloadableContentCache> {
  private final Provider<Context> contextProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public BusinessFragmentModule_GetDownloadableContentCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadableContentCache get() {
    return getDownloadableContentCache(contextProvider.get());
  }

  public static BusinessFragmentModule_GetDownloadableContentCacheFactory create(Provider<Context> contextProvider) {
    return new BusinessFragmentModule_GetDownloadableContentCacheFactory(contextProvider);
  }

  /**
   * The module call keeps its main-thread check, so calling get() from another thread throws
   * CalledFromWrongThreadException before the null check is reached.
   */
  public static DownloadableContentCache getDownloadableContentCache(Context context) {
    return Preconditions.checkNotNull(BusinessFragmentModule.getDownloadableContentCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
