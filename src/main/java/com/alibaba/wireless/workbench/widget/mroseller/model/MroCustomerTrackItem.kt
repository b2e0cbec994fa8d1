/*
 * One histogram entry: the shown count, the bar weight out of 100, the label and the url opened on
 * tap.
 */
package com.alibaba.wireless.workbench.widget.mroseller.model

class MroCustomerTrackItem {
    var number: Int = 0
    var weight: Float = 0.toFloat()
    var name = ""
    var url = ""
}
