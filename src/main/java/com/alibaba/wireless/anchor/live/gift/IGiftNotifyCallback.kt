/*
 * Notified by LiveGiftUIDelegate when a gift animation starts and when it ends.
 */
package com.alibaba.wireless.anchor.live.gift

interface IGiftNotifyCallback{
    fun onGifShowCallback()
    fun onGifDismissCallback()
}
