package com.alibaba.wireless.image.quality;

/**
 * Chooses the link an image is loaded from for a view of a given size.
 */
public interface IImageQualityStrategy {

    String decideUrl(String url, int width, int height);

    void setStrategyMode(int strategyMode);

    void setStragegyConfig(ImageConfig config);

    ImageConfig getStrategyConfig();
}
