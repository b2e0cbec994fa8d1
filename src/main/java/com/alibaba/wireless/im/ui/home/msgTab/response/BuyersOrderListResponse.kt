package com.alibaba.wireless.im.ui.home.msgTab.response

import mtopsdk.mtop.domain.BaseOutDo
import mtopsdk.mtop.domain.IMTOPDataObject

/**
 * Response of the buyers-with-orders list on the order tab of the message home.
 */
class BuyersOrderListResponse : BaseOutDo() {
    private var data: BuyersOrderListData? = null

    override fun getData(): BuyersOrderListData? = data

    fun setData(data: BuyersOrderListData?) {
        this.data = data
    }
}

class BuyersOrderListData : IMTOPDataObject {
    var buyerList: List<BuyerOrderList>? = null
    var lastClickTime: String? = null
}

/** One buyer with an order: avatar, login id, last action time (ms as text), item and status. */
class BuyerOrderList : IMTOPDataObject {
    var iconUrl: String? = null
    var buyerMainLoginId: String? = null
    var actionTime: String? = null
    var subject: String? = null
    var orderStatusDesc: String? = null
}
