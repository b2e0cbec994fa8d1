/*
 * Holds the fixed tuning values the resolver reads: the server address and account path segment,
 * the pool size, the request timeout in seconds, the TTL used when a reply has none, and the cache
 * size limits.
 */
package com.alibaba.sdk.android.media.httpdns;

import com.alibaba.wireless.depdog.Dog;

class Config {


    static final String ACOUNT_ID = "ACCOUNT_ID_PLACEHOLDER"; // 阿里云HttpDNS账号ID
    static final String SERVER_IP = "203.107.1.1"; // 访问阿里云HttpDNS的ip
    static final int MAX_THREAD_NUM = 5; // 最大并发访问线程大小
    static final int RESOLVE_TIMEOUT_IN_SEC = 10; // 解析请求超时时间
    static final int EMPTY_RESULT_HOST_TTL = 60; // 缓存空域名的ttl时间
    static final int DNS_CACHE_WIFI_MAX = 10; // 最大Wifi数量
    static final int CACHE_MAX_HOST_NUM = 100; // 单个缓存最大存储域名数量
    static final int MAX_DOWN_GRADING_DEFAULT = 10; // 降级策略默认的次数

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }
}
