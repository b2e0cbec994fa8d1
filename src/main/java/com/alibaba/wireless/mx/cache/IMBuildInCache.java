package com.alibaba.wireless.mx.cache;

import com.alibaba.wireless.net.NetRequest;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * A plugin's built-in cache: the value for a request served from the CDN, or null.
 */
public interface IMBuildInCache {
    Object getCacheFromCDN(NetRequest request, MtopResponse mtopResponse);
}
