/*
 * Shows a full-screen popup window with two groups of contact entries and slides its menu in from
 * the bottom and out again. The first `showPopMenu` call builds the window and content view
 * through `initView`. Later calls reuse that view and only re-bind the two item containers from
 * the new data. Every dismissal goes through `hidePopAnim`, which plays the exit animation on the
 * menu layout, dismisses the window when the animation ends and then runs the caller's callback.
 */
package com.alibaba.wireless.seller.home.homepage.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.seller.home.homepage.component.SellerDedicatedCSPopItemContainer
import com.alibaba.wireless.util.DisplayUtil
import java.lang.ref.WeakReference

/**
 * The activity is held weakly; it supplies the inflater context in `initView` and the decor view
 * used as the show anchor.
 */
class SellerDedicatedCSPopManager(private var activityRef: WeakReference<Activity>) {
    private var mPopupMenu: PopupWindow? = null
    private var mPopupContentView: View? = null
    private var menuContentLl: LinearLayout? = null

    /**
     * Each container is visible when either of its two fields is non-empty, and each item when its
     * own field is. For example, an empty hotline with an online link set shows the service
     * container with only its second item.
     */
    fun showPopMenu(data: SellerDedicatedCSData) {
        try {
            if (this.mPopupContentView == null) {
                initView()
            }
            val dedicatedConsultantContainer = this.mPopupContentView?.findViewById<View>(R.id.dedicated_consultant_container) as? SellerDedicatedCSPopItemContainer
            val serviceContainer = this.mPopupContentView?.findViewById<View>(R.id.customer_service_container) as? SellerDedicatedCSPopItemContainer
            dedicatedConsultantContainer?.visibility = if (TextUtils.isEmpty(data.dingTalkTargetUrl) && TextUtils.isEmpty(data.dedicatedConsultantWW)) View.GONE else View.VISIBLE
            dedicatedConsultantContainer?.changeFirstItemVisibility(if (TextUtils.isEmpty(data.dingTalkTargetUrl)) View.GONE else View.VISIBLE)
            dedicatedConsultantContainer?.changeSecondItemVisibility(if (TextUtils.isEmpty(data.dedicatedConsultantWW)) View.GONE else View.VISIBLE)
            dedicatedConsultantContainer?.bindContainerValue(data.dingTalkTargetUrl, data.dedicatedConsultantWW)
            dedicatedConsultantContainer?.bindHideEvent { hidePopAnim(it) }
            serviceContainer?.visibility = if (TextUtils.isEmpty(data.customerServiceHotline) && TextUtils.isEmpty(data.onlineCustomerServiceLink)) View.GONE else View.VISIBLE
            // When all four fields are empty, this returns before the service items are bound and
            // before the window is shown; both containers have already been set to GONE above.
            if (TextUtils.isEmpty(data.customerServiceHotline) && TextUtils.isEmpty(data.onlineCustomerServiceLink)
                && TextUtils.isEmpty(data.dingTalkTargetUrl) && TextUtils.isEmpty(data.dedicatedConsultantWW)) {
                return
            }
            serviceContainer?.changeFirstItemVisibility(if (TextUtils.isEmpty(data.customerServiceHotline)) View.GONE else View.VISIBLE)
            serviceContainer?.changeSecondItemVisibility(if (TextUtils.isEmpty(data.onlineCustomerServiceLink)) View.GONE else View.VISIBLE)
            serviceContainer?.bindContainerValue(data.customerServiceHotline, data.onlineCustomerServiceLink)
            serviceContainer?.bindHideEvent { hidePopAnim(it) }
            // When the window is already showing, this returns, so repeat calls re-bind the
            // visible content but never show it a second time.
            if (this.activityRef.get()?.isFinishing == true || this.mPopupMenu == null || this.mPopupMenu?.isShowing == true) {
                return
            }
            mPopupMenu?.showAtLocation(activityRef.get()?.window?.decorView, Gravity.BOTTOM, 0, 0)
            showPopAnim()
        } catch (e:Exception) {
            Log.e("SellerDedicatedCSPop","showPopMenu error",e)
            // 打印异常
        }
    }

    private fun initView() {
        val inflater: LayoutInflater = LayoutInflater.from(activityRef.get())
        mPopupContentView = inflater.inflate(R.layout.layout_seller_cs_pop_content, null)
        // The focusable popup takes touches and back presses while it is open.
        mPopupMenu = PopupWindow(mPopupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        mPopupContentView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The transparent background gives the window no backdrop of its own; the layout draws
        // whatever is visible.
        mPopupMenu?.setBackgroundDrawable(ColorDrawable(0))
        mPopupMenu?.isOutsideTouchable = true
        mPopupMenu?.isFocusable = true
        // With clipping disabled and twice the screen height, the window can extend past the
        // screen bounds, so it also covers the system bar areas.
        mPopupMenu?.isClippingEnabled = false
        mPopupMenu?.width = DisplayUtil.getScreenWidth()
        mPopupMenu?.height = DisplayUtil.getScreenHeight() * 2

        try {
            // Reflection sets the private `mLayoutInScreen` flag so the window is laid out against
            // the whole screen. If the field is missing, the error is printed and the popup still
            // works.
            val mLayoutInScreen = PopupWindow::class.java.getDeclaredField("mLayoutInScreen")
            mLayoutInScreen.isAccessible = true
            mLayoutInScreen.set(mPopupMenu, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        menuContentLl = mPopupContentView?.findViewById<View>(R.id.pop_menu_content_ll) as? LinearLayout
        // Tapping the placeholder area or cancel plays the exit animation with an empty callback.
        mPopupContentView?.findViewById<View>(R.id.place_holder)?.setOnClickListener {
            hidePopAnim {  }
        }
        (mPopupContentView?.findViewById<View>(R.id.seller_cs_pop_cancel) as? TextView)?.setOnClickListener {
            hidePopAnim {  }
        }
    }

    private fun showPopAnim() {
        val anim = AnimationUtils.loadAnimation(mPopupMenu?.contentView?.context, R.anim.from_bottom_in)
        menuContentLl?.startAnimation(anim)
    }

    /**
     * If the window is not showing, nothing happens and the callback is never invoked.
     */
    private fun hidePopAnim(callback: () -> Unit) {
        if (mPopupMenu != null && mPopupMenu?.isShowing == true) {
            val anim = AnimationUtils.loadAnimation(mPopupMenu?.contentView?.context, R.anim.from_bottom_out)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    // The window is dismissed only after the exit animation finishes, so the
                    // slide-out stays visible; the callback then runs after dismissal.
                    mPopupMenu?.dismiss()
                    callback.invoke()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
            menuContentLl?.startAnimation(anim)
        }
    }
}
