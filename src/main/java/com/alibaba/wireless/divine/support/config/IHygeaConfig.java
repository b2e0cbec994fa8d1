package com.alibaba.wireless.divine.support.config;

/**
 * The diagnose SDK's settings.
 */
public interface IHygeaConfig {

    boolean isUploadLog();
}
