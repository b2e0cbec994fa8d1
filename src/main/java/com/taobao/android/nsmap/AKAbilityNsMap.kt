/*
 * Provides one shared namespace map center whose stored values are ability builders.
 */
package com.taobao.android.nsmap

import com.alibaba.wireless.depdog.Dog
import com.taobao.android.abilitykit.AKIBuilderAbility

object AKAbilityNsMap : NamespaceMapCenter<AKIBuilderAbility<Any>>() {
    init {
        Dog.watch(354, "com.taobao.android:tb_ability_kit")
    }
}
