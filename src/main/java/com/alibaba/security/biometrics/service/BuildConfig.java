package com.alibaba.security.biometrics.service;

import com.alibaba.wireless.depdog.Dog;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.alibaba.security.biometrics.service";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "internal";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "3.0";

    static {
        Dog.watch(227, "com.alibaba.security.realidentity:rpsdk");
    }
}
