package com.alibaba.wireless.image.quality;

/**
 * Source of the image strategy settings. The app stores none, so the defaults apply.
 */
public class ImageDBMgr {

    public static ImageConfig getStrategyData() {
        return new ImageConfig();
    }
}
