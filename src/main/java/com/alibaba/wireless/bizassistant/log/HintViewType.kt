/*
 * Hint view styles, each carrying the string written to trace logs.
 */
package com.alibaba.wireless.bizassistant.log

enum class HintViewType(val value: String) {
    BUBBLE("bubble"),
    HORIZONTAL_EXPAND("horizontal_expand"),
}
