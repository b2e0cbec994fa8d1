package com.alibaba.wireless.image.quality;

/**
 * Source of the image strategy settings. None are stored in this build, so the defaults apply.
 */
public class ImageDBMgr {

    public static ImageConfig getStrategyData() {
        return new ImageConfig();
    }
}
