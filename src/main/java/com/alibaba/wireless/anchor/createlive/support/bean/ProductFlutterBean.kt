/*
 * Holds a non-null mutable list of offer items that starts empty.
 */
package com.alibaba.wireless.anchor.createlive.support.bean

import java.util.ArrayList

class ProductFlutterBean {
    val items: MutableList<NewOfferItem> = ArrayList()
}
