/*
 * Plain holder for a host picture, a start time and a list of product details.
 */
package com.alibaba.wireless.anchor.createlive.support.utils

class SharedInfoNew {
    var headPicture: String? = null
    var startLiveTime: String? = null
    var prdList: List<ProductDetail> = ArrayList<ProductDetail>()
}
