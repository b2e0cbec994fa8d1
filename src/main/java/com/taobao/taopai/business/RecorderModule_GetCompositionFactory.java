/*
 * Supplies the Composition0 of the injected Compositor. get() reads the compositor from its
 * provider on every call and passes it to RecorderModule.getComposition. The static getComposition
 * throws NullPointerException with a fixed message when compositor.getComposition() returns null.
 */
package com.taobao.taopai.business;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.session.Composition0;
import com.taobao.taopai.stage.Compositor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecorderModule_GetCompositionFactory implements Factory<Composition0> {
  private final Provider<Compositor> compositorProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public RecorderModule_GetCompositionFactory(Provider<Compositor> compositorProvider) {
    this.compositorProvider = compositorProvider;
  }

  @Override
  public Composition0 get() {
    // No caching happens here: each get() resolves the compositor again.
    return getComposition(compositorProvider.get());
  }

  public static RecorderModule_GetCompositionFactory create(
      Provider<Compositor> compositorProvider) {
    return new RecorderModule_GetCompositionFactory(compositorProvider);
  }

  public static Composition0 getComposition(Compositor compositor) {
    return Preconditions.checkNotNull(
        RecorderModule.getComposition(compositor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
