/*
 * Holds one history cover's image URL, click rate and selection flag.
 */
package com.alibaba.wireless.anchor.createlive.support

data class HistoryCoverBean(val coverUrl: String?, val rate: Float?, var isSelected: Boolean? = false)
