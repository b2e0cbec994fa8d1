package com.alibaba.wireless.cyber.v2.lifecycle

import com.alibaba.wireless.cyber.v2.common.ViewResultState
import com.alibaba.wireless.cyber.v2.model.Component
import com.alibaba.wireless.cyber.v2.model.Template

/**
 * Rendering of native templates and the updates of their data, with the time each took.
 */
interface ICyberNativeRenderLifecycle {

    val name: String

    fun beforeRenderTemplate(template: Template?)

    fun afterRenderTemplate(template: Template?, renderResult: ViewResultState?, consumeTime: Long)

    fun beforeUpdateData(component: Component)

    fun afterUpdateData(component: Component, renderResult: ViewResultState?, consumeTime: Long)
}
