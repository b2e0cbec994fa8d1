package com.alibaba.ariver.engine.api.embedview;

/**
 * Answers an event that a page sent to a native view embedded in it.
 */
public interface IEmbedCallback {
}
