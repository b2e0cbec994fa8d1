/*
 * Shows a small overlay window near the top left of the screen that announces a gift, but only
 * when the payload is a GiftTopNotifyMessage; any other payload draws nothing. The GiftTextView
 * scrolls the notice, and when its animation listener fires, dismissGiftNotification removes the
 * view from the window manager and then runs the caller's dismiss callback. A user id that is not
 * empty also records an exposure event.
 */
package com.alibaba.wireless.live.view.gift

import android.content.Context
import android.graphics.PixelFormat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.alibaba.wireless.live.business.player.gift.GiftTopNotifyMessage
import com.alibaba.wireless.live.business.player.gift.IGiftNotifyCallback
import com.alibaba.wireless.live.view.gift.view.GiftTextView
import com.alibaba.wireless.user.LoginStorage
import com.alibaba.wireless.ut.DataTrack
import com.alibaba.wireless.util.DisplayUtil

class GiftNotification {

    companion object {
        fun getInstance(): GiftNotification {
            return GiftNotification();
        }
    }

    /**
     * Same as the three-argument form, with no dismiss callback.
     */
    fun <T> showGiftNotification(context: Context, t: T) {
        showGiftNotification(context, t, null)
    }

    /**
     * 显示全局通知
     */
    fun <T> showGiftNotification(context: Context?, t: T, notifyCallback: IGiftNotifyCallback?) {
        // A null context returns before any window or view is created, so no callback will ever
        // fire.
        if (context == null) {
            return
        }
        // The safe cast yields null if the service is not a WindowManager; addView is then
        // skipped, but the marquee still starts.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.format = PixelFormat.RGBA_8888
        // FLAG_NOT_FOCUSABLE leaves key input and focus with the window underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // 设置Window的长宽
        layoutParams.width = DisplayUtil.dipToPixel(260f)
        layoutParams.height = DisplayUtil.dipToPixel(24f)
        // 设置Gravity，让它位于左上角
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        // x is a raw 30 pixels, while y is converted from 86dp.
        layoutParams.x = 30
        layoutParams.y = DisplayUtil.dipToPixel(86f)
        if (t is GiftTopNotifyMessage) {
            val topNotifyMessage = t as GiftTopNotifyMessage
            // Used only when guideText is null, e.g. companyName "A", giftNum null and giftName
            // "Rose" give "A直播间获取用户赠送0Rose".
            var businessNotice =
                topNotifyMessage.companyName.orEmpty() + "直播间获取用户赠送" + (topNotifyMessage.giftNum ?: 0) + topNotifyMessage.giftName.orEmpty()
            val noticeText = topNotifyMessage.guideText ?: businessNotice
            val noticeUrl = topNotifyMessage.giftResourceUrl ?: "https://cdn.example/imgextra/gift_default.webp";
            var showView: GiftTextView? = null
            val giftTextView = GiftTextView(
                context,
                onAnimationListener = {
                    dismissGiftNotification(windowManager, notifyCallback, showView)
                }
            )
            showView = giftTextView
            showView.setTitle(noticeText)
            showView.setLiveUrl(topNotifyMessage.liveUrl ?: "")
            showView.setImageView(noticeUrl)
            windowManager?.addView(showView, layoutParams)
            showView.startMarquee()
            if (!TextUtils.isEmpty(LoginStorage.getInstance().userId)) {
                val map = HashMap<String, String>()
                val userId = LoginStorage.getInstance().userId
                map["userId"] = userId
                DataTrack.getInstance().viewExpose("", "notification_show", 0, map)
            }
        }
    }

    private fun dismissGiftNotification(
        windowManager: WindowManager?,
        onNotifyDismissCallback: IGiftNotifyCallback?,
        showView: View?
    ) {
        // 移除Dialog Window
        if (windowManager != null) {
            // Removing a view that is not attached makes WindowManager throw
            // IllegalArgumentException, so a second or early dismissal is skipped.
            if (showView != null && showView.isAttachedToWindow) {
                windowManager.removeView(showView)
            }
        }
        // The callback runs even when there is no window manager or nothing was removed.
        onNotifyDismissCallback?.onNotifyDismissCallback()
    }
}
