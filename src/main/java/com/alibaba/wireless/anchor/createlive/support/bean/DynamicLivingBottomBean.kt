/*
 * Extends DynamicSettingBean with a nullable list of child setting entries.
 */
package com.alibaba.wireless.anchor.createlive.support.bean

class DynamicLivingBottomBean : DynamicSettingBean() {
    var children: List<DynamicSettingBean>? = null
}
