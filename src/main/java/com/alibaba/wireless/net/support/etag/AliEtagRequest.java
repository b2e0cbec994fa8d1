package com.alibaba.wireless.net.support.etag;

/**
 * A request data object that sends the ETag of its cached result, so the gateway can answer 304.
 */
public interface AliEtagRequest {

    void setAliETag(String aliETag);
}
