/*
 * Supplies a Context by calling FragmentModule.toContext on a held module instance, because that
 * provider method is not static. The fragment is read from its provider on every get().
 */
package com.taobao.taopai.business;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ToContextFactory implements Factory<Context> {
  /**
   * The module instance is needed because toContext is an instance method, unlike the static
   * module methods the other factories here call.
   */
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public FragmentModule_ToContextFactory(
      FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return toContext(module, fragmentProvider.get());
  }

  public static FragmentModule_ToContextFactory create(
      FragmentModule module, Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ToContextFactory(module, fragmentProvider);
  }

  public static Context toContext(FragmentModule instance, Fragment fragment) {
    // A fragment that returns a null context, as Fragment.getContext does before attachment, makes
    // this throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.toContext(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
