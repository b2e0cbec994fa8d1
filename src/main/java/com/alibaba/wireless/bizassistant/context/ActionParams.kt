/*
 * Serializable action parameters: a target url and optional business parameters.
 */
package com.alibaba.wireless.bizassistant.context

import kotlinx.serialization.Serializable

@Serializable
data class ActionParams(
    val url: String? = "",
    val bizParam: BizParam? = null
)
