/*
 * Keeps a static map from card type number to a supplier, so cards can be registered once and
 * created by type.
 */
package com.alibaba.wireless.roc.register

import com.alibaba.wireless.proxy.Supplier
import com.alibaba.wireless.roc.component.nativecomplex.NativeComplexCommonCard

import java.util.HashMap

class CommonCardRegister {
    companion object {
        private val registry: MutableMap<Int, Supplier<NativeComplexCommonCard<*>>?> = HashMap()

        @JvmStatic
        fun getCard(type: Int): NativeComplexCommonCard<*>? {
            // Calls the supplier on each lookup; returns null for an unregistered type or a null
            // supplier.
            return registry[type]?.get()
        }

        @JvmStatic
        fun registerCard(type: Int, component: Supplier<NativeComplexCommonCard<*>>?) {
            registry[type] = component
        }

    }
}
