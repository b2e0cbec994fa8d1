/*
 * Downloads text configs from CDN URLs, one per key of a JSON object, and passes each successful
 * body to a callback. syncDownloadList walks the keys in order and calls syncDownload for each, so
 * each download finishes before the next begins.
 */
package com.alibaba.wireless.rehoboam.runtime.request

import anetwork.channel.Network
import anetwork.channel.Request
import anetwork.channel.degrade.DegradableNetwork
import anetwork.channel.entity.RequestImpl

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.util.AppUtil

object CDNDownload {
    private fun syncDownload(
        key: String,
        cdnUrl: String,
        mCallback: CDNDownLoadCallBack
    ) {
        val network: Network = DegradableNetwork(AppUtil.getApplication())
        val request: Request = RequestImpl(cdnUrl)
        val response = network.syncSend(request, null)
        // Only a non-null response with status 200 and a non-null body reaches the callback. Any
        // other outcome is dropped without notice, so the callback never hears of failures.
        if (response != null) {
            if (response.statusCode == 200) {
                if (response.bytedata != null) {
                    val data = response.bytedata
                    // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                    val result = String(data)
                    mCallback.onSuccess(key, result)
                }
            }
        }
    }

    /**
     * 下载配置,同步方式
     */
    fun syncDownloadList(cdnUrlJson: JSONObject, mCallback: CDNDownLoadCallBack) {
        val keySet = cdnUrlJson.keys
        for (s in keySet) {
            // A null value turns into the text "null" through Any?.toString().
            syncDownload(s, cdnUrlJson[s].toString(), mCallback)
        }
    }

    interface CDNDownLoadCallBack {
        fun onSuccess(key: String, config: String)
    }
}
