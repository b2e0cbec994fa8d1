/*
 * Mutable holder for five seller customer-service contact strings, each defaulting to empty.
 */
package com.alibaba.wireless.seller.home.homepage.widget

data class SellerDedicatedCSData(
    var dingTalkTargetUrl: String = "",
    var dedicatedConsultantTel: String = "",
    var customerServiceHotline: String = "",
    var onlineCustomerServiceLink: String = "",
    var dedicatedConsultantWW: String = ""
)
