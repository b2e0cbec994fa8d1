/*
 * Caches the answer of a network A/B check that chooses between the new and the past live process.
 * getProcessType sends the request only while nothing is cached, and the callback runs on both
 * success and failure. hitNewProcess then reads the cache and treats an unknown value as the new
 * process.
 */
package com.alibaba.wireless.anchor.createlive.support.utils

import com.alibaba.wireless.anchor.mtop.AnchorBusiness
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetResult

object LiveProcessAB {
    private const val NEW_PROCESS = "1"

    private const val PAST_PROCESS = "2"

    /**
     * Stays null until a successful response. It also stays null after a failed request, so the
     * next getProcessType call asks again.
     */
    private var processType: String? = null

    fun hitNewProcess(): Boolean {
        // Null counts as the new process, and any value other than "1" counts as not new.
        return processType?.let {
            it == NEW_PROCESS
        } ?: true
    }

    fun getProcessType(callback: ILiveProcessCallback) {
        if (!processType.isNullOrEmpty()) callback.onResult()
        else {
            startFeedsNewProcessAB(callback)
        }
    }

    private fun startFeedsNewProcessAB(callback: ILiveProcessCallback) {
        AnchorBusiness.startFeedsNewProcessAB(object : NetDataListener {
            override fun onDataArrive(netResult: NetResult?) {
                if (netResult != null && netResult.isSuccess
                    && netResult.data is MtopResponseData) {
                    val mtopResponseData = netResult.data as MtopResponseData
                    val result = mtopResponseData.model
                    // A model that is not a map, or an empty map, both select the new process.
                    if (result !is HashMap<*, *>) {
                        processType = NEW_PROCESS
                    } else {
                        val map = result as HashMap<String, String>
                        processType = if (map.isEmpty()) {
                            NEW_PROCESS
                        } else {
                            // If the map lacks abTest, processType becomes null. hitNewProcess
                            // then answers true, and later getProcessType calls request again.
                            map["abTest"]
                        }
                    }
                    callback.onResult()
                } else {
                    // 取值失败则为默认打开新流程
                    callback.onResult()
                }
            }

            override fun onProgress(message: String?, current: Int, max: Int) {

            }
        })
    }
}
