/*
 * Supplies DataService instances for dependency injection. create always returns the one shared
 * factory, while get and newInstance build a fresh DataService on every call, so no service
 * instance is cached.
 */
package com.taobao.taopai.business.request;

import com.alibaba.wireless.depdog.Dog;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataService_Factory implements Factory<DataService> {
  private static final DataService_Factory INSTANCE;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    INSTANCE = new DataService_Factory();
  }

  @Override
  public DataService get() {
    return newInstance();
  }

  public static DataService_Factory create() {
    return INSTANCE;
  }

  public static DataService newInstance() {
    return new DataService();
  }
}
