/*
 * Lists action kinds by their string value. from does a linear, case-sensitive match and returns
 * null for unknown strings.
 */
package com.alibaba.wireless.bizassistant.handler

enum class ActionType(val value: String) {
    URL("url"),
    MTOP("mtop"),
    BUBBLE("bubble"),
    HORIZONTAL_EXPAND("horizontal_expand");

    companion object {
        fun from(value: String): ActionType? {
            return values().find { it.value == value }
        }
    }
}
