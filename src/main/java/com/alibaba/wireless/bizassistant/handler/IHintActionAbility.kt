/*
 * Lets a caller expand or collapse a hint, with an optional callback that receives a Boolean
 * result.
 */
package com.alibaba.wireless.bizassistant.handler

interface IHintActionAbility {
    fun expandOrCollapse(useFatigue: Boolean, callback: ((Boolean) -> Unit)?)
}
