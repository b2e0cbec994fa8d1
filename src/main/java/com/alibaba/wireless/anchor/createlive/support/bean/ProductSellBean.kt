/*
 * Holds a product offer id, an image and a price range as strings.
 */
package com.alibaba.wireless.anchor.createlive.support.bean

class ProductSellBean {

    var offerId: String? = null
    var image: String? = null
    var maxPrice: String? = null
    var minPrice: String? = null
}
