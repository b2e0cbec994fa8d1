/*
 * Dagger factory for TaopaiParams: get() takes the BaseActivity from its provider and reads its
 * params through BaseActivityModule.getParams, with nothing cached between calls.
 */
package com.taobao.taopai.business;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.BaseActivity;
import com.taobao.taopai.business.common.model.TaopaiParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_GetParamsFactory implements Factory<TaopaiParams> {
  private final Provider<BaseActivity> activityProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public BaseActivityModule_GetParamsFactory(Provider<BaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TaopaiParams get() {
    return getParams(activityProvider.get());
  }

  /**
   * The stored provider is not called until get() runs, so creating the factory does not require
   * the activity to exist yet.
   */
  public static BaseActivityModule_GetParamsFactory create(Provider<BaseActivity> activityProvider) {
    return new BaseActivityModule_GetParamsFactory(activityProvider);
  }

  public static TaopaiParams getParams(BaseActivity activity) {
    return Preconditions.checkNotNull(BaseActivityModule.getParams(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
