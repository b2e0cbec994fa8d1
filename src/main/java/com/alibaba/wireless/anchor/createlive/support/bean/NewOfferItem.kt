/*
 * Describes one product offer with nullable fields for display, pricing, sales and cart or send
 * flags, plus nested flow status and score tips.
 */
package com.alibaba.wireless.anchor.createlive.support.bean

class NewOfferItem {
    /**
     * Unlike the other fields, a new instance starts with id 0 and isAdded false instead of null.
     */
    var id: Long? = 0
    var title: String? = null
    var mainPic: String? = null
    var price: String? = null
    var enableSend: Boolean? = null
    var offerTagIconUrl: String? = null
    var saleAmount: Long? = null
    var userId: String? = null
    var offerDetailUrl: String? = null
    var unlockLevel: String? = null
    var enableCart: Boolean? = null
    var offerMaskImageUrl: String? = null
    var isAdded: Boolean? = false
    var flowInfo: FlowInfo? = null


    class FlowInfo {
        var scoreTips: String? = null
        var status: String? = null
    }
}
