/*
 * Catches navigation to one fixed observability address and, only when the device can reach an
 * internal host, opens the observability screen instead. The host and path are compared first, so
 * the network probe runs only for matching URIs. True tells the caller that navigation is handled,
 * and false lets it go on.
 */
package com.alibaba.wireless.rehoboam.observability.interceptor

import android.content.Context
import android.content.Intent
import android.net.Uri

import anetwork.channel.Request
import anetwork.channel.degrade.DegradableNetwork
import anetwork.channel.entity.RequestImpl

import com.alibaba.wireless.nav.Interceptor
import com.alibaba.wireless.util.AppUtil

import java.net.HttpURLConnection
import java.net.URI
import java.net.URISyntaxException

/**
 * des:只能在内网使用的监测中心
 */
class BUFSObservableInterceptor: Interceptor {

    companion object {
        private const val OBSERVABLE_HOST = "observable.bufs.com"
        private const val OBSERVABLE_PATH = "/index.htm"
    }

    override fun intercept(context: Context?, uri: Uri?, intent: Intent?): Boolean {
        if((uri!=null) && (OBSERVABLE_HOST == uri.host) && (OBSERVABLE_PATH == uri.path) && isInnerNet()) {
            toObservablePage()
            return true

        }
        return false
    }

    /**
     * Starts from the application context instead of the one passed in, which is why
     * FLAG_ACTIVITY_NEW_TASK is set. The implicit action is limited to this app's package.
     */
    private fun toObservablePage() {
        val observableIntent = Intent()
        observableIntent.action = "com.alibaba.wireless.action.observable"
        observableIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val context = AppUtil.getApplication().applicationContext
        observableIntent.setPackage(context.packageName)
        context.startActivity(observableIntent)
    }

    // Only reachable from the internal network
    private fun isInnerNet(): Boolean {
        try {
            val uri = URI("https://intranet.example/")
            val request: Request = RequestImpl(uri)
            request.setFollowRedirects(true)
            request.setConnectTimeout(1000)
            val degradableNetwork = DegradableNetwork(AppUtil.getApplication())
            // Blocking call. It counts as internal only if the final status after redirects is
            // 200, with a 1000 ms connect timeout.
            val response = degradableNetwork.syncSend(request, null)
            return response.statusCode == HttpURLConnection.HTTP_OK
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
        return false
    }

    override fun getKey(): String {
        return "BUFSObservableInterceptor"
    }

    /**
     * Configuration is ignored.
     */
    override fun setConfig(p0: String?) {
    }
}
