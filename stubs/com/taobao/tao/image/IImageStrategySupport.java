// Stand-in for the image strategy's host interface: config values, WebP support and network speed.
package com.taobao.tao.image;

public interface IImageStrategySupport {

    String getConfigString(String namespace, String key, String defaultValue);

    boolean isSupportWebP();

    boolean isNetworkSlow();
}
