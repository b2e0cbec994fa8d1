/*
 * Pairs a nullable string value with a nullable ItemType.
 */
package com.alibaba.wireless.seller.home.homepage.component

data class ItemContainerData(
        var value: String?,
        var type: ItemType?
)
