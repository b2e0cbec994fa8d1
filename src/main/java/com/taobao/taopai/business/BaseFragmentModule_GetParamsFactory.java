/*
 * Dagger factory that resolves the SocialRecordVideoFragment from its provider on every get() and
 * returns its TaopaiParams through BaseFragmentModule.getParams; nothing is cached.
 */
package com.taobao.taopai.business;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.fragment.SocialRecordVideoFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseFragmentModule_GetParamsFactory implements Factory<TaopaiParams> {
  private final Provider<SocialRecordVideoFragment> fragmentProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public BaseFragmentModule_GetParamsFactory(
      Provider<SocialRecordVideoFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TaopaiParams get() {
    return getParams(fragmentProvider.get());
  }

  /**
   * Stores the provider without calling it, so the fragment is resolved only when get() runs.
   */
  public static BaseFragmentModule_GetParamsFactory create(
      Provider<SocialRecordVideoFragment> fragmentProvider) {
    return new BaseFragmentModule_GetParamsFactory(fragmentProvider);
  }

  /**
   * Null params from the fragment throw NullPointerException here with this message, instead of
   * reaching the class being injected.
   */
  public static TaopaiParams getParams(SocialRecordVideoFragment fragment) {
    return Preconditions.checkNotNull(BaseFragmentModule.getParams(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
