// Stand-in for the image URL strategy's environment: config values, WebP support and network speed.
package com.taobao.tao.image;

public interface IImageStrategySupport {

    String getConfigString(String namespace, String key, String defaultValue);

    boolean isSupportWebP();

    boolean isNetworkSlow();
}
