package com.alibaba.wireless.image.quality;

import android.text.TextUtils;

/**
 * Quality strategy. The size rules of the image servers come with the remote image config,
 * which this build does not serve, so a link is loaded as given; only a link without scheme
 * ("//host/...") gets https.
 */
public class AliImageQualityStrategy implements IImageQualityStrategy {

    private int mMode;
    private ImageConfig mConfig = new ImageConfig();

    @Override
    public String decideUrl(String url, int width, int height) {
        if (!TextUtils.isEmpty(url) && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    @Override
    public void setStrategyMode(int strategyMode) {
        mMode = strategyMode;
    }

    @Override
    public void setStragegyConfig(ImageConfig config) {
        mConfig = config;
    }

    @Override
    public ImageConfig getStrategyConfig() {
        return mConfig;
    }
}
