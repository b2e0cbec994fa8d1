/*
 * The fallback home content address, used when no render URL is present.
 */
@file:JvmName("HomeContentContainerKt")

package com.alibaba.wireless.seller.home.homepage.component

internal const val FREE_HOME_URL = "https://pages.example/seller/home/index.html?pageId=1001"
