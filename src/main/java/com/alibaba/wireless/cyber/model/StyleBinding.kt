/*
 * Serializable data class holding one nullable layout type string, null by default.
 */
package com.alibaba.wireless.cyber.model

import java.io.Serializable

data class StyleBinding (
    // 布局类型
    var layoutType: String? = null
) : Serializable
