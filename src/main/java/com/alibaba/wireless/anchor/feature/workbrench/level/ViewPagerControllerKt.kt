/*
 * A linear search that returns the first Epoxy model with the given id, or null if none matches.
 */
package com.alibaba.wireless.anchor.feature.workbrench.level

import com.airbnb.epoxy.EpoxyModel

fun List<EpoxyModel<*>>.getModelById(id:Long):EpoxyModel<*>?{
    this.forEach {
        if(it.id()==id){
            return it
        }
    }
    return null
}
