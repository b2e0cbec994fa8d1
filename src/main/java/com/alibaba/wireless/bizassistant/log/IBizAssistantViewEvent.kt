/*
 * Callbacks for tracing exposure and clicks of the assistant entry view.
 */
package com.alibaba.wireless.bizassistant.log

interface IBizAssistantViewEvent {
    /**
     * track 业务视图曝光
     */
    fun trackBAViewExp(actions: List<String>?)

    /**
     * track 业务视图点击
     */
    fun trackBAViewClick(actions: List<String>?)
}
