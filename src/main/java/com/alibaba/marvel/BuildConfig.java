package com.alibaba.marvel;

import com.alibaba.wireless.depdog.Dog;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  static {Dog.watch(314, "com.alibaba.media:marvel");}

  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.alibaba.marvel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shared";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.6.0-android-qinpai-SNAPSHOT";
  public static final long BUILD_TIMESTAMP = 1616144024517L;
  public static final String BUILD_ID = "14688949";
  public static final String COMMIT_ID = "37db094ce";
  public static final String LIBRARY_PACKAGE_NAME = "com.alibaba.marvel";
}
