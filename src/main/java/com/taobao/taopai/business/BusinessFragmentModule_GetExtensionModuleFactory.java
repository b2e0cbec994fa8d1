/*
 * Supplies the optional ExtensionModule to Dagger. Each get() takes a Fragment and TaopaiParams
 * from their providers and passes them to BusinessFragmentModule.getExtensionModule.
 */
package com.taobao.taopai.business;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.extension.ExtensionModule;
import com.taobao.taopai.business.common.model.TaopaiParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessFragmentModule_GetExtensionModuleFactory implements Factory<ExtensionModule> {
  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }
  private final Provider<Fragment> fragmentProvider;

  private final Provider<TaopaiParams> paramsProvider;

  public BusinessFragmentModule_GetExtensionModuleFactory(Provider<Fragment> fragmentProvider,
      Provider<TaopaiParams> paramsProvider) {
    this.fragmentProvider = fragmentProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  @Nullable
  public ExtensionModule get() {
    return getExtensionModule(fragmentProvider.get(), paramsProvider.get());
  }

  public static BusinessFragmentModule_GetExtensionModuleFactory create(
      Provider<Fragment> fragmentProvider, Provider<TaopaiParams> paramsProvider) {
    return new BusinessFragmentModule_GetExtensionModuleFactory(fragmentProvider, paramsProvider);
  }

  @Nullable
  public static ExtensionModule getExtensionModule(Fragment fragment, TaopaiParams params) {
    return BusinessFragmentModule.getExtensionModule(fragment, params);
  }
}
