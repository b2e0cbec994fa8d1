/*
 * Dagger factory for the nullable ExtensionModule binding. Each get() takes the current Activity
 * and TaopaiParams from its providers and forwards them to BusinessModule.getExtensionModule,
 * which returns null when no extension applies.
 */
package com.taobao.taopai.business;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.extension.ExtensionModule;
import com.taobao.taopai.business.common.model.TaopaiParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessModule_GetExtensionModuleFactory implements Factory<ExtensionModule> {
  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }
  private final Provider<Activity> activityProvider;

  private final Provider<TaopaiParams> paramsProvider;

  public BusinessModule_GetExtensionModuleFactory(Provider<Activity> activityProvider,
      Provider<TaopaiParams> paramsProvider) {
    this.activityProvider = activityProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  @Nullable
  public ExtensionModule get() {
    return getExtensionModule(activityProvider.get(), paramsProvider.get());
  }

  public static BusinessModule_GetExtensionModuleFactory create(
      Provider<Activity> activityProvider, Provider<TaopaiParams> paramsProvider) {
    return new BusinessModule_GetExtensionModuleFactory(activityProvider, paramsProvider);
  }

  @Nullable
  public static ExtensionModule getExtensionModule(Activity activity, TaopaiParams params) {
    return BusinessModule.getExtensionModule(activity, params);
  }
}
