package com.alibaba.wireless.windvane.web;

/**
 * The "ali1688" script interface of a web view.
 */
public interface JsHandlerInterface {
    void destroy();
}
