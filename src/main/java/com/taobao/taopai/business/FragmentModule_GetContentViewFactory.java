/*
 * Supplies the content View by taking the current Fragment from its provider on each get() and
 * passing it to FragmentModule.getContentView. That method is static, so this factory holds no
 * module instance.
 */
package com.taobao.taopai.business;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_GetContentViewFactory implements Factory<View> {
  private final Provider<Fragment> fragmentProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public FragmentModule_GetContentViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public View get() {
    return getContentView(fragmentProvider.get());
  }

  public static FragmentModule_GetContentViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentModule_GetContentViewFactory(fragmentProvider);
  }

  public static View getContentView(Fragment fragment) {
    // If the lookup yields no content view, this throws NullPointerException with the message
    // below rather than returning null.
    return Preconditions.checkNotNull(
        FragmentModule.getContentView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
