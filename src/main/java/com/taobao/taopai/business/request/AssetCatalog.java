/*
 * Integer channel codes for asset requests: 0 means the source is unspecified and 1 is TAOBAO,
 * matching the channelCode comment in ArTemplateListRequestParams, with 131, 134 and 8 as further
 * channels.
 */
package com.taobao.taopai.business.request;

import com.alibaba.wireless.depdog.Dog;

@SuppressWarnings("unused")
public class AssetCatalog {
    /***
     * 未知来源
     */
    public static final int CHANNEL_UNSPECIFIED = 0;
    /**
     * TAOBAO
     */
    public static final int CHANNEL_TAOBAO = 1;

    /**
     * 洋葱学园
     */
    public static final int CHANNEL_ONION = 131;

    /**
     * 钉钉
     */
    public static final int CHANNEL_DINGTALK = 134;

    public static final int CHANNEL_GOHI = 8;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
