package com.alibaba.wireless.util;

import java.util.Map;

/**
 * A callback that a page leaves under a name, for another page to call with its result.
 */
public interface IGlobalCallback {

    void executeCallback(Map<String, Object> result);
}
