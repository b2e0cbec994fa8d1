package com.alibaba.wireless.windvane.interaction;

/**
 * How a web page's JS alert is shown; registered with WVInteractionManager by type.
 */
public interface JsAlertInteraction {
}
