/*
 * The three item kinds that ItemContainerData can carry as its type.
 */
package com.alibaba.wireless.seller.home.homepage.component

enum class ItemType {
    DING_TALK_CALL,
    PHONE_CALL,
    LINK_ROUTE
}
