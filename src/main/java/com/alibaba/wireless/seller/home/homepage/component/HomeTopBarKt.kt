/*
 * Shared constants: three addresses, a key string for follow-bubble fatigue, and a one-day
 * duration.
 */
@file:JvmName("HomeTopBarKt")

package com.alibaba.wireless.seller.home.homepage.component

const val CALENDER_URL = "https://calendar.example/index.html"

const val MEMBER_UPGRADE_SOURCE = "https://cdn.example/assets/lottie.json"

const val MEMBER_UPGRADE_JUMP_URL = "https://payment.example/tporder.html"

const val HOME_FOLLOW_BUBBLE_FATIGUE = "homeFollowBubbleFatigue"

/**
 * 24*60*60*1000 is 86,400,000, one day in milliseconds.
 */
const val SINGLE_DAY_SECOND = 24 * 60 * 60 * 1000L
