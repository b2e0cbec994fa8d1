package com.alibaba.wireless.cyber.v2.common

import android.view.View

/**
 * What a renderer hands back: the view it built (null when none was built) and how rendering went.
 */
data class ViewResult<T : View>(
    val view: T?,
    val state: ViewResultState
)
