package com.alibaba.wireless.image.support;

import com.alibaba.wireless.image.ImageService;

/**
 * The image service as the developer settings see it: the registered image service
 * (ImageServiceSupportByPhenix) with its log switch.
 */
public interface ImageServiceSupportByFresco extends ImageService {

    boolean isLogDebug();

    void changeLogDebug(boolean islogDebug);
}
