/*
 * Single-method callback that delivers a possibly null list of DynamicSettingBean entries.
 */
package com.alibaba.wireless.anchor.createlive.support.interfaces

import com.alibaba.wireless.anchor.createlive.support.bean.DynamicSettingBean

fun interface IDynamicSettingCallback {
    fun onDynamicSettingCallback(dynamicSettingBeans: List<DynamicSettingBean>?)
}
