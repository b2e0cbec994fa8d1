/*
 * Result of one detect check: success flag plus descriptive content.
 */
package com.alibaba.wireless.rehoboam.observability.ability

data class DetectState(var isSuccess: Boolean = false, var detectContent: String = "")
