/*
 * Dagger members injector that sets the activity's package-private extensionModule field from a
 * provider; create wraps a provider, and each injectMembers call reads one value from it.
 */
package com.taobao.taopai.business;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.extension.ExtensionModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TPMergeVideoActivity_MembersInjector implements MembersInjector<TPMergeVideoActivity> {
  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  private final Provider<ExtensionModule> extensionModuleProvider;

  public TPMergeVideoActivity_MembersInjector(Provider<ExtensionModule> extensionModuleProvider) {
    this.extensionModuleProvider = extensionModuleProvider;
  }

  public static MembersInjector<TPMergeVideoActivity> create(
      Provider<ExtensionModule> extensionModuleProvider) {
    return new TPMergeVideoActivity_MembersInjector(extensionModuleProvider);
  }

  @Override
  public void injectMembers(TPMergeVideoActivity instance) {
    // Calls the provider once per injection, so whether the module is shared depends on the
    // provider.
    injectExtensionModule(instance, extensionModuleProvider.get());
  }

  public static void injectExtensionModule(TPMergeVideoActivity instance,
      ExtensionModule extensionModule) {
    instance.extensionModule = extensionModule;
  }
}
