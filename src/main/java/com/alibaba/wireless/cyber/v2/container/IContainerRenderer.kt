package com.alibaba.wireless.cyber.v2.container

import android.content.Context
import android.view.View
import com.alibaba.wireless.cyber.v2.common.ViewResult

/**
 * Renders the structure of a page protocol, from the node with the given id down, into views.
 */
interface IContainerRenderer {

    fun render(id: String = "root", context: Context): ViewResult<out View>

    fun update(dataName: String, context: Context)
}
