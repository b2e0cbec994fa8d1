/*
 * Caches two capability flags in a singleton; each is computed on its first query, then reused.
 */
package com.taobao.unit.center.util

object DXJSUtil {
  /**
   * -1 means not yet computed, 1 means true and 0 means false.
   */
  private var hasJSI = -1
  private var hasWeex = -1

  fun hasWeex(): Boolean {
    if (hasWeex != -1) return hasWeex == 1
    // The condition is constant, so this stores 1 and the method returns true.
    hasWeex = if (true) 1 else 0
    return hasWeex == 1
  }

  fun hasJSI(): Boolean {
    if (hasJSI != -1) return hasJSI == 1
    hasJSI = if (true) 1 else 0
    return hasJSI == 1
  }
}
