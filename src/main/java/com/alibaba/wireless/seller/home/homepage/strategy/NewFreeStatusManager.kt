/*
 * Asks the backend for a popup hint once the user is logged in and opens the returned URL right
 * away. For one fatigue type it also keeps that URL and hands it out once to each of the home and
 * my-page tabs. handlePopupHint starts the flow and registers this object as a login listener, so
 * success() repeats the request after a later login. mPopHintUrl and mPopHintRecord are shared
 * between the response callback and getPopHintUrl. They are cleared before every request and
 * refilled once every tab has taken the URL.
 */
package com.alibaba.wireless.seller.home.homepage.strategy

import android.net.Uri
import android.text.TextUtils
import com.alibaba.wireless.common.user.mobile.AliMemberServiceSupport
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.cybertron.component.list.ListComponentData
import com.alibaba.wireless.cybertron.component.list.ListResponseData
import com.alibaba.wireless.mvvm.support.mtop.MtopApi
import com.alibaba.wireless.nav.Navn
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService
import com.alibaba.wireless.seller.home.bar.HomeCurTabManager
import com.alibaba.wireless.seller.home.bar.HomeTabType
import com.alibaba.wireless.user.AliMemberHelper
import com.alibaba.wireless.user.LoginListener
import com.alibaba.wireless.util.Handler_

object NewFreeStatusManager: LoginListener  {
    private var mPopHintUrl: String = ""
    /**
     * Tabs that may still receive the stored URL; each tab is removed once it has been given it.
     */
    private var mPopHintRecord: MutableList<HomeTabType> = mutableListOf(HomeTabType.BAR_HOME, HomeTabType.BAR_MY_PAGE)

    @JvmStatic
    fun handlePopupHint() {
        if (AliMemberHelper.getService().isLogin) {
            handlePopupHintCore()
        }
        // Registered even when logged out, so a later successful login triggers the request
        // through success().
        AliMemberHelper.getService().addLoginListener(this)
    }

    @JvmStatic
    private fun reset() {
        mPopHintUrl = ""
        mPopHintRecord = mutableListOf(HomeTabType.BAR_HOME, HomeTabType.BAR_MY_PAGE)
    }

    @JvmStatic
    fun getPopHintUrl(type: HomeTabType): String {
        // Once both tabs have taken the URL, the record is empty, so this refills both tabs and
        // clears the URL. Calls then return "" until a new response stores one.
        if (mPopHintRecord.size == 0) {
            reset()
        }

        // Example: with URL u and record [BAR_HOME, BAR_MY_PAGE], asking for BAR_HOME returns u
        // and leaves [BAR_MY_PAGE]. A second BAR_HOME call returns "".
        return if (mPopHintRecord.contains(type) && !TextUtils.isEmpty(mPopHintUrl)) {
            mPopHintRecord.remove(type)
            mPopHintUrl
        } else {
            ""
        }
    }

    private fun handlePopupHintCore() {
        // Clearing first stops a URL from an earlier request being handed out while this one is
        // pending.
        reset()

        requestforPupupHint(object : NetDataListener {
            override fun onProgress(desc: String?, size: Int, total: Int) {}

            override fun onDataArrive(netResult: NetResult?) {
                if (netResult?.data != null && netResult.isSuccess && netResult.data is ListResponseData && ((netResult.data as ListResponseData).data != null)) {
                    val result = (netResult.data as? ListResponseData)?.data
                    val data = result?.getJSONObject("data")
                    if (data != null && !data.isEmpty()) {
                        val url = data.getString("url")
                        val fatigueValue = data.getString("fatigue")
                        // Login is checked again because the session may have ended while the
                        // request was in flight.
                        if (AliMemberHelper.getService().isLogin) {
                            if (!TextUtils.isEmpty(url)) {
                                Navn.from().to(Uri.parse(url))
                            }

                            // Only this fatigue value stores the URL. The current tab is dropped
                            // because the URL was just opened while that tab was showing.
                            if (FatigueType.HOME_AND_MY_PAGE.value == fatigueValue) {
                                mPopHintUrl = url
                                val curTab = HomeCurTabManager.curTab
                                if (mPopHintRecord.contains(curTab)) {
                                    mPopHintRecord.remove(curTab)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun requestforPupupHint(listener: NetDataListener) {
        val mtopApi = MtopApi()
        // The request is sent with session and ecode flags set, so it relies on the logged-in
        // session.
        mtopApi.API_NAME = "mtop.alibaba.cbu.free.supply.popUpHint"
        mtopApi.NEED_ECODE = true
        mtopApi.NEED_SESSION = true
        mtopApi.VERSION = "1.0"
        val manager = ServiceManager.get(
            NetService::class.java
        )
        manager.asynConnect(NetRequest(mtopApi, ListResponseData::class.java), listener)
    }

    override fun success() {
        handlePopupHintCore()
    }

    override fun cancel() {}

    override fun failured() {
    }

    /**
     * When the member service reports a logout, login is requested again after 500 ms on the
     * shared handler.
     */
    override fun weedout() {
        val support = AliMemberHelper.getService() as? AliMemberServiceSupport
        if (support?.isHasAllLogout == true || support?.isHasLogout == true) {
            Handler_.getInstance().postDelayed({
                AliMemberHelper.getService().login(true)
            }, 500)
        }
    }

    override fun isOnlyCallback(): Boolean {
        return false
    }
}
