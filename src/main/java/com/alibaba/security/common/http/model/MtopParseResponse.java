package com.alibaba.security.common.http.model;

/**
 * The gateway answer's envelope; its data is parsed again into the request's class.
 */
public class MtopParseResponse {
    public Object data;
}
