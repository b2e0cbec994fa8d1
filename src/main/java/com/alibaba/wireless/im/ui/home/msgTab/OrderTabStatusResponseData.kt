/*
 * MTOP data object carrying the order tab's red-point count and flags.
 */
package com.alibaba.wireless.im.ui.home.msgTab

import mtopsdk.mtop.domain.IMTOPDataObject

class OrderTabStatusResponseData: IMTOPDataObject {
    var redPointCount: Int = 0
    var showRedDot: String = ""
    var success: String =  ""
}
