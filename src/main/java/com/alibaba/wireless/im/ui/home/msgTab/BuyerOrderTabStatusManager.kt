/*
 * Keeps the buyer order tab's red-dot flag as process-wide state that every caller of this object
 * shares. requestRedDotStatus asks the MTOP status API, and on a successful response with data it
 * sets the flag by whether showRedDot is the string "true". hideRedDot clears the flag locally.
 * Both paths go through update, which stores the flag and notifies the single registered listener
 * through a post on Handler_. hasEnterChat is a separate flag that callers set and read; this
 * object only stores it.
 */
package com.alibaba.wireless.im.ui.home.msgTab

import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.mvvm.support.mtop.MtopApi
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService
import com.alibaba.wireless.util.Handler_
import mtopsdk.mtop.domain.BaseOutDo

/**
 * Red dot of the "buyer orders" tab of the message home: asked of the backend on each resume,
 * hidden once the order list has been shown. hasEnter marks a return from a chat opened from that
 * list, after which the list is not reloaded.
 */
object BuyerOrderTabStatusManager {

    interface RedDotListener {
        fun onRedDotChanged(show: Boolean)
    }

    @JvmStatic
    var hasRedDot: Boolean = false

    private var hasEnterChat: Boolean = false

    private var listener: RedDotListener? = null

    @JvmStatic
    fun registerListener(listener: RedDotListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun unregisterListener() {
        listener = null
    }

    @JvmStatic
    fun hasEnter(): Boolean = hasEnterChat

    @JvmStatic
    fun setHasEnterChat(enter: Boolean) {
        hasEnterChat = enter
    }

    @JvmStatic
    fun hideRedDot() {
        update(false)
    }

    @JvmStatic
    fun requestRedDotStatus() {
        val api = MtopApi()
        api.API_NAME = "mtop.ali.ww.cbu.seller.app.query.order.tab.status"
        api.NEED_ECODE = true
        api.NEED_SESSION = true
        api.VERSION = "1.0"
        ServiceManager.get(NetService::class.java).asynConnect(
            NetRequest(api, OrderTabStatusResponse::class.java), object : NetDataListener {
                override fun onDataArrive(result: NetResult?) {
                    val data = (result?.data as? OrderTabStatusResponse)?.getData()
                    if (result?.isSuccess == true && data != null) {
                        // A failed request or missing data leaves hasRedDot unchanged. Any other
                        // value than exactly "true", null included, hides the dot.
                        update("true" == data.showRedDot)
                    }
                }

                override fun onProgress(s: String?, i: Int, i1: Int) {
                }
            })
    }

    private fun update(show: Boolean) {
        hasRedDot = show
        // The flag is stored at once, but the listener field is read only when the posted runnable
        // runs, so a listener unregistered in between is not called.
        Handler_.getInstance().post { listener?.onRedDotChanged(show) }
    }

    class OrderTabStatusResponse : BaseOutDo() {
        private var data: OrderTabStatusResponseData? = null

        override fun getData(): OrderTabStatusResponseData? = data

        fun setData(data: OrderTabStatusResponseData?) {
            this.data = data
        }
    }
}
