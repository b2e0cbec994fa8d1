/*
 * Serializable animation origin: a source view tag and start coordinates stored as strings.
 */
package com.alibaba.wireless.bizassistant.context

import kotlinx.serialization.Serializable

@Serializable
data class AnimData(
    val fromViewTag: String? = "",
    val fromX: String? = "",
    val fromY: String? = ""
)
