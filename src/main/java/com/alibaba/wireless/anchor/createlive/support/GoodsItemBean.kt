/*
 * Holds one goods entry's id, cover, title, price, mask image and type.
 */
package com.alibaba.wireless.anchor.createlive.support

data class GoodsItemBean(
    val id: Long?,
    val coverUrl: String?,
    val title: String?,
    val price: String?,
    var offerMaskImageUrl: String?,
    var type: Int = 1
)
