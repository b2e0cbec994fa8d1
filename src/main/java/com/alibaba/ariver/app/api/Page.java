package com.alibaba.ariver.app.api;

/**
 * A page of a running mini-app, as extension points receive it.
 */
public interface Page {
}
