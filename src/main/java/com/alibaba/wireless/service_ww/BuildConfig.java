package com.alibaba.wireless.service_ww;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.alibaba.wireless.service_ww";
  public static final String BUILD_TYPE = "debug";
}
