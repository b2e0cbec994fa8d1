package com.alibaba.security.common.http.enums;

/**
 * The HTTP method a security SDK request is sent with.
 */
public enum Method {
    GET, POST
}
