/*
 * Logs a button click for the buyer order list being shown, then posts the current time in
 * milliseconds as clickTime to the order tab click MTOP API, with session and ecode required. The
 * request is fire-and-forget: the listener's callbacks are empty, so nothing here reacts to the
 * result or to progress.
 */
package com.alibaba.wireless.im.ui.home.msgTab

import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.mvvm.support.mtop.MtopApi
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService
import com.alibaba.wireless.ut.UTLog

/**
 * Tells the backend that the buyer order list has been seen, so that its next lastClickTime
 * leaves the rows seen now unhighlighted.
 */
object BuyerOrderTabClickHelper {

    @JvmStatic
    fun clickTrack() {
        UTLog.pageButtonClick("Msg_SessionList_BuyerOrder_List_Show")
        val api = MtopApi()
        api.API_NAME = "mtop.ali.ww.cbu.seller.app.order.tab.click"
        api.NEED_ECODE = true
        api.NEED_SESSION = true
        api.VERSION = "1.0"
        api["clickTime"] = System.currentTimeMillis().toString()
        ServiceManager.get(NetService::class.java).asynConnect(
            NetRequest(api, null), object : NetDataListener {
                override fun onDataArrive(result: NetResult?) {
                }

                override fun onProgress(s: String?, i: Int, i1: Int) {
                }
            })
    }
}
