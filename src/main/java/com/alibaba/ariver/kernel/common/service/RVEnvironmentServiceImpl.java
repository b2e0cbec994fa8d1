package com.alibaba.ariver.kernel.common.service;

import android.app.Application;

import com.alibaba.wireless.util.AppUtil;

/**
 * The environment of this app: its Application.
 */
public class RVEnvironmentServiceImpl implements RVEnvironmentService {
    @Override
    public Application getApplicationContext() {
        return AppUtil.getApplication();
    }
}
