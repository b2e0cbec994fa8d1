/*
 * Abstracts a host that can register, remove and look up live media plugins by name.
 */
package com.alibaba.wireless.anchor.media.decorate

import com.taobao.living.api.TBLiveMediaPlugin

interface IPluginSupport {
    fun registerPlugin(name: String?, plugin: TBLiveMediaPlugin?): Int?
    fun unregisterPlugin(name: String?)
    fun findPlugin(name: String?): TBLiveMediaPlugin?
}
