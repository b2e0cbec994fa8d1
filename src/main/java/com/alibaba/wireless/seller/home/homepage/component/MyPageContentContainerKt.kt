/*
 * Default my-page addresses that updateData uses when myPageUrl is empty: one when isTp is true,
 * the other otherwise.
 */
@file:JvmName("MyPageContentContainerKt")

package com.alibaba.wireless.seller.home.homepage.component

internal const val DEFAULT_MY_PAGE_FREE_URL = "https://pages.example/seller/mine-free/index.html?pageId=1003"

internal const val DEFAULT_MY_PAGE_TP_URL = "https://pages.example/seller/mine-tp/index.html?pageId=1002"
