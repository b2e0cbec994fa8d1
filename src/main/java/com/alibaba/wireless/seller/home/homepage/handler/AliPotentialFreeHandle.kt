/*
 * Receives notifications from H5 pages and turns them into native reactions: re-login, EventBus
 * page refreshes, identity-info updates and a popup hint. The base plugin's execute is consulted
 * first, and only when it accepts the call is the action dispatched. No result is ever sent back
 * through the callback context.
 */
package com.alibaba.wireless.seller.home.homepage.handler

import android.taobao.windvane.jsbridge.WVCallBackContext

import com.alibaba.wireless.seller.event.IdentifyInfoUpdateEvent
import com.alibaba.wireless.seller.event.PageRefreshEvent
import com.alibaba.wireless.seller.home.bar.HomeTabType
import com.alibaba.wireless.seller.home.homepage.strategy.NewFreeStatusManager
import com.alibaba.wireless.user.AliMemberHelper
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin

import de.greenrobot.event.EventBus

class AliPotentialFreeHandle : BaseAliWvApiPlugin() {

    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        // If the base class rejects the call, no handler runs and WindVane sees the action as
        // unhandled.
        if (!super.execute(action, params, callbackContext)) {
            return false
        }
        when (action) {
            "loginBack" -> handleLoginBack()
            "sesameAuthed" -> handleSesameAuthed()
            "popupHint" -> handlePopupHint()
            "offerCateSelected" -> handleBizDataUpdate()
            "tpTrialActivate" -> handleIdentifyInfoUpdate()
            "companyNameCompleted" -> handleIdentifyInfoUpdate()
        }
        // Any action the base accepts reports true, including names the when block does not match.
        return true
    }
    /**
     * Logging out before calling login(true) forces a fresh login rather than reusing the current
     * session.
     */
    private fun handleLoginBack(){
        AliMemberHelper.getService().logout()
        AliMemberHelper.getService().login(true)
    }
    /**
     * Both "tpTrialActivate" and "companyNameCompleted" end here and post the same event.
     */
    private fun handleIdentifyInfoUpdate(){
        EventBus.getDefault().post(IdentifyInfoUpdateEvent())
    }
    private fun handleBizDataUpdate(){
        EventBus.getDefault().post(PageRefreshEvent(HomeTabType.BAR_HOME))
    }
    private fun handleSesameAuthed(){
        EventBus.getDefault().post(PageRefreshEvent(HomeTabType.BAR_MY_PAGE))
    }
    private fun handlePopupHint(){
        NewFreeStatusManager.handlePopupHint()
    }
}
