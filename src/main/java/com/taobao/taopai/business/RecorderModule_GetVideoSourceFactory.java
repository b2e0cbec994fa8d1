/*
 * Supplies the compositor's VideoOutputExtension. get() takes the Compositor from its provider and
 * passes it to RecorderModule.getVideoSource, which asks for the extension by its class.
 */
package com.taobao.taopai.business;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.stage.Compositor;
import com.taobao.taopai.stage.VideoOutputExtension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecorderModule_GetVideoSourceFactory implements Factory<VideoOutputExtension> {
  private final Provider<Compositor> compositorProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public RecorderModule_GetVideoSourceFactory(Provider<Compositor> compositorProvider) {
    this.compositorProvider = compositorProvider;
  }

  @Override
  public VideoOutputExtension get() {
    return getVideoSource(compositorProvider.get());
  }

  public static RecorderModule_GetVideoSourceFactory create(Provider<Compositor> compositorProvider) {
    return new RecorderModule_GetVideoSourceFactory(compositorProvider);
  }

  public static VideoOutputExtension getVideoSource(Compositor compositor) {
    // If getExtension returns null for that class, this throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        RecorderModule.getVideoSource(compositor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
