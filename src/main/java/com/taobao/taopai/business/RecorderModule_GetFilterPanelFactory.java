/*
 * Supplies the filter panel View by taking a View from its provider on each get() and searching it
 * with RecorderModule.getFilterPanel.
 */
package com.taobao.taopai.business;

import android.view.View;

import com.alibaba.wireless.depdog.Dog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecorderModule_GetFilterPanelFactory implements Factory<View> {
  private final Provider<View> contentProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public RecorderModule_GetFilterPanelFactory(Provider<View> contentProvider) {
    this.contentProvider = contentProvider;
  }

  @Override
  public View get() {
    return getFilterPanel(contentProvider.get());
  }

  public static RecorderModule_GetFilterPanelFactory create(Provider<View> contentProvider) {
    return new RecorderModule_GetFilterPanelFactory(contentProvider);
  }

  public static View getFilterPanel(View content) {
    // A view tree without the pane_filter id makes findViewById return null, and this call then
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        RecorderModule.getFilterPanel(content),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
