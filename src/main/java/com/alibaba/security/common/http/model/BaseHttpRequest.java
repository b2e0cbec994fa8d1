package com.alibaba.security.common.http.model;

import com.alibaba.security.common.http.enums.Method;

/**
 * One request of the security SDK: its gateway API name, method, JSON body, the class its answer
 * is parsed into, and whether it is sent asynchronously (by default it is sent on the caller's
 * thread).
 */
public abstract class BaseHttpRequest {

    public abstract Method methodType();

    public abstract String apiName();

    public abstract String body();

    public abstract Class classType();

    public abstract String path();

    public boolean isAsync() {
        return false;
    }
}
