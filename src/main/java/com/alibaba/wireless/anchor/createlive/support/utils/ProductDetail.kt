/*
 * Holds one product's image url and price for the JSON product list in a share.
 */
package com.alibaba.wireless.anchor.createlive.support.utils

class ProductDetail {
    var imgUrl: String? = null
    var price: String? = null
}
