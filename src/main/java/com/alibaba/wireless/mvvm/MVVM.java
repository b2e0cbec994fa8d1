package com.alibaba.wireless.mvvm;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;

/**
 * Entry of the binding layer: the services its synchronisers use.
 */
public class MVVM {

    private static final MVVM INSTANCE = new MVVM();

    public static MVVM instance() {
        return INSTANCE;
    }

    /** The app's image service, which binds image URLs into image views. */
    public ImageService getImageService() {
        return ServiceManager.get(ImageService.class);
    }
}
