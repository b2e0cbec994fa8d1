/*
 * Single-method callback through which a grid item reports the DynamicSettingBean that was tapped.
 */
package com.alibaba.wireless.anchor.createlive.support.dialog

import com.alibaba.wireless.anchor.createlive.support.bean.DynamicSettingBean

fun interface IDynamicItemClickListener {
    fun onDynamicItemClick(bean: DynamicSettingBean)
}
