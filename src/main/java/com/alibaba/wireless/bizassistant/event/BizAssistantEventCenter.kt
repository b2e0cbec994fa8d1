/*
 * Holds one process-wide EventBus instance, exposed both as a JVM field and through a getter.
 */
package com.alibaba.wireless.bizassistant.event

import de.greenrobot.event.EventBus

object BizAssistantEventCenter {
    @JvmField
    val eventBus = EventBus()

    fun getEventBus(): EventBus = eventBus
}
