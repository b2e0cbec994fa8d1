package com.alibaba.wireless.net.support.etag;

import com.alibaba.wireless.net.NetResult;

import java.io.Serializable;

/**
 * One ETag cache entry: the response's ETag, its result and when it was stored (milliseconds).
 */
public class AliEtag implements Serializable {

    public String etag;
    public NetResult netResult;
    public long createTime;
}
