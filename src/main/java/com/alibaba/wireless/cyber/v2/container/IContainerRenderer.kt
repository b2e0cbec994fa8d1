package com.alibaba.wireless.cyber.v2.container

import android.content.Context
import android.view.View
import com.alibaba.wireless.cyber.v2.common.ViewResult
import com.alibaba.wireless.cyber.v2.context.CyberContext

/**
 * Renders the structure of a page protocol, from the node with the given id down, into views.
 */
interface IContainerRenderer {

    fun render(id: String = "root", context: Context): ViewResult<out View>

    fun update(dataName: String, context: Context)

    /**
     * Renders the node with the given id of the protocol that the page context holds (a renderer
     * looked up from [ContainerRenderer] serves many pages).
     */
    fun buildAndRender(id: String, context: Context, cyberContext: CyberContext): ViewResult<out View>

    /** Renders the node with the given id again from the page context's current protocol. */
    fun update(id: String, context: Context, cyberContext: CyberContext)
}
