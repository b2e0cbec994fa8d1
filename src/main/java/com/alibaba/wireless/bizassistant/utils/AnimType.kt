/*
 * Selects how AnimUtils.anim brings a new view onto the screen.
 */
package com.alibaba.wireless.bizassistant.utils

enum class AnimType {
    FROM_VIEW,
    FROM_POSITION,
    NO_ANIM
}
