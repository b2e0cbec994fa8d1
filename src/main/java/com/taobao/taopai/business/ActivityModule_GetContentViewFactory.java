/*
 * Dagger factory for the content view: each get() takes the current Activity from its provider and
 * repeats ActivityModule.getContentView, with no caching between calls.
 */
package com.taobao.taopai.business;

import android.app.Activity;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_GetContentViewFactory implements Factory<View> {
  private final Provider<Activity> activityProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public ActivityModule_GetContentViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public View get() {
    return getContentView(activityProvider.get());
  }

  public static ActivityModule_GetContentViewFactory create(Provider<Activity> activityProvider) {
    return new ActivityModule_GetContentViewFactory(activityProvider);
  }

  /**
   * Wraps the module call in checkNotNull, so a null view throws NullPointerException with this
   * message instead of being injected.
   */
  public static View getContentView(Activity activity) {
    return Preconditions.checkNotNull(ActivityModule.getContentView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
