package com.alibaba.ariver.kernel.common.service;

import android.app.Application;

import com.alibaba.ariver.kernel.api.annotation.DefaultImpl;

/**
 * The host environment the mini-app runtime runs in.
 */
@DefaultImpl("com.alibaba.ariver.kernel.common.service.RVEnvironmentServiceImpl")
public interface RVEnvironmentService {
    Application getApplicationContext();
}
